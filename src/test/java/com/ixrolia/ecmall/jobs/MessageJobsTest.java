/*
 * Drives the message centre, chat and friend screens end to end under Robolectric, against one
 * shop server that the whole class shares. Each test first sets up server state through the app's
 * own API services, using signed request maps sent synchronously with blockingFirst, so the data
 * exists before any screen opens. It then opens the real activities, clicks through them and polls
 * with waitFor or waitForText, because the screens load their data asynchronously. Each friend
 * test first puts the tester–buddy friendship into the state it needs rather than relying on test
 * order, and close shuts the opened screens after every test.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.friend.AddFriendActivity;
import com.ixrolia.ecmall.activity.friend.FriendActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.activity.main.message.SystemMessageActivity;
import com.ixrolia.ecmall.model.friend.FriendModel;
import com.ixrolia.ecmall.model.friend.FriendResponse;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.message.PrivyMessageDetailModel;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.message.MessageService;
import com.ixrolia.ecmall.util.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
import static com.ixrolia.ecmall.jobs.WalletSteps.signed;
import static com.ixrolia.ecmall.jobs.WalletSteps.text;
import static com.ixrolia.ecmall.jobs.WalletSteps.type;
import static com.ixrolia.ecmall.jobs.WalletSteps.waitFor;
import static com.ixrolia.ecmall.jobs.WalletSteps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre, system messages, conversations, chat and friends. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * TestShop.useServer runs once, before any test of the class. All tests therefore see the same
     * server data, which is why they reset read state and friendships themselves instead of
     * assuming a clean start.
     */
    @BeforeClass
    public static void server() {
        TestShop.useServer();
    }

    /**
     * JUnit runs this after every test, including one that failed, so screens opened by one test
     * are closed before the next begins.
     */
    @After
    public void close() {
        WalletSteps.closeAll();
    }

    /**
     * A new MessageService comes from ApiService on each call, and every caller here uses it for a
     * single blocking request.
     */
    private static MessageService messages() {
        return ApiService.createMessageService();
    }

    /** buddy (user 2) sends text to tester (user 1). */
    private static void buddySends(String text) {
        // The request is signed with buddy's own session, not tester's, so the server records
        // buddy as the sender. The reply is passed to ok after blockingFirst, so the message
        // exists before the caller goes on.
        Map<String, String> p = signed(session("buddy", "buddy123"), "HomeMymessagesend");
        p.put("receiverid", "1");
        p.put("sendcontent", text);
        ok(messages().sendMessage(p).blockingFirst());
    }

    /** Makes buddy tester's friend (or leaves him one). */
    private static void befriendBuddy(LoginModel tester) {
        // The reply is fetched with blockingFirst but, unlike the other setup calls, never passed
        // to ok. The add can therefore be repeated across tests without its answer failing the
        // test.
        Map<String, String> p = signed(tester, "HomeMyfriendfriend_add");
        p.put("user_name", "buddy");
        ApiService.createFriendService().addFriend(p).blockingFirst();
    }

    /**
     * Every screen used here keeps its list under R.id.recycler_view. The cast throws
     * ClassCastException if that id holds another kind of view.
     */
    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    /**
     * Returning "" for an empty adapter keeps a polling condition false, instead of throwing on
     * index -1, while the chat is still loading.
     */
    private static String lastLine(Activity chat) {
        RecyclerAdapter lines = (RecyclerAdapter) list(chat).getAdapter();
        // The last adapter item is the newest message; the auto-refresh check depends on that
        // ordering.
        return lines.getItemCount() == 0 ? "" : ((PrivyMessageDetailModel) lines.getItem(lines.getItemCount() - 1)).sendcontent;
    }

    @Test
    public void messageCentreTabShowsUnreadPrivateAndSystemCounts() throws Exception {
        // The returned LoginModel signs the setup requests that follow as tester.
        LoginModel tester = login("tester", "test123");
        // start from nothing unread: read the system messages and buddy's chat
        ok(messages().systemMessage(signed(tester, "HomeMymessagesystempm_list")).blockingFirst());
        Map<String, String> read = signed(tester, "HomeMymessagechatlog_list");
        // receiverid "2" is buddy, so this reads tester's chat log with buddy and clears buddy's
        // earlier unread messages.
        read.put("receiverid", "2");
        ok(messages().privyMessageDetail(read).blockingFirst());
        // Two sends after the reset make the expected private count exactly "2", with the system
        // count staying "0".
        buddySends("在吗？");
        buddySends("看看这个");

        IndexActivity index = open(IndexActivity.class);
        // In this test, clicking btn_shopping_car is what brings up the views txt_privy and
        // txt_system.
        click(index, R.id.btn_shopping_car);
        // The counts arrive asynchronously, so the private count is polled. The system count is
        // only read once that poll passes.
        waitFor(() -> "2".equals(text(index, R.id.txt_privy)));
        assertEquals("0", text(index, R.id.txt_system));
    }

    @Test
    public void systemMessagesListTheServersMessages() throws Exception {
        login("tester", "test123");
        MessageActivity centre = open(MessageActivity.class);
        click(centre, R.id.linear_system);
        SystemMessageActivity system = next(centre, SystemMessageActivity.class);
        // The list fills from a server call, so the test waits for the server's message text
        // before checking the heading.
        waitForText(system, "欢迎来到测试商城！");
        assertEquals("系统消息", text(system, R.id.txt_heading));
    }

    @Test
    public void conversationListOpensTheChatWhichReadsRefreshesAndSends() throws Exception {
        login("tester", "test123");
        buddySends("你好，tester");
        MessageActivity centre = open(MessageActivity.class);
        click(centre, R.id.linear_privy);
        PrivyMessageActivity conversations = next(centre, PrivyMessageActivity.class);
        waitForText(conversations, "你好，tester");
        // rowWith gives the adapter index of the row containing "buddy", or a negative value when
        // there is none.
        int buddy = rowWith(list(conversations), "buddy");
        assertTrue(buddy >= 0);

        // row turns the index into that row's view; clicking it should open the chat with buddy.
        click(row(list(conversations), buddy));
        PrivyMessageDetailActivity chat = next(conversations, PrivyMessageDetailActivity.class);
        assertEquals("buddy", text(chat, R.id.txt_heading));
        waitForText(chat, "你好，tester");

        // auto-refresh: a message buddy sends now shows up without any tap
        buddySends("三秒后能看到吗");
        // (a poll doesn't scroll: the user scrolls down to the newest line)
        waitFor(() -> lastLine(chat).equals("三秒后能看到吗"));
        // Scrolling binds the newest line, and only then can waitForText find its text on screen.
        list(chat).scrollToPosition(list(chat).getAdapter().getItemCount() - 1);
        waitForText(chat, "三秒后能看到吗");
        // The line count is taken before sending, so the send can be checked to add exactly one
        // line.
        int shown = list(chat).getAdapter().getItemCount();

        // send with the Enter key
        EditText edit = (EditText) chat.findViewById(R.id.edit_content);
        edit.setText("收到，谢谢");
        // Only an ACTION_UP Enter event is dispatched, and the test expects that alone to send the
        // text.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // An emptied box shows the screen took the text. The blank-text test relies on the
        // reverse: the text stays.
        assertEquals("", edit.getText().toString());
        waitForText(chat, "收到，谢谢");
        // shown + 1 checks that the send added one line, not two once a poll has run.
        assertEquals(shown + 1, list(chat).getAdapter().getItemCount());
    }

    @Test
    public void chatDoesNotSendBlankText() throws Exception {
        login("tester", "test123");
        buddySends("空白不发送");
        // The chat is opened directly with the extra it reads under "KEY_1": a Parcels-wrapped
        // PrivyMessageModel naming receiverid "2" and contact_name "buddy".
        PrivyMessageModel buddy = new PrivyMessageModel();
        buddy.receiverid = "2";
        buddy.contact_name = "buddy";
        Bundle extras = new Bundle();
        extras.putParcelable("KEY_1", Parcels.wrap(buddy));
        Activity chat = open(new Intent(RuntimeEnvironment.getApplication(), PrivyMessageDetailActivity.class).putExtras(extras));
        waitForText(chat, "空白不发送");
        int shown = list(chat).getAdapter().getItemCount();

        EditText edit = (EditText) chat.findViewById(R.id.edit_content);
        edit.setText("   ");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Three spaces left in the box show the blank text was not taken for sending.
        assertEquals("   ", edit.getText().toString());
        Thread.sleep(3500); // one auto-refresh later the thread is unchanged
        // Idling the main looper runs any callbacks the refresh posted, so the count below
        // reflects that refresh.
        ShadowLooper.idleMainLooper();
        assertEquals(shown, list(chat).getAdapter().getItemCount());
    }

    @Test
    public void friendListOpensAChatWithTheFriend() throws Exception {
        befriendBuddy(login("tester", "test123"));
        FriendActivity friends = open(FriendActivity.class);
        waitForText(friends, "buddy");
        // rowWith looks the row up by its "buddy" text, since its position in the list is not
        // fixed.
        click(row(list(friends), rowWith(list(friends), "buddy")));
        PrivyMessageDetailActivity chat = next(friends, PrivyMessageDetailActivity.class);
        assertEquals("buddy", text(chat, R.id.txt_heading));
    }

    @Test
    public void addAFriendByName() throws Exception {
        LoginModel tester = login("tester", "test123");
        // friend_id "2" is buddy. Deleting him first, and checking that with ok, makes the add
        // below a real addition.
        Map<String, String> p = signed(tester, "HomeMyfriendfriend_del");
        p.put("friend_id", "2");
        ok(ApiService.createFriendService().deleteFriend(p).blockingFirst());
        FriendActivity friends = open(FriendActivity.class);
        click(friends, R.id.image_add);
        AddFriendActivity add = next(friends, AddFriendActivity.class);
        type(add, R.id.edit_username, "buddy");
        click(add, R.id.txt_submit);
        // The add screen finishing marks the add as accepted; the friend list should then show the
        // name in brackets.
        waitFor(add::isFinishing);
        waitForText(friends, "[buddy]");
    }

    @Test
    public void deleteAFriendAfterConfirming() throws Exception {
        LoginModel tester = login("tester", "test123");
        befriendBuddy(tester);
        FriendActivity friends = open(FriendActivity.class);
        waitForText(friends, "[buddy]");
        click(row(list(friends), rowWith(list(friends), "buddy")).findViewById(R.id.txt_delete));
        // ShadowDialog returns the most recent dialog, which should be the confirmation raised by
        // txt_delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // screen gives the friend list's visible text, so this waits for the "[buddy]" row to
        // disappear.
        waitFor(() -> !screen(friends).contains("[buddy]"));

        // The server's friend list is checked as well, so the delete is known to have reached the
        // server and not only the screen.
        FriendResponse left = ok(ApiService.createFriendService().friends(signed(tester, "HomeMyfriendfriend_list")).blockingFirst());
        for (FriendModel f : left.friend_list) {
            assertFalse(f.user_name.equals("buddy"));
        }
    }

    @Test
    public void addingAFriendNeedsAKnownNameAndAnEmptyOneIsRefused() throws Exception {
        login("tester", "test123");
        AddFriendActivity add = open(AddFriendActivity.class);
        // Submitting with an empty name should show the R.string.username text and leave the
        // screen open.
        click(add, R.id.txt_submit);
        waitForText(add, RuntimeEnvironment.getApplication().getString(R.string.username));
        assertFalse(add.isFinishing());

        // A name the server does not know should bring back its "用户不存在" message, again without
        // closing the screen.
        type(add, R.id.edit_username, "nobody-here");
        click(add, R.id.txt_submit);
        waitForText(add, "用户不存在");
        assertFalse(add.isFinishing());
    }

    @Test
    public void messageCentreSendsALoggedOutUserToLogin() throws Exception {
        // Clearing SPUtils removes the stored login, so the message centre opens as logged out.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        MessageActivity centre = open(MessageActivity.class);
        Intent next = TestShop.nextStarted(centre);
        assertEquals(RockyLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen receives MessageActivity's class name under "KEY_1", and the centre
        // finishes itself.
        assertEquals(MessageActivity.class.getName(), next.getStringExtra("KEY_1"));
        assertTrue(centre.isFinishing());
    }
}
