/*
 * Covers the song page job by job: playback with lyric timing and seeking, comments with likes and
 * replies, danmaku, likes and follows, sharing, the more menu, cover recording and paid flowers.
 * Each test opens the page with open, logging in first if given a user id. It then acts through
 * click, more and send and checks the server's rows through song, comment, message and follows.
 * Time moves through play and playUntil, which step the main looper in 100 ms slices so the media
 * player and the danmaku view move with it.
 */
package com.altadex.wyxg.songpage;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.LoginActivity;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.record.RecordActivity2;
import com.altadex.wyxg.app.xieci.view.activity.GiftActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomePagePlayActivity;
import com.altadex.wyxg.server.AppServer;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.utils.StorageUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakuIterator;
import master.flame.danmaku.ui.widget.DanmakuView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The song page (issue 6): each job through HomePagePlayActivity and the server replacement, then its rules. */
public class SongPageTest extends AppTest {
    /**
     * Set by open and read by every helper, so each test must call open before using them.
     */
    private HomePagePlayActivity page;

    /** The device's media store, which Robolectric lacks: takes the ringtone's row. */
    public static class MediaStore extends ContentProvider {
        /**
         * The list is static, so rows stay across tests in one run, and callers read the last row
         * rather than the first.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned id is the list size after the add; for example, the first insert yields
            // id 1 appended to the given uri.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void opensTheSongAndFollowsTheLyricsByTheTemplateTimes() {
        // Every media source reports a 40000 ms duration, so the seek bar max is 40000 and the
        // total time reads 00:40.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40000, 0));
        open(AppServer.TEMPLATE_SONG_CODE, null);
        assertEquals("弯弯太阳", text(R.id.play_demo_title));
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.play_demo_content)).getChildCount());
        // The wait covers both the play count update on the server and the cover image being
        // loaded.
        waitUntil(() -> "61".equals(song(AppServer.TEMPLATE_SONG_CODE).getString("play_count"))
                && ((ImageView) page.findViewById(R.id.play_demo_img)).getDrawable() != null);
        // The time file "0,4800" brings the second line at 4.8 s; estimated from 40 s it would come at 10 s.
        playUntil(() -> "照着小鸟飞回乡".equals(text(R.id.play_current_lyric)));
        SeekBar bar = page.findViewById(R.id.play_seek_bar);
        // Progress between 4800 and 10000 ms falls after the timed line's start but before the
        // estimated one, which shows the template times were used.
        assertTrue(bar.getProgress() > 4800 && bar.getProgress() < 10000 && bar.getMax() == 40000);
        assertEquals("00:40", text(R.id.play_bar_total_time));
        // The seek goes through the page's own listener methods in start, change, stop order, as a
        // drag on the bar would.
        page.onStartTrackingTouch(bar);
        bar.setProgress(12000);
        page.onProgressChanged(bar, 12000, true);
        page.onStopTrackingTouch(bar);
        // Times are zero-padded mm:ss, so string order matches time order; for example, 00:13
        // compares as at least 00:12.
        playUntil(() -> text(R.id.play_bar_current_time).compareTo("00:12") >= 0);
        click(R.id.play_demo_img);
        assertEquals(View.VISIBLE, page.findViewById(R.id.demo_play_btn).getVisibility());
    }

    @Test
    public void commentsAreListedLikedByIdAndShownAsDanmaku() {
        open(AppServer.SONG_CODE, "3");
        waitUntil(() -> comments().getChildCount() == 2 && "2".equals(text(R.id.play_comment_num)));
        View row = row("旋律好好听");
        TextView zan = row.findViewById(R.id.tv_play_comment_zan);
        assertEquals("1", zan.getText().toString());
        // The like is sent for this comment; the row's counter and the stored up_count both go
        // from 1 to 2.
        row.findViewById(R.id.iv_play_comment_zan).performClick();
        waitUntil(() -> "2".equals(zan.getText().toString()));
        assertEquals("2", comment("旋律好好听").getString("up_count"));

        // The newest comment comes first over the song's length; the danmaku scroll to the left.
        playUntil(() -> danmaku().contains("喜欢这句歌词"));
        DanmakuView view = page.findViewById(R.id.dmk);
        float left = view.getCurrentVisibleDanmakus().iterator().next().getLeft();
        // 400 ms of clock is enough for the first visible danmaku to move further left.
        play(400);
        assertTrue(view.getCurrentVisibleDanmakus().iterator().next().getLeft() < left);
        click(R.id.tv_dammu_homeplay);
        assertEquals(View.INVISIBLE, view.getVisibility());
        click(R.id.tv_dammu_homeplay);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void aReplyNamesItsTargetAndTheNextCommentIsPlainAgain() {
        open(AppServer.SONG_CODE, "3");
        waitUntil(() -> comments().getChildCount() == 2);
        // The clock runs until the current time leaves 00:00, so playback is under way when the
        // reply is sent.
        playUntil(() -> !"00:00".equals(text(R.id.play_bar_current_time)));
        row("旋律好好听").performClick();
        assertEquals("回复 陈木", ((EditText) page.findViewById(R.id.play_comment_content)).getHint().toString());
        send("谢谢");
        // The reply also stores a message of type 3 for receiver 2, checked together with the new
        // row.
        waitUntil(() -> comments().getChildCount() == 3 && message("3", "2") != null);
        assertEquals("陈木", comment("谢谢").getString("parent"));
        send("再听一遍");
        waitUntil(() -> comments().getChildCount() == 4 && comment("再听一遍") != null);
        // After a reply is sent the reply target is cleared, so the next comment is stored with an
        // empty parent.
        assertEquals("", comment("再听一遍").getString("parent"));
        assertNotNull(message("1", "1"));
        assertEquals("4", text(R.id.play_comment_num));
        // One's own comment (not a reply) shows as a highlighted danmaku while the song plays.
        playUntil(() -> danmaku().contains("我：再听一遍"));
        // Only the plain comment shows with the own-comment prefix; the reply does not.
        assertFalse(danmaku().contains("我：谢谢"));
    }

    @Test
    public void likesTheSongAndFollowsItsAuthorAfterLoggingIn() {
        open(AppServer.TEMPLATE_SONG_CODE, null);
        waitUntil(() -> "阿杰".equals(text(R.id.tv_play_singer_name)) && "阿杰".equals(text(R.id.tv_play_ci_name)));
        assertEquals("暖男", text(R.id.tv_play_qu_name));
        assertEquals(View.GONE, page.findViewById(R.id.iv_play_qu_add_focus).getVisibility());
        click(R.id.dislike_container);
        // Before a login, the like button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        UserSession.setLoggedIn(true);
        UserSession.saveUserId("2");
        click(R.id.dislike_container);
        // The first tap sets the like count to 1 and stores a type 0 message for user 4, and the
        // second tap takes the count back to 0.
        waitUntil(() -> "1".equals(text(R.id.play_dislike_num)) && message("0", "4") != null);
        click(R.id.dislike_container);
        waitUntil(() -> "0".equals(text(R.id.play_dislike_num)));

        click(R.id.iv_play_singer_add_focus);
        // Singer and lyricist are the same user 4 here, so following through one button also marks
        // the other through its play_is_add tag, and unfollowing through either clears both.
        waitUntil(() -> follows("4", "2") && Boolean.TRUE.equals(page.findViewById(R.id.iv_play_ci_add_focus).getTag(R.id.play_is_add)));
        click(R.id.iv_play_ci_add_focus);
        waitUntil(() -> !follows("4", "2") && Boolean.FALSE.equals(page.findViewById(R.id.iv_play_singer_add_focus).getTag(R.id.play_is_add)));

        click(R.id.iv_play_singer_head);
        assertEquals("4", shadowOf(page).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void sharesTheSongToWeChatFromThePopup() {
        open(AppServer.SONG_CODE, null);
        click(R.id.play_demo_share);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.share_pengyouquan).performClick();
        // The last WeChat request is the share; its title is the song title and its scene is the
        // timeline.
        SendMessageToWX.Req req = (SendMessageToWX.Req) lastSent();
        assertEquals("夏夜晚风", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertFalse(popup.isShowing());
    }

    @Test
    public void moreReportsDownloadsSetsTheRingtoneAndDeletesOnesOwnSong() {
        open(AppServer.SONG_CODE, "1");
        more(R.id.play_more_cheat);
        waitUntil(() -> "1".equals(song(AppServer.SONG_CODE).getString("cheat_count")));
        // The file name is the song title and the author's name joined by a dash, in the songapp
        // folder of external storage.
        File saved = new File(StorageUtils.getExternalStoragePath() + "songapp", "夏夜晚风-林小歌.mp3");
        more(R.id.play_more_download);
        waitUntil(() -> saved.isFile() && ShadowToast.showedToast("歌曲已下载至" + saved.getParent()));
        // Setting the ringtone inserts into the media store, so the provider is registered under
        // the media authority before that item is tapped.
        Robolectric.setupContentProvider(MediaStore.class, "media");
        more(R.id.play_more_setring);
        waitUntil(() -> ShadowToast.showedToast("设置来电铃声成功！"));
        assertEquals(saved.getPath(), MediaStore.rows.get(MediaStore.rows.size() - 1).getAsString("_data"));

        more(R.id.play_more_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the song: the page finishes and the song's row is gone
        // from the server.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> page.isFinishing());
        assertEquals(null, song(AppServer.SONG_CODE));
    }

    @Test
    public void coverStartsTheRecorderWithTheSongAndItsAuthors() {
        open(AppServer.SONG_CODE, null);
        click(R.id.play_fanchang_container);
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it took, because getNextStartedActivity
        // removes it from the queue.
        waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(RecordActivity2.class.getName(), next[0].getComponent().getClassName());
        RecordActivity2.SongParam param = (RecordActivity2.SongParam) next[0].getSerializableExtra("PARAM_INFO");
        assertEquals("夏夜晚风", param.title);
        assertEquals("晚风吹过小河边,星光落在你肩上,我们慢慢走回家", param.lyric);
        assertNotNull(song(param.songId));
        // Both the lyricist and composer ids are stored in preferences as 1 by the time the
        // recorder starts.
        assertEquals("1", PreferenceUtils.getString(page, "zuoci_id", null));
        assertEquals("1", PreferenceUtils.getString(page, "zuoqu_id", null));
    }

    @Test
    public void aPaidFlowerComesBackAsTheSuccessPopupAndAFlowerDanmaku() {
        open(AppServer.SONG_CODE, "2");
        UserSession.getInstance().profile.nickname = "陈木";
        click(R.id.iv_home_play_gift);
        // The gift screen is started for a result with user_id 1, so its answer can be fed back to
        // the page below.
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("1", forResult.intent.getStringExtra("user_id"));
        GiftActivity gift = pay(forResult.intent);
        // The last order is marked paid on the server; after 5 s of clock the gift screen finishes
        // with RESULT_OK.
        server.markPaid(server.lastOrder());
        play(5000);
        waitUntil(gift::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gift).getResultCode());

        // RESULT_OK on the page shows the success popup, which is closed by the time the flower
        // danmaku with the sender's nickname and a type 5 message for user 1 appear.
        shadowOf(page).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        playUntil(() -> danmaku().contains("陈木: 送出一朵鲜花!") && message("5", "1") != null);
        assertFalse(popup.isShowing());
    }

    @Test
    public void anUnpaidFlowerStaysUnpaid() {
        UserSession.setLoggedIn(true);
        UserSession.saveUserId("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)
                .putExtra("user_id", "1").putExtra("song_id", "11");
        GiftActivity gift = pay(intent);
        // Without the order being marked paid, the gift screen stays open, shows the failure toast
        // and stores no gift for song 11.
        play(5000);
        waitUntil(() -> ShadowToast.showedToast("添加鲜花失败"));
        assertFalse(gift.isFinishing());
        assertTrue(server.rows("gifts").stream().noneMatch(g -> "11".equals(g.getString("song_id"))));
    }

    /**
     * Logs in when a user id is given and otherwise leaves the session as it is. It then builds
     * the page for the song code and waits until the title and number labels are filled.
     */
    private void open(String code, String userId) {
        if (userId != null) {
            UserSession.setLoggedIn(true);
            UserSession.saveUserId(userId);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePagePlayActivity.class).putExtra("code", code);
        page = Robolectric.buildActivity(HomePagePlayActivity.class, intent).setup().get();
        waitUntil(() -> text(R.id.play_demo_title).length() > 0 && text(R.id.play_demo_num).length() > 0);
    }

