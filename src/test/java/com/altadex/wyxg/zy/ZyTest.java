package com.altadex.wyxg.zy;

import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.draft.LyricDraftFragment;
import com.altadex.wyxg.app.login.LoginActivity;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.record.RecordActivity2;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.XieciActivity;
import com.altadex.wyxg.app.zy.ZyInfo;
import com.altadex.wyxg.app.zy.ZyListActivity;
import com.altadex.wyxg.app.zy.ZyPlayActivity;
import com.altadex.wyxg.app.zy.ZyXieciActivity;
import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.draft.ZyDraftDatabase;
import com.altadex.wyxg.server.AppServer;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.PreferenceUtils;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tune first (选曲, 填词, the song page) and the draft box, run through their screens. */
public class ZyTest extends AppTest {

    @Before
    public void freshStoresAndPlayer() throws Exception {
        // Process singletons: each test starts with empty draft stores and a new player.
        for (Class<?> c : new Class<?>[]{LyricDraftDatabase.class, ZyDraftDatabase.class, MusicPlayer.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) instanceof SQLiteOpenHelper) ((SQLiteOpenHelper) instance.get(null)).close();
            instance.set(null, null);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9600, 0));
        // A phone the user touches: focus goes to the views that take it in touch mode.
        new Instrumentation().setInTouchMode(true);
    }

    @Test
    public void templateListPlaysTheTuneAndOpensTheEditor() {
        ZyListActivity list = Robolectric.setupActivity(ZyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.zy_list);
        await(() -> rows.getChildCount() == 2);
        assertEquals("弯弯月亮", text(rows.getChildAt(0), R.id.zy_item_text));

        rows.getChildAt(0).findViewById(R.id.zy_item_play).performClick();
        await(() -> MusicPlayer.getInstance().isPlaying());
        assertTrue(new File(list.getCacheDir(), "tempMid.mid").length() > 0);
        View icon = rows.getChildAt(0).findViewById(R.id.zy_item_play);
        assertTrue(((AnimationDrawable) ((ImageView) icon).getDrawable()).isRunning());
        icon.performClick();
        await(() -> !MusicPlayer.getInstance().isPlaying());
        assertFalse(((ImageView) rows.getChildAt(0).findViewById(R.id.zy_item_play)).getDrawable() instanceof AnimationDrawable);

        rows.getChildAt(1).performClick();
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(ZyXieciActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("青草地", ((ZyInfo) editor.getSerializableExtra("zy_info")).item.name);
    }

    @Test
    public void fillingInLyricsSavesADraftAndGoesOnToTheSong() {
        ZyXieciActivity editor = openEditor(1);
        List<EditText> lines = lineInputs(editor);
        TextView tips = editor.findViewById(R.id.top_tips);
        assertEquals(3, lines.size());
        assertEquals("已创作0/3句歌词", tips.getText().toString());

        type(lines.get(0), "白白的云朵");
        assertTrue(lines.get(1).hasFocus());
        assertEquals("已创作1/3句歌词", tips.getText().toString());
        editor.findViewById(R.id.drawer_right_menu).performClick();
        assertEquals("已保存至草稿箱", ShadowToast.getTextOfLatestToast());

        await(() -> ((ZyPlayActivity.PlayParam) get(editor, "playParam")).lyricTimes != null);
        editor.findViewById(R.id.next).performClick();
        ZyPlayActivity.PlayParam param = (ZyPlayActivity.PlayParam) shadowOf(editor).getNextStartedActivity().getSerializableExtra("zy_param");
        // Unfilled lines keep the original words; the held note comes back as "-".
        assertEquals("白白的云朵-,开满小红花,小羊跑过来", param.lyrics);
        assertEquals("未命名", param.title);
        assertEquals(3, param.lyricTimes.split(",").length);

        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.drawer_left_menu).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aLineTakesOnlyHanziAndHoldMarksUpToTheOriginalLength() {
        EditText line = lineInputs(openEditor(0)).get(0);
        type(line, "春a风~");
        assertEquals("春风~", line.getText().toString());
        assertEquals("请输入汉字", ShadowToast.getTextOfLatestToast());
        type(line, "吹绿江南岸");
        assertEquals("春风~吹绿江南", line.getText().toString());
    }

    @Test
    public void aTimingFileThatFailsToLoadSaysSo() {
        server.file("time", "tpl41.txt").delete();
        ZyXieciActivity editor = openEditor(0);
        await(() -> editor.getString(R.string.no_network_tips).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void songPagePlaysInTimeAndLeadsToPublishingAndRecording() throws Exception {
        ZyXieciActivity editor = openEditor(0);
        type(lineInputs(editor).get(0), "春风吹绿江南岸");
        await(() -> ((ZyPlayActivity.PlayParam) get(editor, "playParam")).lyricTimes != null);
        editor.findViewById(R.id.next).performClick();
        ZyPlayActivity play = Robolectric.buildActivity(ZyPlayActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();

        LinearLayout lines = play.findViewById(R.id.content_container);
        assertEquals("春风吹绿江南岸", ((TextView) lines.getChildAt(0)).getText().toString());
        await(() -> MusicPlayer.getInstance().isPlaying());
        int highlight = play.getResources().getColor(R.color.theme_color_dark);
        await(() -> color(lines, 0) == highlight);
        await(() -> color(lines, 1) == highlight);
        assertTrue(color(lines, 0) != highlight);

        play.findViewById(R.id.iv_play_audition).performClick();
        await(() -> !MusicPlayer.getInstance().isPlaying());
        View seekBar = play.findViewById(R.id.sb_audition);
        tick(); // the pause has saved the player's place
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 10f);
        tick();
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 10f);
        await(() -> color(lines, 0) == highlight && color(lines, 1) != highlight);

        // a drag while it plays: the player pauses under the finger, so its ticks don't pull the thumb back, and the
        // release plays on from there
        SeekBar bar = play.findViewById(R.id.sb_audition);
        tick();
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.75f);
        int far = bar.getProgress();
        tick();
        assertEquals(far, bar.getProgress());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.75f);
        tick(); // the player seeks
        tick();
        assertEquals(TimeUtils.formatTime(far), ((TextView) play.findViewById(R.id.tv_play_current_time)).getText().toString());

        play.findViewById(R.id.drawer_right_menu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        UserSession.setLoggedIn(true);
        UserSession.saveUserId("1");
        shadowOf(Looper.getMainLooper()).idle();
        play.findViewById(R.id.drawer_right_menu).performClick();
        Intent share = shadowOf(play).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1", share.getStringExtra("gai"));
        ShareActivity.ShareInfo info = (ShareActivity.ShareInfo) share.getSerializableExtra("share_info");
        assertTrue(info.code.endsWith(".mp3") && info.pageUrl.contains("/play/"));
        // the song sounds the lyric filled in, not the template's own or another filling's (song 16, on the same template)
        assertFalse(Arrays.equals(Files.readAllBytes(server.file("mp3", info.code.substring(info.code.lastIndexOf('/') + 1)).toPath()),
                Files.readAllBytes(server.file("mp3", AppServer.TEMPLATE_SONG_CODE + ".mp3").toPath())));
        assertEquals("-1", PreferenceUtils.getString(play, "yanchang_id", ""));

        shadowOf(Looper.getMainLooper()).idle();
        play.findViewById(R.id.zy_record).performClick();
        RecordActivity2.SongParam song = (RecordActivity2.SongParam) shadowOf(play).getNextStartedActivity().getSerializableExtra("PARAM_INFO");
        assertEquals("1", song.artistName);
        assertEquals(((ZyPlayActivity.PlayParam) play.getIntent().getSerializableExtra("zy_param")).lyricTimes, song.timeNodes);
        assertTrue(song.timed && song.audioUrl.endsWith("tpl41.mp3"));
    }

    @Test
    public void draftBoxListsOpensAndDeletesLyricDrafts() {
        LyricDraftDatabase.getInstance().insertDraft(System.currentTimeMillis(), "晚风", "晚风轻轻吹");
        HomeActivity home = openDraftBox();
        View box = draftBox(home).getView();
        TabLayout tabs = box.findViewById(R.id.tl_lyric_draft);
        assertEquals("先词后曲", tabs.getTabAt(0).getText().toString());
        assertEquals("先曲后词", tabs.getTabAt(1).getText().toString());
        RecyclerView list = box.findViewById(R.id.draft_list_lyric_first);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("晚风", text(row, R.id.draft_title));
        assertEquals("晚风轻轻吹", text(row, R.id.draft_lyric));

        row.findViewById(R.id.item_draft_lyric_container).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(XieciActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("draftId"));

        // Swipe the row to the left, then tap where its delete button shows.
        float width = row.getWidth();
        touch(row, MotionEvent.ACTION_DOWN, width * 0.9f);
        touch(row, MotionEvent.ACTION_MOVE, width * 0.8f);
        touch(row, MotionEvent.ACTION_MOVE, width * 0.2f);
        touch(row, MotionEvent.ACTION_UP, width * 0.2f);
        touch(row, MotionEvent.ACTION_DOWN, width - 10);
        touch(row, MotionEvent.ACTION_UP, width - 10);
        View empty = ((View) list.getParent()).findViewById(R.id.no_draft_layout);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(LyricDraftDatabase.getInstance().getAllDrafts().isEmpty());
    }

    @Test
    public void aTuneDraftGoesFromTheEditorThroughTheBoxAndBack() {
        ZyXieciActivity editor = openEditor(0);
        type(lineInputs(editor).get(0), "春风吹绿江南岸");
        editor.findViewById(R.id.drawer_right_menu).performClick();

        HomeActivity home = openDraftBox();
        View box = draftBox(home).getView();
        ((TabLayout) box.findViewById(R.id.tl_lyric_draft)).getTabAt(1).select();
        RecyclerView list = box.findViewById(R.id.draft_list_song_first);
        await(() -> list.getChildCount() == 1);
        assertEquals("春风吹绿江南岸/照着小船去远方", text(list.getChildAt(0), R.id.draft_lyric));

        list.getChildAt(0).findViewById(R.id.item_draft_lyric_container).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertTrue(((ZyInfo) open.getSerializableExtra("zy_info")).isEditable);
        ZyXieciActivity reopened = Robolectric.buildActivity(ZyXieciActivity.class, open).setup().get();
        await(() -> lineInputs(reopened).size() == 2);
        assertEquals("春风吹绿江南岸", lineInputs(reopened).get(0).getText().toString());

        // Long-press delete while the lyric tab is empty (it has no list adapter).
        list.getChildAt(0).findViewById(R.id.item_draft_lyric_container).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getSystemService(WindowManager.class))).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.tv_delete).performClick();
        await(() -> list.getChildCount() == 0);
        assertTrue(ZyDraftDatabase.getInstance().getAllDrafts().isEmpty());
        assertTrue(ShadowLog.getLogsForTag(EventBus.TAG).isEmpty());
    }

    @Test
    public void lyricDraftsOfTheFirstSchemaVersionOpen() {
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("lyric_draft.db", 0, null);
        old.execSQL("CREATE TABLE draft (_id INTEGER PRIMARY KEY AUTOINCREMENT, TIME INT, TITLE TEXT)");
        old.setVersion(1);
        old.close();
        LyricDraftDatabase.getInstance().insertDraft(1, "晚风", "晚风轻轻吹");
        assertEquals(1, LyricDraftDatabase.getInstance().getAllDrafts().size());
    }

    /** The editor of the template at that row of 选曲, with its lines loaded. */
    private ZyXieciActivity openEditor(int row) {
        ZyListActivity list = Robolectric.setupActivity(ZyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.zy_list);
        await(() -> rows.getChildCount() == 2);
        rows.getChildAt(row).performClick();
        ZyXieciActivity editor = Robolectric.buildActivity(ZyXieciActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> !lineInputs(editor).isEmpty());
        return editor;
    }

    /** The draft box, as the drawer's 草稿 entry shows it on the home screen. */
    private HomeActivity openDraftBox() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        await(() -> draftBox(home) != null && draftBox(home).getView() != null);
        return home;
    }

    private static Fragment draftBox(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof LyricDraftFragment) return f;
        }
        return null;
    }

    private static List<EditText> lineInputs(ZyXieciActivity editor) {
        LinearLayout content = editor.findViewById(R.id.content_container);
        List<EditText> inputs = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            inputs.add((EditText) ((ViewGroup) ((ViewGroup) content.getChildAt(i)).getChildAt(0)).getChildAt(1));
        }
        return inputs;
    }

    /** Types one character at a time at the cursor, as the keyboard does. */
    private static void type(EditText input, String text) {
        input.requestFocus();
        for (char c : text.toCharArray()) {
            input.setSelection(input.length());
            input.getText().insert(input.getSelectionStart(), String.valueOf(c));
        }
    }

    private static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int color(LinearLayout lines, int index) {
        return ((TextView) lines.getChildAt(index)).getCurrentTextColor();
    }

    /** waitUntil with the clock moving on: layout passes, downloads' callbacks and the player follow it. */
    private void await(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The clock on by one player tick (100 ms); the player's thread runs what is due, then the main thread. */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        playerIdle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object get(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
