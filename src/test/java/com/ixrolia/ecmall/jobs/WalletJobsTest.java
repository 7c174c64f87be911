/*
 * Drives the wallet screens end to end against the server and checks the result twice: on screen
 * through Robolectric, and on the server through WalletService calls signed for a session. Each
 * test first logs in as "tester", which stores that session for the screens, and then walks the
 * screens with WalletSteps.open, click, type and next. Helper methods read balance, log and bank
 * cards straight from the server, so each assertion compares the screen with the server's data.
 * Several tests change server state (balance, log, cards, pay password), and some depend on the
 * pay password being "123456" and on a card ending in 1234 being present.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.wallet.AddBankActivity;
import com.ixrolia.ecmall.activity.wallet.ApplyCashActivity;
import com.ixrolia.ecmall.activity.wallet.ChangePayPasswordActivity;
import com.ixrolia.ecmall.activity.wallet.EditBankActivity;
import com.ixrolia.ecmall.activity.wallet.OnlineRechargeActivity;
import com.ixrolia.ecmall.activity.wallet.TransferActivity;
import com.ixrolia.ecmall.activity.wallet.WalletActivity;
import com.ixrolia.ecmall.activity.wallet.WalletLogActivity;
import com.ixrolia.ecmall.activity.wallet.WalletLogFilterActivity;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.wallet.BankModel;
import com.ixrolia.ecmall.model.wallet.WalletInfoModel;
import com.ixrolia.ecmall.model.wallet.WalletLogModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.ixrolia.ecmall.jobs.WalletSteps.click;
import static com.ixrolia.ecmall.jobs.WalletSteps.login;
import static com.ixrolia.ecmall.jobs.WalletSteps.next;
import static com.ixrolia.ecmall.jobs.WalletSteps.ok;
import static com.ixrolia.ecmall.jobs.WalletSteps.open;
import static com.ixrolia.ecmall.jobs.WalletSteps.row;
import static com.ixrolia.ecmall.jobs.WalletSteps.rowWith;
import static com.ixrolia.ecmall.jobs.WalletSteps.screen;
import static com.ixrolia.ecmall.jobs.WalletSteps.session;
import static com.ixrolia.ecmall.jobs.WalletSteps.text;
import static com.ixrolia.ecmall.jobs.WalletSteps.type;
import static com.ixrolia.ecmall.jobs.WalletSteps.waitFor;
import static com.ixrolia.ecmall.jobs.WalletSteps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Balance, account log, recharge, transfer, pay password, bank cards, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so every request below goes through the server
        // that TestShop sets up.
        TestShop.useServer();
    }

    @After
    public void close() {
        // Idles the main looper and then destroys every screen the test opened, newest first, so
        // no screen from this test carries over into the next one.
        WalletSteps.closeAll();
    }

    private static WalletService wallet() {
        return ApiService.createWalletService();
    }

    /**
     * Copies the signed map into a new HashMap typed for Object values, so callers can add their
     * own fields (amounts, names, passwords) next to user_id and sign.
     */
    private static Map<String, Object> signedObj(LoginModel who, String action) {
        return new HashMap<String, Object>(WalletSteps.signed(who, action));
    }

    private static WalletInfoModel balance(LoginModel who) {
        // The sign is md5 of the action plus the session's token: for this call it is
        // md5("HomeMyaccountindex" + tester's token). ok throws unless the code is "10000".
        return ok(wallet().walletIndex(signedObj(who, "HomeMyaccountindex")).blockingFirst()).info;
    }

    private static List<WalletLogModel> log(LoginModel who) {
        // Several tests read get(0) of this list as the entry just made, so they rely on the
        // server listing the newest entry first.
        return ok(wallet().walletLog(signedObj(who, "HomeMyaccountlog")).blockingFirst()).account_log_list;
    }

    private static List<BankModel> banks(LoginModel who) {
        // Passes the generic signed map straight through, with its value type inferred from what
        // the service method expects, so no copy is needed because nothing is added.
        return ok(wallet().banks(WalletSteps.signed(who, "HomeMyaccountbank_list")).blockingFirst()).bank_list;
    }

    private static void transferToBuddy(LoginModel tester, String money, String payPassword) {
        Map<String, Object> p = signedObj(tester, "HomeMyaccounttransfer");
        p.put("to_user", "buddy");
        p.put("to_money", money);
        p.put("zf_pass", payPassword);
        // Used both to make a transfer entry in the log and, in the pay password test, to prove
        // that a given password is accepted: ok throws on any refusal.
        ok(wallet().transfer(p).blockingFirst());
    }

    private static String money(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the default locale, and %.2f
        // rounds to cents: money(3.0 + 12.5) gives "15.50", which matches how the server and the
        // screens print amounts.
        return String.format(Locale.US, "%.2f", value);
    }

    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    @Test
    public void mineTabOpensTheWalletWithTheServersBalance() throws Exception {
        LoginModel tester = login("tester", "test123");
        WalletInfoModel info = balance(tester);
        IndexActivity index = open(IndexActivity.class);
        click(index, R.id.btn_mine);
        // The wallet entry exists only once the mine tab's content has been built, so the test
        // polls until findViewById finds it before tapping it.
        waitFor(() -> index.findViewById(R.id.tv_wallet) != null);
        click(index, R.id.tv_wallet);
        WalletActivity wallet = next(index, WalletActivity.class);
        // The balance loads asynchronously, so the test waits until the screen shows the value the
        // server gave, then checks frozen money and integral once.
        waitFor(() -> info.money.equals(text(wallet, R.id.txt_balance)));
        assertEquals(info.money_dj, text(wallet, R.id.txt_frozen_money));
        assertEquals(info.integral, text(wallet, R.id.txt_integral));
        click(wallet, R.id.linear_message);
        next(wallet, MessageActivity.class);
    }

    @Test
    public void accountLogListsEntriesAndFiltersThemByType() throws Exception {
        LoginModel tester = login("tester", "test123");
        Map<String, Object> recharge = signedObj(tester, "HomeMyaccountrecharge");
        recharge.put("payment_name", "alipay_app");
        recharge.put("money", "8.00");
        // Sets up two kinds of log entries through the API, an unpaid online recharge and a
        // transfer of 1.00, so the filter below has something to remove and something to keep.
        ok(wallet().rechargeAli(recharge).blockingFirst());
        transferToBuddy(tester, "1.00", "123456");

        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.linear_log);
        WalletLogActivity log = next(wallet, WalletLogActivity.class);
        waitForText(log, "转账给 buddy");
        assertTrue(screen(log).contains("[-1.00]"));
        assertTrue(screen(log).contains("[金额 1.00 元（"));
        assertTrue(screen(log).contains("在线充值（待支付）"));

        click(log, R.id.txt_filter);
        WalletLogFilterActivity filter = next(log, WalletLogFilterActivity.class);
        waitForText(filter, "转账");
        // Picks the filter row whose texts contain "转账", lays it out with row, and taps its type
        // view. Choosing by text keeps this independent of the order of the rows.
        click(row(list(filter), rowWith(list(filter), "转账")).findViewById(R.id.txt_default_type));
        click(filter, R.id.txt_confirm);
        assertTrue(filter.isFinishing());
        // Confirming finishes the filter screen and the log reloads. Once the recharge entry is
        // gone, the transfer entry must still be shown.
        waitFor(() -> !screen(log).contains("在线充值"));
        assertTrue(screen(log).contains("转账给 buddy"));
    }

    @Test
    public void rechargeWithWeChatHandsThePaymentToWeChatAndStaysUnpaid() throws Exception {
        LoginModel tester = login("tester", "test123");
        String before = balance(tester).money;
        // Must run before the recharge screen asks for WeChat, so the SDK finds the package and
        // its signature and sends the pay request as an intent.
        WalletSteps.installWeChat();
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.linear_recharge);
        OnlineRechargeActivity recharge = next(wallet, OnlineRechargeActivity.class);
        type(recharge, R.id.edit_money, "50");
        ((RadioGroup) recharge.findViewById(R.id.recharge_group)).check(R.id.btn_wx);
        click(recharge, R.id.txt_submit);

        // The payment leaves the app as an intent to com.tencent.mm carrying the prepay id and
        // package value. Nothing confirms it, so the log's newest entry stays at complete "0" and
        // the balance is unchanged.
        Intent toWeChat = TestShop.nextStarted(recharge);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        String prepay = toWeChat.getStringExtra("_wxapi_payreq_prepayid");
        assertTrue(prepay, prepay.startsWith("wxR"));
        assertEquals("Sign=WXPay", toWeChat.getStringExtra("_wxapi_payreq_packagevalue"));
        assertFalse(recharge.isFinishing());
        WalletLogModel pending = log(tester).get(0);
        assertEquals("50.00", pending.money);
        assertEquals("0", pending.complete);
        assertEquals(before, balance(tester).money);
    }

    @Test
    public void rechargeWithAlipayHandsTheOrderToAlipayAndStaysUnpaid() throws Exception {
        LoginModel tester = login("tester", "test123");
        String before = balance(tester).money;
        OnlineRechargeActivity recharge = open(OnlineRechargeActivity.class);
        type(recharge, R.id.edit_money, "30");
        RadioGroup group = (RadioGroup) recharge.findViewById(R.id.recharge_group);
        // Checks the second radio button of the group by position (index 1), since the test picks
        // that option without an id.
        group.check(group.getChildAt(1).getId());
        click(recharge, R.id.txt_submit);

        // No intent is checked here. The test polls the server until its newest log entry is the
        // 30.00 recharge, then checks it is unpaid and that the balance has not moved.
        waitFor(() -> "30.00".equals(log(tester).get(0).money));
        assertEquals("0", log(tester).get(0).complete);
        assertFalse(recharge.isFinishing());
        assertEquals(before, balance(tester).money);
    }

    @Test
    public void transferMovesMoneyToAnotherUser() throws Exception {
        LoginModel tester = login("tester", "test123");
        // session logs buddy in without storing anything, so the stored session (the one the
        // screens use) stays tester's.
        LoginModel buddy = session("buddy", "buddy123");
        double mine = Double.parseDouble(balance(tester).money), his = Double.parseDouble(balance(buddy).money);
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.linear_out);
        TransferActivity transfer = next(wallet, TransferActivity.class);
        assertEquals("转出", text(transfer, R.id.txt_heading));
        type(transfer, R.id.edit_username, "buddy");
        type(transfer, R.id.edit_money, "12.5");
        type(transfer, R.id.edit_password, "123456");
        click(transfer, R.id.txt_transfer);
        waitForText(transfer, RuntimeEnvironment.getApplication().getString(R.string.success));

        // With buddy at 3.00 before, this expects "15.50". Tester's side is read from a newly
        // opened wallet screen, which must show mine - 12.5, e.g. 100.00 becomes "87.50".
        assertEquals(money(his + 12.5), balance(buddy).money);
        wallet.finish();
        WalletActivity again = open(WalletActivity.class);
        waitFor(() -> money(mine - 12.5).equals(text(again, R.id.txt_balance)));
    }

    @Test
    public void transferRefusesEmptyFieldsAndShowsTheServersErrors() throws Exception {
        login("tester", "test123");
        TransferActivity transfer = open(TransferActivity.class);
        // Checks the screen's own validation in order: user name first, then amount, then pay
        // password. Each field is filled only after its message appears, so each submit fails on
        // the next field.
        click(transfer, R.id.txt_transfer);
        waitForText(transfer, RuntimeEnvironment.getApplication().getString(R.string.username));
        type(transfer, R.id.edit_username, "buddy");
        click(transfer, R.id.txt_transfer);
        waitForText(transfer, RuntimeEnvironment.getApplication().getString(R.string.hint_input_money));
        type(transfer, R.id.edit_money, "1");
        click(transfer, R.id.txt_transfer);
        waitForText(transfer, RuntimeEnvironment.getApplication().getString(R.string.hint_payment_password));

        // From here the inputs pass local validation and the server's messages are shown. The
        // password is set back to "123456" before the last two cases, so only the amount, then
        // only the user, is wrong.
        type(transfer, R.id.edit_password, "000000");
        click(transfer, R.id.txt_transfer);
        waitForText(transfer, "支付密码错误");
        type(transfer, R.id.edit_password, "123456");
        type(transfer, R.id.edit_money, "99999999");
        click(transfer, R.id.txt_transfer);
        waitForText(transfer, "可用金额小于支出金额");
        type(transfer, R.id.edit_username, "nobody-here");
        type(transfer, R.id.edit_money, "1");
        click(transfer, R.id.txt_transfer);
        waitForText(transfer, "用户不存在");
    }

    @Test
    public void changeThePayPasswordWithAnSmsCode() throws Exception {
        LoginModel tester = login("tester", "test123");
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.linear_password);
        // Changes the pay password to "246810". The transfer proves it works, and the password is
        // then set back to "123456", which other tests in this class use.
        setPayPassword(next(wallet, ChangePayPasswordActivity.class), "246810");

        // the new password pays, then the old one is set back the same way
        transferToBuddy(tester, "0.01", "246810");
        setPayPassword(open(ChangePayPasswordActivity.class), "123456");
        transferToBuddy(tester, "0.01", "123456");
    }

    /** Asks for the SMS code, enters it with the new password twice and submits. */
    private static void setPayPassword(ChangePayPasswordActivity change, String password) throws Exception {
        click(change, R.id.txt_code);
        // The code entry is filled only after the request for an SMS code has reported "成功". The
        // code itself is read from the server for the number "13800000001".
        waitForText(change, "成功");
        type(change, R.id.edit_code, TestShop.useServer().smsCode("13800000001"));
        type(change, R.id.edit_password, password);
        type(change, R.id.edit_password_confirm, password);
        click(change, R.id.txt_submit);
        // Success is judged by the screen finishing itself, not by a message.
        waitFor(change::isFinishing);
    }

    @Test
    public void payPasswordChangeNeedsACodeFirstAndMatchingPasswords() throws Exception {
        login("tester", "test123");
        ChangePayPasswordActivity change = open(ChangePayPasswordActivity.class);
        type(change, R.id.edit_code, "123456");
        type(change, R.id.edit_password, "111111");
        type(change, R.id.edit_password_confirm, "111111");
        click(change, R.id.txt_submit);
        // Submitting before any code has been requested must be refused with this message, even
        // with a code and matching passwords typed in.
        waitForText(change, "请先获取短信验证码");

        click(change, R.id.txt_code);
        waitForText(change, "成功");
        type(change, R.id.edit_password_confirm, "222222");
        click(change, R.id.txt_submit);
        waitForText(change, RuntimeEnvironment.getApplication().getString(R.string.differ_password));
        // Picks a code certain to differ from the one sent: if the sent code is "000000" this uses
        // "111111", otherwise "000000". The confirm field is set back to "111111", so only the
        // code is wrong.
        String wrong = "000000".equals(TestShop.useServer().smsCode("13800000001")) ? "111111" : "000000";
        type(change, R.id.edit_code, wrong);
        type(change, R.id.edit_password_confirm, "111111");
        click(change, R.id.txt_submit);
        waitForText(change, "短信验证码错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void addEditAndDeleteABankCard() throws Exception {
        LoginModel tester = login("tester", "test123");
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.linear_cash);
        ApplyCashActivity cash = next(wallet, ApplyCashActivity.class);
        // Waits for the card list to load before adding, so the later lookups by "尾号" search a
        // list that is already filled.
        waitFor(() -> list(cash).getAdapter().getItemCount() > 0);

        // add
        click(cash, R.id.image_add_bank);
        AddBankActivity add = next(cash, AddBankActivity.class);
        type(add, R.id.edit_username, "测试用户");
        type(add, R.id.edit_bank_account, "6228480000005678");
        RadioGroup alipay = add.findViewById(R.id.radio_group_card);
        alipay.check(alipay.getChildAt(1).getId());
        click(add, R.id.txt_submit);
        waitFor(add::isFinishing);
        // Rows show only the last four digits, so account 6228480000005678 appears as "尾号 5678".
        // The test waits for that row once the add screen has finished.
        waitFor(() -> rowWith(list(cash), "尾号 5678") >= 0);

        // edit
        click(row(list(cash), rowWith(list(cash), "尾号 5678")).findViewById(R.id.txt_edit));
        EditBankActivity edit = next(cash, EditBankActivity.class);
        assertEquals("6228480000005678", text(edit, R.id.edit_bank_account));
        type(edit, R.id.edit_bank_account, "6228480000009012");
        click(edit, R.id.txt_submit);
        waitFor(edit::isFinishing);
        waitFor(() -> rowWith(list(cash), "尾号 9012") >= 0);
        assertEquals(-1, rowWith(list(cash), "尾号 5678"));
        // The edit keeps the card type chosen when adding (radio index 1), and the server reports
        // it as "alipay" for the edited card.
        assertEquals("alipay", banks(tester).stream().filter(b -> b.bank_num.endsWith("9012")).findFirst().get().card_type);

        // delete
        int rows = list(cash).getAdapter().getItemCount();
        // The row count is taken before deleting, so the test can wait for exactly one row fewer
        // and then check both the list and the server.
        click(row(list(cash), rowWith(list(cash), "尾号 9012")).findViewById(R.id.txt_delete));
        waitFor(() -> list(cash).getAdapter().getItemCount() == rows - 1);
        assertEquals(-1, rowWith(list(cash), "尾号 9012"));
        for (BankModel b : banks(tester)) {
            assertFalse(b.bank_num.endsWith("9012"));
        }
    }

    @Test
    public void addingACardNeedsANameAndAnAccount() throws Exception {
        login("tester", "test123");
        AddBankActivity add = open(AddBankActivity.class);
        click(add, R.id.txt_submit);
        // An empty form is refused first for the holder's name, then for the account. The screen
        // stays open throughout.
        waitForText(add, RuntimeEnvironment.getApplication().getString(R.string.bank_username));
        type(add, R.id.edit_username, "测试用户");
        click(add, R.id.txt_submit);
        waitForText(add, RuntimeEnvironment.getApplication().getString(R.string.hint_bank_account));
        assertFalse(add.isFinishing());
    }

    @Test
    public void withdrawCashToTheChosenCard() throws Exception {
        LoginModel tester = login("tester", "test123");
        WalletInfoModel before = balance(tester);
        ApplyCashActivity cash = open(ApplyCashActivity.class);
        waitFor(() -> rowWith(list(cash), "尾号 1234") >= 0);
        // Marks the card ending in 1234 as the chosen card before submitting. That card is
        // expected to be present already for "tester".
        click(row(list(cash), rowWith(list(cash), "尾号 1234")).findViewById(R.id.txt_default_bank));
        type(cash, R.id.edit_money, "20");
        type(cash, R.id.edit_password, "123456");
        click(cash, R.id.txt_submit);
        waitForText(cash, RuntimeEnvironment.getApplication().getString(R.string.success));

        WalletActivity wallet = open(WalletActivity.class);
        // A withdrawal moves the amount from balance to frozen money: with balance "100.00" and
        // frozen "0.00", the wallet must show "80.00" and "20.00".
        waitFor(() -> money(Double.parseDouble(before.money) - 20).equals(text(wallet, R.id.txt_balance)));
        assertEquals(money(Double.parseDouble(before.money_dj) + 20), text(wallet, R.id.txt_frozen_money));
    }

    @Test
    public void withdrawalNeedsACardAnAmountAndTheRightPassword() throws Exception {
        login("tester", "test123");
        ApplyCashActivity cash = open(ApplyCashActivity.class);
        waitFor(() -> rowWith(list(cash), "尾号 1234") >= 0);
        // Checks the order of the screen's checks: card first, then amount. Only with both set
        // does the server refuse the wrong pay password.
        click(cash, R.id.txt_submit);
        waitForText(cash, RuntimeEnvironment.getApplication().getString(R.string.select_bank_card));
        click(row(list(cash), rowWith(list(cash), "尾号 1234")).findViewById(R.id.txt_default_bank));
        click(cash, R.id.txt_submit);
        waitForText(cash, RuntimeEnvironment.getApplication().getString(R.string.hint_withdraw_cash));
        type(cash, R.id.edit_money, "5");
        type(cash, R.id.edit_password, "999999");
        click(cash, R.id.txt_submit);
        waitForText(cash, "支付密码错误");
    }
}