    /** Orders a flower on the gift screen: the order goes to the WeChat Pay stand-in. */
    private GiftActivity pay(Intent intent) {
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class, intent).setup().get();
        gift.findViewById(R.id.btn_gift_pay).performClick();
        // The order is ready once the server holds one and the last WeChat request is a PayReq,
        // whose prepayId must be that order.
        waitUntil(() -> server.lastOrder() != null && lastSent() instanceof PayReq);
        assertEquals(server.lastOrder(), ((PayReq) lastSent()).prepayId);
        return gift;
    }

    private void more(int item) {
        click(R.id.play_more_container);
        // The popup is taken as the latest one the application showed, and the item is clicked
        // inside it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    private void send(String comment) {
        ((EditText) page.findViewById(R.id.play_comment_content)).setText(comment);
        click(R.id.play_send_comment);
    }

    /** Clicks through ButterKnife's debouncing listener, which takes clicks again after the next frame. */
    private void click(int id) {
        page.findViewById(id).performClick();
        // Idling runs the tasks the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private LinearLayout comments() {
        return page.findViewById(R.id.play_comment_container);
    }

    private View row(String content) {
        for (int i = 0; i < comments().getChildCount(); i++) {
            View row = comments().getChildAt(i);
            TextView text = row.findViewById(R.id.comment_content);
            if (text != null && content.equals(text.getText().toString())) return row;
        }
        // Rows without a comment_content view are skipped, and no match fails the test with the
        // content in the message.
        throw new AssertionError("no comment row " + content);
    }

