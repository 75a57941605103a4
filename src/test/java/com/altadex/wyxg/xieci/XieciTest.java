/*
 * Drives lyric-first song making in Robolectric: writing lines in XieciActivity, picking a style
 * in SongStyleActivity, the audition in PlayActivity and the PlayFragment that HomeActivity shows.
 * The tests check views, toasts, drafts, preferences and the MusicSession singleton, which carries
 * the title, the lines, the rendered song's URL in subtitle and the chosen options from screen to
 * screen. Each test sets screen and root before using the helpers, which look views up in root.
 * Time is simulated: idle runs what is due on the main looper. play moves that clock on in 100 ms
 * steps with a short real sleep each, so the player's own thread can act, and playUntil repeats
 * play for up to 10 s of real time.
 */
package com.altadex.wyxg.xieci;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.LoginActivity;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.PlayActivity;
import com.altadex.wyxg.app.xieci.view.activity.SongStyleActivity;
import com.altadex.wyxg.app.xieci.view.activity.XieciActivity;
import com.altadex.wyxg.app.xieci.view.view.PickerView;
import com.altadex.wyxg.draft.Draft;
import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.draft.LyricDraftEntity;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.UrlUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lyric-first song making (issue 7): writing lyrics, the song style and audition, PlayFragment, and the lyric rule. */
public class XieciTest extends AppTest {
    /**
     * The activity under test; pref reads preferences and drag reads resources through it.
     */
    private Activity screen;
    /** The views the helpers look in: the screen's, or PlayFragment's inside HomeActivity. */
    private View root;

