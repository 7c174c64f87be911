/*
 * Drives the refund screens end to end under Robolectric against the test server. Each test logs
 * in, gets a refund or a refundable order from the shared order steps, and clicks through the
 * activities as a user would. It then reads the refund back through the refund service to check
 * what the server stored. Screens are chained by launching the intent the previous activity
 * started. Asynchronous loads are awaited with polling conditions rather than fixed delays. The
 * helpers at the end open the detail screen two ways, fill the refund form, and fetch a refund or
 * its messages with signed requests.
 */
package com.ixrolia.ecmall.jobs;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.order.OrderDetailActivity;
import com.ixrolia.ecmall.activity.refund.AddConsultActivity;
import com.ixrolia.ecmall.activity.refund.AddRefundActivity;
import com.ixrolia.ecmall.activity.refund.ConsultActivity;
import com.ixrolia.ecmall.activity.refund.RefundDetailActivity;
import com.ixrolia.ecmall.activity.refund.RefundListActivity;
import com.ixrolia.ecmall.model.refund.ConsultModel;
import com.ixrolia.ecmall.model.refund.RefundModel;
import com.ixrolia.ecmall.network.ApiService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static com.ixrolia.ecmall.jobs.OrderSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The refund list and detail, applying, modifying, cancelling, the platform, the negotiation messages. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {

    /**
     * Runs once, before the per-test login, so every test in the class talks to the server
     * TestShop is set to use.
     */
    @BeforeClass
    public static void server() {
        TestShop.useServer();
    }

    /**
     * Runs before each test, so every screen below opens with a logged-in session.
     */
    @Before
    public void logIn() throws Exception {
        login();
    }

    @Test
    public void refundListFromTheMineTab() throws Exception {
        // openRefund supplies the refund id that this and most tests below work on.
        String id = openRefund();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.btn_mine).performClick();
        // The mine tab's contents appear asynchronously, so the service entry is polled for before
        // it is clicked.
        TestShop.waitFor(() -> index.findViewById(R.id.tv_service) != null);
        index.findViewById(R.id.tv_service).performClick();
        // The list screen is reached by launching whatever intent the index activity started on
        // that click.
        RefundListActivity list = TestShop.launch(TestShop.nextStarted(index));
        // row finds this refund's row in the list and texts joins its visible text, which is also
        // the failure message, so a mismatch shows what the row held.
        String row = texts(row(list, id));
        assertTrue(row, row.contains("进口冷萃咖啡") && row.contains("未收到货") && row.contains("口味:原味"));
    }

    @Test
    public void refundDetailFromTheList() throws Exception {
        String id = openRefund();
        RefundDetailActivity detail = detailFromTheList(id);
        // The server's copy supplies the refund number, which is generated and so cannot be
        // written as a literal.
        RefundModel refund = refund(id);
        assertEquals("等待卖家处理", text(detail, R.id.txt_refund_status));
        assertEquals("¥5.00", text(detail, R.id.txt_refund_price));
        assertEquals(refund.refund_sn, text(detail, R.id.txt_refund_sn));
        assertEquals("不想要了", text(detail, R.id.txt_reason));
        assertEquals("进口冷萃咖啡", text(detail, R.id.tv_goods_name));
        assertEquals("口味不合适", text(detail, R.id.txt_refund_explain));
        // All three actions are visible while the refund waits on the seller; the tests below
        // click each of them.
        assertTrue(shown(detail.findViewById(R.id.txt_cancel)) && shown(detail.findViewById(R.id.txt_change))
                && shown(detail.findViewById(R.id.txt_request)));
    }

    @Test
    public void applyForARefundFromTheOrderDetail() throws Exception {
        String order = refundableOrder();
        // KEY_1 carries the order id into the order detail.
        OrderDetailActivity detail = TestShop.launch(new Intent(app(), OrderDetailActivity.class).putExtra("KEY_1", order));
        // bnt_back starts the refund application, so it is awaited until the loaded detail shows
        // it.
        TestShop.waitFor(() -> shown(detail.findViewById(R.id.bnt_back)));
        detail.findViewById(R.id.bnt_back).performClick();
        Intent intent = TestShop.nextStarted(detail);
        // The form is told it was opened from an order; the direct launch in the amount test sets
        // the same tag.
        assertEquals("order", intent.getStringExtra("tag"));
        AddRefundActivity apply = TestShop.launch(intent);
        // The form is ready once the refundable amount for this order, 25.0, has loaded into
        // txt_fee.
        TestShop.waitFor(() -> text(apply, R.id.txt_fee).contains("25.0"));
        // Reason index 1 and the shipped spinner's index 1, set inside fill, come back from the
        // server as 收到商品与描述不符 and 已收到货.
        fill(apply, "12.5", "3", 1, "包装破损");
        apply.findViewById(R.id.txt_submit).performClick();
        TestShop.waitFor(apply::isFinishing);
        // The new refund's id is read from the order's first goods line, because the form does not
        // hand it back.
        String id = String.valueOf(detail(order).order_detail.goods_list.get(0).refund_id);
        RefundModel refund = refund(id);
        // Amounts are stored as two-decimal strings: 12.5 becomes "12.50" and 3 becomes "3.00".
        assertEquals("12.50", refund.refund_goods_fee);
        assertEquals("3.00", refund.refund_shipping_fee);
        assertEquals("收到商品与描述不符", refund.refund_reason);
        assertEquals("已收到货", refund.refund_shipped);
        assertEquals("包装破损", refund.refund_desc);
        // the detail reloads: its goods line now shows the refund's state, once
        LinearLayout goods = detail.findViewById(R.id.linear_goods);
        // Waits until the last goods row shows the refund state; the count check then fails if the
        // reload appended rows instead of replacing them.
        TestShop.waitFor(() -> goods.getChildCount() > 0 && "等待卖家同意".contentEquals(
                ((TextView) goods.getChildAt(goods.getChildCount() - 1).findViewById(R.id.txt_refund)).getText()));
        assertEquals(1, goods.getChildCount());
        assertTrue(shown(goods.getChildAt(0).findViewById(R.id.txt_refund)));
        // With a refund on its goods line, the order detail no longer offers the apply button.
        assertFalse(shown(detail.findViewById(R.id.bnt_back)));
    }

    @Test
    public void modifyARefundApplication() throws Exception {
        String id = openRefund();
        RefundDetailActivity detail = detailScreen(id);
        detail.findViewById(R.id.txt_change).performClick();
        Intent intent = TestShop.nextStarted(detail);
        // The change button hands the refund id to the same form, as KEY_4.
        assertEquals(id, intent.getStringExtra("KEY_4"));
        AddRefundActivity change = TestShop.launch(intent);
        // The form is ready when the refund's current amount, 5.00, has loaded.
        TestShop.waitFor(() -> text(change, R.id.txt_fee).contains("5.00"));
        // Reason index 0 is stored as 商品质量问题; 8 and 2 are stored as ¥8.00 on the detail and "2.00"
        // on the server.
        fill(change, "8", "2", 0, "改一下");
        change.findViewById(R.id.txt_submit).performClick();
        TestShop.waitFor(change::isFinishing);
        // The detail screen left open underneath must refresh after the form finishes, seen as its
        // price turning to ¥8.00.
        TestShop.waitFor(() -> "¥8.00".equals(text(detail, R.id.txt_refund_price)));
        assertEquals("商品质量问题", refund(id).refund_reason);
        assertEquals("2.00", refund(id).refund_shipping_fee);
    }

    @Test
    public void cancelARefundApplication() throws Exception {
        String id = openRefund();
        RefundDetailActivity detail = detailScreen(id);
        detail.findViewById(R.id.txt_cancel).performClick();
        // Cancelling finishes the detail screen; the server then reports the refund closed, with
        // cancel_status 0 on its buttons.
        TestShop.waitFor(detail::isFinishing);
        assertEquals("退款关闭", refund(id).status_name);
        assertEquals(0, refund(id).button.cancel_status);
    }

    @Test
    public void askThePlatformToStepIn() throws Exception {
        String id = openRefund();
        RefundDetailActivity detail = detailScreen(id);
        detail.findViewById(R.id.txt_request).performClick();
        // The request hides the change button on the open screen without relaunching it.
        TestShop.waitFor(() -> !shown(detail.findViewById(R.id.txt_change)));
        assertEquals("1", refund(id).ask_customer);
        // A fresh detail screen confirms the state comes from the server: only cancel stays
        // visible.
        RefundDetailActivity again = detailScreen(id);
        assertFalse(shown(again.findViewById(R.id.txt_change)));
        assertFalse(shown(again.findViewById(R.id.txt_request)));
        assertTrue(shown(again.findViewById(R.id.txt_cancel)));
    }

    @Test
    public void negotiationMessagesFromTheDetail() throws Exception {
        String id = openRefund();
        RefundDetailActivity detail = detailScreen(id);
        detail.findViewById(R.id.txt_consult).performClick();
        ConsultActivity consult = TestShop.launch(TestShop.nextStarted(detail));
        // The refund starts with a single message, the one its application produced.
        TestShop.waitFor(() -> adapter(consult).getItemCount() == 1);
        String row = texts(list(consult).findViewHolderForAdapterPosition(0).itemView);
        // That message quotes the reason and amount the detail test shows, 不想要了 and 5.00.
        assertTrue(row, row.contains("买家申请售后：不想要了，金额 5.00"));
    }

    @Test
    public void addANegotiationMessage() throws Exception {
        String id = openRefund();
        // Opened directly with the refund id as KEY_1, skipping the detail screen.
        ConsultActivity consult = TestShop.launch(new Intent(app(), ConsultActivity.class).putExtra("KEY_1", id));
        TestShop.waitFor(() -> adapter(consult).getItemCount() == 1);
        consult.findViewById(R.id.btn_reply).performClick();
        AddConsultActivity add = TestShop.launch(TestShop.nextStarted(consult));
        ((EditText) add.findViewById(R.id.edit_content)).setText("请尽快处理");
        add.findViewById(R.id.btn_submit).performClick();
        TestShop.waitFor(add::isFinishing);
        // Count 2 shows the message screen reloaded after the add screen finished; the new message
        // is last, at position 1.
        TestShop.waitFor(() -> adapter(consult).getItemCount() == 2);
        assertEquals("请尽快处理", ((ConsultModel) adapter(consult).getItem(1)).content);
        assertTrue(texts(list(consult)).contains("请尽快处理"));
    }

    @Test
    public void aRefundNeedsAnAmountWithinWhatWasPaid() throws Exception {
        String order = refundableOrder();
        // Launched directly with the extras an order would pass, instead of clicking through the
        // order detail.
        AddRefundActivity apply = TestShop.launch(new Intent(app(), AddRefundActivity.class).putExtra("KEY_1", order)
                .putExtra("KEY_2", "6").putExtra("KEY_3", SPEC).putExtra("tag", "order"));
        // Both spinners must have adapters before submitting, so the first rejection comes from
        // the empty amount and not from a half-loaded form.
        TestShop.waitFor(() -> ((Spinner) apply.findViewById(R.id.spinner_refund)).getAdapter() != null
                && ((Spinner) apply.findViewById(R.id.spinner_shipping)).getAdapter() != null);
        // A blank amount is rejected with the refund_amount prompt somewhere in the window.
        apply.findViewById(R.id.txt_submit).performClick();
        TestShop.waitFor(() -> texts(apply.getWindow().getDecorView()).contains(apply.getString(R.string.refund_amount)));
        // 30 exceeds the 25.0 refundable for this order, so this submit fails too: the dialog
        // closes, the form stays open, and the order line still has refund_id 0.
        fill(apply, "30", "0", 0, "");
        apply.findViewById(R.id.txt_submit).performClick();
        TestShop.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(apply.isFinishing());
        assertEquals(0, detail(order).order_detail.goods_list.get(0).refund_id);
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        String id = openRefund();
        AddConsultActivity add = TestShop.launch(new Intent(app(), AddConsultActivity.class).putExtra("KEY_1", id));
        ((EditText) add.findViewById(R.id.edit_content)).setText("   ");
        add.findViewById(R.id.btn_submit).performClick();
        TestShop.waitFor(() -> texts(add.getWindow().getDecorView()).contains("请输入要提交的内容"));
        assertFalse(add.isFinishing());
        assertEquals(1, messages(id).size());
    }

    // ---------------------------------------------------------------- helpers

    private static RefundDetailActivity detailFromTheList(String id) throws Exception {
        RefundListActivity list = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        row(list, id).performClick();
        Intent intent = TestShop.nextStarted(list);
        // The list passes the refund id as KEY_1, the same extra detailScreen sets directly.
        assertEquals(id, intent.getStringExtra("KEY_1"));
        RefundDetailActivity detail = TestShop.launch(intent);
        // The refund number is filled in only after the detail loads, so a non-empty txt_refund_sn
        // marks the screen as ready.
        TestShop.waitFor(() -> text(detail, R.id.txt_refund_sn).length() > 0);
        return detail;
    }

    private static RefundDetailActivity detailScreen(String id) throws Exception {
        RefundDetailActivity detail = TestShop.launch(new Intent(app(), RefundDetailActivity.class).putExtra("KEY_1", id));
        TestShop.waitFor(() -> text(detail, R.id.txt_refund_sn).length() > 0);
        return detail;
    }

    /** Fills the refund form once its spinners have loaded. */
    private static void fill(AddRefundActivity form, String fee, String shipping, int reason, String explain) throws Exception {
        Spinner shipped = form.findViewById(R.id.spinner_shipping), reasons = form.findViewById(R.id.spinner_refund);
        TestShop.waitFor(() -> shipped.getAdapter() != null && reasons.getAdapter() != null);
        // The shipped spinner is always set to index 1, so every form filled here reports the
        // goods as received.
        shipped.setSelection(1);
        reasons.setSelection(reason);
        ((EditText) form.findViewById(R.id.edit_goods_fee)).setText(fee);
        ((EditText) form.findViewById(R.id.edit_shipping_fee)).setText(shipping);
        ((EditText) form.findViewById(R.id.edit_explain)).setText(explain);
    }

    private static RefundModel refund(String id) {
        // signed starts a parameter map for the named API call; the refund id is added before the
        // request is sent.
        Map<String, Object> p = signed("HomeMyrefundget_refund_detail");
        p.put("refund_id", id);
        // blockingFirst waits for the reply, so tests read server state synchronously; the reply's
        // refund field is returned.
        return ok(ApiService.createRefundService().refundDetail(p).blockingFirst()).refund;
    }

    private static List<ConsultModel> messages(String id) {
        Map<String, String> p = signed("HomeMyrefundget_refund_message");
        p.put("refund_id", id);
        // Returns the refund's message list as the server holds it, used to check that nothing was
        // sent.
        return ok(ApiService.createRefundService().consult(p).blockingFirst()).refund_message_list;
    }
}