    private List<String> danmaku() {
        List<String> texts = new ArrayList<>();
        for (IDanmakuIterator it = ((DanmakuView) page.findViewById(R.id.dmk)).getCurrentVisibleDanmakus().iterator(); it.hasNext(); ) {
            BaseDanmaku item = it.next();
            // String.valueOf turns a null text into the string "null" instead of throwing.
            texts.add(String.valueOf(item.text));
        }
        return texts;
    }

    /** Lets the clock (and with it the player and the danmaku) run for ms. */
    private void play(long ms) {
        // The clock moves in 100 ms steps, so ms is rounded up to a multiple of 100; for example,
        // 250 runs three steps (300 ms).
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The 5 ms real sleep gives worker threads time to post their results between steps.
            sleep();
        }
    }

    private void playUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is ten seconds of wall time, not of looper time, and each failed check
            // moves the clock on by 100 ms.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            play(100);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private BaseReq lastSent() {
        List<BaseReq> sent = WXAPIFactory.sent;
        // Returns null when nothing was sent, so instanceof checks on the result simply fail.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    private JSONObject song(String code) {
        return server.rows("songs").stream().filter(s -> code.equals(s.getString("code"))).findFirst().orElse(null);
    }

    private JSONObject comment(String content) {
        return server.rows("comments").stream().filter(c -> content.equals(c.getString("content"))).findFirst().orElse(null);
    }

    /** A message the page sent (the seed's date from 2016). */
    private JSONObject message(String type, String receiver) {
        // Messages already stored before the test are told apart by their create_time prefix, so
        // only messages made during the test match.
        return server.rows("messages").stream().filter(m -> type.equals(m.getString("type")) && receiver.equals(m.getString("receive_id"))
                && !m.getString("create_time").startsWith("2016")).findFirst().orElse(null);
    }

    private boolean follows(String focusId, String followId) {
        // True when a follows row links focus_id to follow_id; for example, follows("4", "2")
        // holds after user 2 follows user 4.
        return server.rows("follows").stream().anyMatch(f -> focusId.equals(f.getString("focus_id")) && followId.equals(f.getString("follow_id")));
    }
}
