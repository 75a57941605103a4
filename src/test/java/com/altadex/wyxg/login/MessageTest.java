/*
 * Drives the message screens under Robolectric with user 1 signed in, checking the message page
 * inside HomeActivity, the per-kind list screens it opens, the older inbox and the chat screens
 * that run on the Hyphenate EMClient. Each test builds activities, clicks views and reads the
 * results from three places: started intents (through started), laid-out list rows (through
 * rowText) and rows held by the server object. Replies arrive asynchronously, so the tests
 * alternate waitUntil conditions with settle, which moves the main looper 500 ms ahead so posted
 * callbacks run. The @Before method must run first, because every screen reads the shared
 * UserSession it fills.
 */
package com.altadex.wyxg.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.message.EmActivity;
import com.altadex.wyxg.app.message.EmChatActivity;
import com.altadex.wyxg.app.message.MsgComActivity;
import com.altadex.wyxg.app.message.MsgFocusActivity;
import com.altadex.wyxg.app.message.MsgInfo;
import com.altadex.wyxg.app.message.MsgLikeActivity;
import com.altadex.wyxg.app.personal.view.MessageActivity;
import com.altadex.wyxg.app.personal.view.SinglePersonalCenterActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomePagePlayActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Site messages and chat (issue 12), as user 1 of the seed, who has one message of each type 0-4 (0, 1, 2 unread). */
public class MessageTest extends AppTest {

    /**
     * Runs before each test; the chat test later overwrites the nickname and phone on the same
     * shared profile object and sets them back before it switches users again.
     */
    @Before
    public void loggedInAsUser1() throws Exception {
        UserSession.savePhone("13800000001");
        UserSession.saveUserId("1");
        UserSession.setLoggedIn(true);
        UserSession.getInstance().profile.nickname = "林小歌";
    }