    @Test
    public void writesLyricsSavesADraftAndGoesOnToTheSongStyle() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.create_button).performClick();
        home.findViewById(R.id.lyric_first).performClick();
        // Clicking create and then lyric_first is expected to start XieciActivity; that intent is
        // then used to build it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(XieciActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(XieciActivity.class, next).setup().get();
        root = screen.getWindow().getDecorView();
        idle();

        type(R.id.song_name, "春天");
        type(row(0), "春风吹过");
        type(row(1), "花开了");
        type(row(2), "一起走");
        // A Latin letter is refused: the row keeps its text and a toast is shown.
        type(row(2), "a");
        assertEquals("一起走", row(2).getText().toString());
        assertEquals("请输入汉字", ShadowToast.getTextOfLatestToast());
        // A tilde is accepted as a slur, so the saved lyric and the third session line end with
        // it.
        type(row(2), "~");
        play(2000); // toasts come at most one in 2 s

        // The right drawer button saves a draft; its lyric is the rows joined with commas, as the
        // next assertions show.
        click(R.id.drawer_right_menu);
        assertEquals("已保存至草稿箱", ShadowToast.getTextOfLatestToast());
        LyricDraftEntity draft = newestDraft();
        assertEquals("春天", draft.title);
        assertEquals("春风吹过,花开了,一起走~", draft.lyric);

        // Next copies the title and the rows, slurs included, into MusicSession before starting
        // the style screen.
        click(R.id.xieci_next);
        Intent style = shadowOf(screen).getNextStartedActivity();
        assertEquals(SongStyleActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("春天", MusicSession.getInstance().title);
        assertEquals(Arrays.asList("春风吹过", "花开了", "一起走~"), MusicSession.getInstance().lines);
    }

    @Test
    public void theSongStyleLeadsToAnAuditionThatPlaysTheRenderedSongLineByLine() {
        // The session is seeded directly, so the style screen runs without the lyric screen before
        // it.
        session("夏天", "蝉鸣声声", "西瓜很甜", "一起游泳");
        screen = Robolectric.buildActivity(SongStyleActivity.class, new Intent().putExtra("activity_id", "7")).setup().get();
        root = screen.getWindow().getDecorView();
        idle();
        // Dragging each picker up one place: sad mood, rock, and the second voice (shota, voice id 2).
        drag((PickerView) root.findViewById(R.id.pv_mood));
        drag((PickerView) root.findViewById(R.id.pv_accompany));
        drag((PickerView) root.findViewById(R.id.pv_lead_singer));
        click(R.id.btn_next_song_style);
        Intent audition = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), audition.getComponent().getClassName());
        // The style screen stores its choice under yanchang_id and passes the activity_id extra on
        // unchanged.
        assertEquals("-2", pref("yanchang_id"));
        assertEquals("7", audition.getStringExtra("activity_id"));

        screen = Robolectric.buildActivity(PlayActivity.class, audition).setup().get();
        root = screen.getWindow().getDecorView();
        // The audition renders the song on the server; subtitle ends with .mp3 only once that
        // render has set it, since session left it empty.
        waitUntil(() -> MusicSession.getInstance().subtitle.endsWith(".mp3"));
        String url = MusicSession.getInstance().subtitle;
        assertTrue(url.startsWith(server.url() + "/music/mp3/"));
        // The URL's last path segment must name a file the server has stored in its mp3 area.
        assertTrue(server.file("mp3", url.substring(url.lastIndexOf('/') + 1)).isFile());
        // Each picker moved one place, so the options read source 2, emotion 1 and genre 1.
        assertEquals(2, MusicSession.getInstance().options.source);
        assertEquals(1, MusicSession.getInstance().options.emotion);
        assertEquals(1, MusicSession.getInstance().options.genre);

        LinearLayout lines = root.findViewById(R.id.content_container);
        // The highlighted line, found by its dark theme colour, must move from the first line to
        // the second as the song plays.
        playUntil(() -> highlighted(lines) == 0);
        playUntil(() -> highlighted(lines) == 1);
        SeekBar bar = root.findViewById(R.id.sb_audition);
        // The bar counts milliseconds, so 20000 is a 20 s song; progress above 0 shows that it
        // follows playback.
        assertEquals(20000, bar.getMax());
        assertTrue(bar.getProgress() > 0);

        // 发布 after login: the publish screen gets the song's links, which the share after publishing carries
        UserSession.setLoggedIn(true);
        // Logged in, the right drawer button starts the publish screen with a ShareInfo in
        // share_info.
        click(R.id.drawer_right_menu);
        ShareActivity.ShareInfo info = (ShareActivity.ShareInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra("share_info");
        // The song code is the file name without .mp3: for .../music/mp3/abc.mp3 it is abc.
        String code = url.substring(url.lastIndexOf('/') + 1, url.length() - 4);
        assertEquals(UrlUtils.getMp3Url(code), info.mp3Url);
        assertEquals(UrlUtils.getPlayPageUrl(code), info.pageUrl);

        // Back asks for confirmation first; only the positive button finishes the screen.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playFragmentPlaysPausesSeeksAsksAgainOnANewConfigAndSharesAfterLogin() {
        session("秋天", "落叶纷飞", "思念悠悠");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        screen = home;
        // Posting this event makes HomeActivity show the PlayFragment in content_container, whose
        // view becomes root.
        EventBus.getDefault().post(new ApiException("EVENT_TYPE_NEXT_TO_MUSIC"));
        idle();
        root = home.getSupportFragmentManager().findFragmentById(R.id.content_container).getView();
        waitUntil(() -> MusicSession.getInstance().subtitle.endsWith(".mp3"));
        String first = MusicSession.getInstance().subtitle;
        assertEquals("秋天", ((TextView) root.findViewById(R.id.song_name)).getText().toString());
        // Playback is expected to start by itself once the song is rendered.
        playUntil(MusicPlayer.getInstance()::isPlaying);

        // play_controll pauses and shows btn_music_play; clicking that plays again.
        click(R.id.play_controll);
        playUntil(() -> root.findViewById(R.id.btn_music_play).getVisibility() == View.VISIBLE);
        playerIdle();
        assertFalse(MusicPlayer.getInstance().isPlaying());
        click(R.id.btn_music_play);
        playUntil(MusicPlayer.getInstance()::isPlaying);

        SeekBar bar = root.findViewById(R.id.play_seek_bar);
        SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
        // a drag to 15 s, once the bar has the song's length: the touch pauses the player, the release hands it the
        // bar's place, and it plays on from there
        playUntil(() -> bar.getMax() == 20000);
        // The listener calls come in the order a real drag sends them: a change, touch start, the
        // moved change, then the release.
        seek.onProgressChanged(bar, bar.getProgress(), true);
        seek.onStartTrackingTouch(bar);
        playerIdle();
        bar.setProgress(15000);
        seek.onProgressChanged(bar, 15000, true);
        seek.onStopTrackingTouch(bar);
        TextView time = root.findViewById(R.id.play_bar_current_time);
        long released = SystemClock.uptimeMillis();
        // Times are fixed-width mm:ss text, so comparing the strings orders them; the loop stops
        // at 00:15 or after 1 s of real time.
        while (time.getText().toString().compareTo("00:15") < 0 && SystemClock.uptimeMillis() - released < 1000) {
            play(100);
            playerIdle();
            idle();
        }
        assertEquals("00:15", time.getText().toString());

        // the pitch tip pauses and its close plays on; a pause by hand after that holds when the screen comes back
        click(R.id.btn_config_pitch);
        click(R.id.tips);
        playUntil(MusicPlayer.getInstance()::isPlaying);
        click(R.id.play_controll);
        controller.pause().resume();
        playerIdle();
        assertFalse(MusicPlayer.getInstance().isPlaying());

        click(R.id.btn_config_music);
        PopupWindow config = popup();
        assertTrue(config.isShowing());
        // Choosing a mood and a lead singer and confirming renders the song again, so subtitle
        // must change from the first URL.
        config.getContentView().findViewById(R.id.config_music_xinqing_beishang).performClick();
        config.getContentView().findViewById(R.id.config_music_zhuchang_yujie).performClick();
        config.getContentView().findViewById(R.id.config_music_ok).performClick();
        waitUntil(() -> MusicSession.getInstance().subtitle.endsWith(".mp3") && !first.equals(MusicSession.getInstance().subtitle));
        assertEquals(1, MusicSession.getInstance().options.emotion);
        assertEquals(5, MusicSession.getInstance().options.musicType);

        // Share needs a login: logged out it starts LoginActivity, logged in it shows a popup
        // holding the share_weixin view.
        click(R.id.btn_music_share);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        UserSession.setLoggedIn(true);
        click(R.id.btn_music_share);
        assertTrue(popup().getContentView().findViewById(R.id.share_weixin) != null);
        assertTrue(popup().isShowing());
    }

    @Test
    public void aLyricLineTakesHanziAndSlursOnlyAndAWrongDraftLineIsMarked() {
        // The stored lyric is split on the comma into two rows, and the first row holds a Latin
        // letter.
        LyricDraftDatabase.getInstance().insertDraft(1, "旧歌", "你好a,再见");
        LyricDraftEntity old = newestDraft();
        screen = Robolectric.buildActivity(XieciActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XieciActivity.class).putExtra("draftId", "" + old.draftId)).setup().get();
        root = screen.getWindow().getDecorView();
        idle();
        assertEquals("旧歌", ((TextView) root.findViewById(R.id.song_name)).getText().toString());

        // Lyric rows refuse x but take the full-width tilde, the tilde and the hyphen as slur
        // marks.
        type(row(1), "x");
        type(row(1), "～-~");
        assertEquals("再见～-~", row(1).getText().toString());
        // The title has no such rule and takes Latin letters.
        type(R.id.song_name, "ab");
        assertEquals("旧歌ab", ((TextView) root.findViewById(R.id.song_name)).getText().toString());

        // Next is refused while a row is invalid: no activity starts and only the offending row
        // shows its error frame.
        click(R.id.xieci_next);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.VISIBLE, errorFrame(0).getVisibility());
        assertEquals(View.GONE, errorFrame(1).getVisibility());
        ((LinearLayout) root.findViewById(R.id.lyric_container)).getChildAt(0).findViewById(R.id.xieci_lyric_delete).performClick();
        type(row(0), "你好");
        click(R.id.xieci_next);
        assertEquals(View.GONE, errorFrame(0).getVisibility());
        assertEquals(SongStyleActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // region helpers
    private void session(String title, String... lines) {
        // Clears the session and seeds it; an empty subtitle means the waits on .mp3 only pass
        // after a fresh render.
        MusicSession session = MusicSession.getInstance();
        session.reset();
        session.title = title;
        session.lines = new ArrayList<>(Arrays.asList(lines));
        session.subtitle = "";
    }

    /** Types as a keyboard does: at the cursor, which is put at the end first. */
    private void type(EditText edit, String text) {
        edit.requestFocus();
        // The cursor goes to the end once; each insert then lands at the cursor, so characters
        // arrive one by one and the input rules judge each alone.
        edit.setSelection(edit.length());
        for (char c : text.toCharArray()) {
            edit.getText().insert(edit.getSelectionStart(), String.valueOf(c));
        }
    }

    private void type(int id, String text) {
        type((EditText) root.findViewById(id), text);
    }

    /**
     * The EditText of the lyric row at that index; the rows are the children of lyric_container.
     */
    private EditText row(int index) {
        LinearLayout rows = root.findViewById(R.id.lyric_container);
        return rows.getChildAt(index).findViewById(R.id.xieci_lyric);
    }

    private View errorFrame(int index) {
        LinearLayout rows = root.findViewById(R.id.lyric_container);
        return rows.getChildAt(index).findViewById(R.id.lyric_error_frame);
    }

    /**
     * The draft with the largest draftId, or null when there are none; every stored draft is
     * assumed to be a LyricDraftEntity.
     */
    private LyricDraftEntity newestDraft() {
        LyricDraftEntity newest = null;
        for (Draft d : LyricDraftDatabase.getInstance().getAllDrafts()) {
            if (newest == null || ((LyricDraftEntity) d).draftId > newest.draftId) newest = (LyricDraftEntity) d;
        }
        return newest;
    }

    /**
     * Clicks, then runs what the click posted, so assertions see its effects.
     */
    private void click(int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private String pref(String key) {
        return com.altadex.wyxg.utils.PreferenceUtils.getString(screen, key, "");
    }

    /** Drags a picker up by one item (its height, more than half the 1.4 × height step) and lets it settle. */
    private void drag(PickerView picker) {
        // Minus the singer image's height: with a 100 px image the move is -100 px, which is past
        // 70 px, half of the 140 px step.
        float dy = -BitmapFactory.decodeResource(screen.getResources(), R.drawable.song_style_singer_lady).getHeight();
        long t = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        // Down, move and up, all at the centre x and 10 ms apart, make one drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The picker's timer thread eases it back, 8 px every 10 ms.
        for (int i = 0; i < 20; i++) {
            sleep();
            idle();
        }
    }

    /**
     * A real-time sleep, so other threads can run; an interrupt becomes an IllegalStateException.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The popup window the application showed last.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Index of the first child drawn in theme_color_dark, or -1 if there is none; the children are
     * assumed to be TextViews.
     */
    private static int highlighted(LinearLayout lines) {
        int dark = RuntimeEnvironment.getApplication().getResources().getColor(R.color.theme_color_dark);
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (((TextView) lines.getChildAt(i)).getCurrentTextColor() == dark) return i;
        }
        return -1;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the player's own thread run while the main clock moves on, 100 ms a step. */
    private void playUntil(BooleanSupplier condition) {
        // The limit is 10 s of real time; a condition still false after that fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            play(100);
        }
    }

    /** Waits until the player's own thread has run every task that is due by the main clock. */
    private static void play(long ms) {
        // Steps of 100 ms, rounded up: play(2000) is 20 steps, play(150) is two and play(0) is
        // none; each step also sleeps 20 ms of real time.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }
    // endregion
}