    /**
     * Takes intents off the activity's queue of started intents until one targets the given screen
     * class, inside waitUntil so that an intent posted later is still found; found is a
     * one-element array because the lambda cannot assign a local variable.
     */
    Intent started(android.app.Activity a, Class<?> screen) {
        Intent[] found = {null};
        waitUntil(() -> {
            // The found check comes first so nothing more is consumed once a match is taken;
            // intents for other screens taken along the way are discarded, and intents without a
            // component are skipped.
            for (Intent next; found[0] == null && (next = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Collects b() from each MsgInfo in the intent's parcelable list under key, in list order; the
     * tests compare the result with type numbers, for example [4, 2] for the focus list.
     */
    private static List<String> types(Intent intent, String key) {
        List<String> types = new ArrayList<>();
        for (MsgInfo info : intent.<MsgInfo>getParcelableArrayListExtra(key)) types.add(info.b());
        return types;
    }

    /**
     * getChildAt counts laid-out rows, so position is a visible row index and not an adapter
     * index; a row not yet laid out gives null, and the cast chain then throws.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Moves the looper clock 500 ms ahead, running every task posted or delayed within that
     * window, so screens started just before have done their posted work.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void messagesAreSortedByType() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.showMessage("EVENT_MSG_DRAWER_MESSAGE");
        settle();
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        View v = page.getView();
        // Only the focus counter is awaited; the like and comment counters are read right after it
        // without a wait.
        waitUntil(() -> "1".equals(((TextView) v.findViewById(R.id.message_focus_count)).getText().toString()));
        assertEquals("1", ((TextView) v.findViewById(R.id.message_like_count)).getText().toString());
        assertEquals("1", ((TextView) v.findViewById(R.id.message_comment_count)).getText().toString());

        v.findViewById(R.id.message_focus).performClick();
        // Because started removes the intent it returns, each check sees only the screen opened by
        // its own click.
        assertEquals(List.of("4", "2"), types(started(home, MsgFocusActivity.class), "listfocus"));
        v.findViewById(R.id.message_like).performClick();
        assertEquals(List.of("0"), types(started(home, MsgLikeActivity.class), "listlike"));
        v.findViewById(R.id.message_comment).performClick();
        assertEquals(List.of("3", "1"), types(started(home, MsgComActivity.class), "listcom"));

        // back on the page it asks again; an empty answer leaves the counts and lists as they were
        AtomicInteger asked = new AtomicInteger();
        // From here on the server answers this request with an empty body, and asked counts how
        // many times the request comes in.
        server.on("getMessageByReceiveId", r -> {
            asked.incrementAndGet();
            return "";
        });
        controller.pause().resume();
        // The wait needs both a request and no running OkHttp calls, so the empty reply has been
        // handled before the counter is read; settle then runs whatever that handling posted.
        waitUntil(() -> asked.get() > 0 && OkHttpUtils.getInstance().getOkHttpClient().getDispatcher().getRunningCallCount() == 0);
        settle();
        // Still 1, and the focus list keeps the order 4 then 2, so the empty reply left the
        // earlier data in place.
        assertEquals("1", ((TextView) v.findViewById(R.id.message_focus_count)).getText().toString());
        v.findViewById(R.id.message_focus).performClick();
        assertEquals(List.of("4", "2"), types(started(home, MsgFocusActivity.class), "listfocus"));
    }

    @Test
    public void messageListsSayWhatHappenedOpenItAndAreMarkedRead() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showMessage("EVENT_MSG_DRAWER_MESSAGE");
        settle();
        View v = home.getSupportFragmentManager().findFragmentById(R.id.content_container).getView();
        waitUntil(() -> "1".equals(((TextView) v.findViewById(R.id.message_comment_count)).getText().toString()));
        v.findViewById(R.id.message_comment).performClick();
        // Robolectric only records started intents, so the intent is built into a real
        // MsgComActivity here.
        MsgComActivity comments = Robolectric.buildActivity(MsgComActivity.class, started(home, MsgComActivity.class)).setup().get();
        ListView list = comments.findViewById(R.id.lv_msg);
        settle();
        // each row fills in when its own sender lookup comes back
        waitUntil(() -> rowText(list, 1, R.id.comment_content).startsWith(" 评论了") && !rowText(list, 0, R.id.comment_content).isEmpty());
        assertEquals(" 评论了《夏夜晚风》:旋律好好听", rowText(list, 1, R.id.comment_content));
        assertEquals(" 回复了你的评论：谢谢你的回复", rowText(list, 0, R.id.comment_content));
        assertEquals("陈木", rowText(list, 1, R.id.comment_user_name));

        // Calls the item click listener as a tap on the second row would; the code extra on the
        // started play screen is compared with the seed value.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("e50f79bdc16fce3f4e8d6dd4954bbf6b_1", started(comments, HomePagePlayActivity.class).getStringExtra("code"));
        comments.findViewById(R.id.drawer_left_menu).performClick();
        // Every type-1 message for receiver 1 must have is_read set to 1; if no row matched,
        // allMatch on the empty stream would be true at once.
        waitUntil(() -> server.rows("messages").stream().filter(m -> "1".equals(m.getString("receive_id")) && "1".equals(m.getString("type")))
                .allMatch(m -> "1".equals(m.getString("is_read"))));

        v.findViewById(R.id.message_focus).performClick();
        MsgFocusActivity follows = Robolectric.buildActivity(MsgFocusActivity.class, started(home, MsgFocusActivity.class)).setup().get();
        ListView followList = follows.findViewById(R.id.lv_msg);
        settle();
        // The whole sentence of row 1 is compared, because the sender's name is added only once
        // its lookup returns.
        waitUntil(() -> "苏晴 关注了你".equals(rowText(followList, 1, R.id.comment_content)));
        followList.performItemClick(followList.getChildAt(1), 1, 1);
        // Tapping the follow row opens the personal center with the sender's user id, 3 in the
        // seed.
        assertEquals("3", started(follows, SinglePersonalCenterActivity.class).getStringExtra("userId"));

        // the older inbox screen, which nothing opens, lists them all when started
        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView all = inbox.findViewById(R.id.list_message);
        // 5 is one message for each of the types 0 to 4.
        waitUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 5);
    }

    /**
     * Logs the chat client out and back in as user with the fixed password; onError throws
     * AssertionError on whichever thread the client uses for its callbacks.
     */
    private static void login(String user) {
        EMClient.getInstance().logout(true, null);
        EMClient.getInstance().login(user, "000", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * The latest popup window recorded by the application's shadow, used to reach the menu a long
     * press shows.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void chatListsConversationsAndSendsMessages() {
        // user 2 writes 100 messages to user 1 through the chat service, then one from the chat screen
        login("2");
        // Messages numbered 0 to 99 go to user 1, so together with the one sent from the screen
        // user 1 has 101 unread.
        for (int i = 0; i < 100; i++) {
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("第" + i + "条", "1"));
        }
        // While the test acts as user 2, the session profile holds user 2's nickname and phone.
        UserSession.getInstance().profile.nickname = "陈木";
        UserSession.getInstance().profile.phone = "13800000002";
        EmChatActivity two = Robolectric.buildActivity(EmChatActivity.class, new Intent().putExtra("username", "1")
                .putExtra("other_name", "林小歌").putExtra("other_img", "")).setup().get();
        ((TextView) two.findViewById(R.id.chat_input)).setText("你好");
        two.findViewById(R.id.chat_send).performClick();
        ListView twoList = two.findViewById(R.id.chat_list);
        // 101 is the 100 messages from the loop plus the one from the screen; item 100 is that
        // last message, and its send status must also reach SUCCESS.
        waitUntil(() -> twoList.getAdapter().getCount() == 101
                && ((EMMessage) twoList.getAdapter().getItem(100)).status() == EMMessage.Status.SUCCESS);

        login("1");
        UserSession.getInstance().profile.nickname = "林小歌";
        UserSession.getInstance().profile.phone = "13800000001";
        EmActivity chats = Robolectric.buildActivity(EmActivity.class).setup().get();
        ListView list = chats.findViewById(R.id.lv_msg);
        settle();
        // There is a single conversation, with user 2, whose last message is the one sent from the
        // screen; an unread count of 101 is shown as 99+.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("陈木", rowText(list, 0, R.id.tv_username));
        assertEquals("你好", rowText(list, 0, R.id.tv_msg));
        assertEquals("99+", rowText(list, 0, R.id.tv_unread));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = started(chats, EmChatActivity.class);
        // The tapped row opens a chat whose username extra is the peer's id, 2, and whose
        // other_name extra carries the peer's nickname.
        assertEquals("2", open.getStringExtra("username"));
        assertEquals("陈木", open.getStringExtra("other_name"));
        EmChatActivity one = Robolectric.buildActivity(EmChatActivity.class, open).setup().get();
        ListView oneList = one.findViewById(R.id.chat_list);
        // The opened chat already holds all 101 messages when setup returns, without a wait.
        assertEquals(101, oneList.getAdapter().getCount());
        ((TextView) one.findViewById(R.id.chat_input)).setText("收到");
        one.findViewById(R.id.chat_send).performClick();
        // The count rises to 102 as soon as the message is sent, before the send succeeds; the
        // wait then checks the status of item 101.
        assertEquals(102, oneList.getAdapter().getCount());
        waitUntil(() -> ((EMMessage) oneList.getAdapter().getItem(101)).status() == EMMessage.Status.SUCCESS);

        // back in the list the conversation is read; a long press deletes it
        chats = Robolectric.buildActivity(EmActivity.class).setup().get();
        ListView again = chats.findViewById(R.id.lv_msg);
        settle();
        // The unread badge is GONE after the conversation was opened.
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.tv_unread).getVisibility());
        assertEquals("收到", rowText(again, 0, R.id.tv_msg));
        // The long-click listener is called directly for row 0, and clicking the popup's content
        // view acts as the delete entry.
        again.getOnItemLongClickListener().onItemLongClick(again, again.getChildAt(0), 0, 0);
        popup().getContentView().performClick();
        // The deletion empties the adapter, shows the no-data view and leaves the chat client with
        // no conversations.
        assertEquals(0, again.getAdapter().getCount());
        assertEquals(View.VISIBLE, chats.findViewById(R.id.rl_nodata).getVisibility());
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }
}
