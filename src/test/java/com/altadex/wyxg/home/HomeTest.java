/*
 * Drives HomeActivity through Robolectric against the seeded AppServer. Each test builds the
 * activity with start, waits for network-fed views with waitUntil, clicks real views, and uses
 * opened to check which activity was launched next. The recommend floors are read by adapter
 * position through floor, which returns null until the RecyclerView has laid out that position, so
 * the waits guard against nulls. The very tall screen qualifier keeps all seven floors laid out at
 * once. Every test starts logged out, and close tears the activity down afterwards.
 */
package com.altadex.wyxg.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.draft.LyricDraftFragment;
import com.altadex.wyxg.app.homeV2.view.NewTopicActivity;
import com.altadex.wyxg.app.latest.ClassicActivity;
import com.altadex.wyxg.app.login.LoginActivity;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.personal.view.MessageFragment;
import com.altadex.wyxg.app.personal.view.PersonalCenterFragment;
import com.altadex.wyxg.app.personal.view.SinglePersonalCenterActivity;
import com.altadex.wyxg.app.rank.RankActivity;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomePagePlayActivity;
import com.altadex.wyxg.app.xieci.view.activity.MusicScenceActivity;
import com.altadex.wyxg.app.xieci.view.activity.SearchActivity;
import com.altadex.wyxg.app.xieci.view.activity.XieciActivity;
import com.altadex.wyxg.app.xieci.view.fragment.AboutFragment;
import com.altadex.wyxg.app.xieci.view.fragment.FeedBackFragment;
import com.altadex.wyxg.app.xieci.view.fragment.HomePageCotainerFragment;
import com.altadex.wyxg.app.xieci.view.fragment.MusicSceneFragment;
import com.altadex.wyxg.app.xieci.view.fragment.SettingFragment;
import com.altadex.wyxg.app.zy.ZyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen (issue 4) as the start reaches it: HomeActivity with its tabs, create menu and drawer. */
@Config(qualifiers = "w360dp-h2400dp")
public class HomeTest extends AppTest {
    /**
     * Set by start; close tears down only when a test actually built the activity.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void loggedOut() {
        // Every test starts with no session, so the personal drawer item goes to the login screen
        // first.
        UserSession.setLoggedIn(false);
    }

    @After
    public void close() {
        // Runs the rest of the activity lifecycle so the activity does not linger into the next
        // test.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void recommendTabShowsTheSevenFloorsAndOpensTheirPages() {
        start(new Intent());
        RecyclerView floors = home.findViewById(R.id.home_page_recyclerview);
        // Waits for everything the assertions touch: seven attached floor views, a clickable first
        // row in the lyric floor, a filled writer floor, and the banner adapter with its three
        // pages and at least one page view.
        waitUntil(() -> floors.getChildCount() == 7 && ((LinearLayout) floor(6).findViewById(R.id.home_floor_writer_container))
                .getChildAt(0).hasOnClickListeners() && ((ViewGroup) floor(4).findViewById(R.id.sing_floor)).getChildCount() > 0
                && pages((ViewPager) ((ViewGroup) floor(0)).getChildAt(0)));

        ViewPager banner = (ViewPager) ((ViewGroup) floor(0)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // Tapping the first banner page starts a WebActivity whose url extra is the banner link.
        banner.getChildAt(0).performClick();
        assertEquals("http://www.lyricsapp.example/home/index/banner", opened(WebActivity.class).getStringExtra("url"));

        // Each of the three entry buttons in floor 1 starts exactly one activity, because opened
        // also checks that nothing else was queued.
        floor(1).findViewById(R.id.home_floor_jingdian).performClick();
        opened(MusicScenceActivity.class);
        floor(1).findViewById(R.id.home_floor_huodong).performClick();
        opened(NewTopicActivity.class);
        floor(1).findViewById(R.id.home_floor_bangdan).performClick();
        opened(RankActivity.class);

        // 热门歌曲: the newest recommended songs.
        ViewGroup hotSongs = floor(2).findViewById(R.id.home_floor_hot_song_layout);
        assertEquals("蓝色的梦", text(hotSongs.getChildAt(0), R.id.song_name));
        assertEquals("苏晴", text(hotSongs.getChildAt(0), R.id.user_name));
        // The second hot song opens the play page with that song's code as the code extra.
        hotSongs.getChildAt(1).performClick();
        assertEquals("9687edd840e62351ef0710765d001dde_1", opened(HomePagePlayActivity.class).getStringExtra("code"));
        floor(2).findViewById(R.id.home_floor_more).performClick();
        // The more button opens ClassicActivity with PARAM_TYPE 1, the same type SongListsTest
        // uses for the hot-song list.
        assertEquals(1, opened(ClassicActivity.class).getIntExtra("PARAM_TYPE", 0));

        // 最美人声: sung songs, most played first.
        GridView voices = floor(3).findViewById(R.id.gridView);
        // The voice grid holds three sung songs before any are added, and its first cell opens
        // that song's play page.
        assertEquals(3, voices.getAdapter().getCount());
        assertEquals("城市的灯", text(voices.getChildAt(0), R.id.tuijian_song_name));
        voices.getChildAt(0).performClick();
        assertEquals("8b086cd5f90e4c5131528006bd789928_2", opened(HomePagePlayActivity.class).getStringExtra("code"));

        // 创作达人: the recommended writers; a tap opens that user's page.
        ViewGroup writers = (ViewGroup) ((ViewGroup) floor(4).findViewById(R.id.sing_floor)).getChildAt(0);
        assertEquals(3, writers.getChildCount());
        assertEquals("陈木", text(writers.getChildAt(1), R.id.user_name));
        writers.getChildAt(1).performClick();
        assertEquals("2", opened(SinglePersonalCenterActivity.class).getStringExtra("userId"));

        // 推荐歌单: a cover opens the songs of that playlist.
        floor(5).findViewById(R.id.gedan_2).performClick();
        // A playlist cover opens ClassicActivity with PARAM_TYPE 5 plus the playlist's name and id
        // extras.
        Intent gedan = opened(ClassicActivity.class);
        assertEquals(5, gedan.getIntExtra("PARAM_TYPE", 0));
        assertEquals("校园时光", gedan.getStringExtra("PARAM_NAME"));
        assertEquals("32", gedan.getStringExtra("PARAM_GEDAN_ID"));

        // 优质歌词: title and first lyric line; a tap opens the play page.
        View lyric = ((ViewGroup) floor(6).findViewById(R.id.home_floor_writer_container)).getChildAt(0);
        assertEquals("远方的信", text(lyric, R.id.song_name));
        assertEquals("写一封信给远方", text(lyric, R.id.lyric));
        lyric.performClick();
        assertEquals("9687edd840e62351ef0710765d001dde_1", opened(HomePagePlayActivity.class).getStringExtra("code"));
    }

    @Test
    public void swipesToTheOtherTabsAndOpensSearchAndTheCreateMenu() {
        // A sung song with a bare '%' shows on the sing floor; two recommended writers fill the gallery.
        String code = server.addSong("4", "百分百", "爱你100%,第二句");
        server.rows("songs").stream().filter(s -> code.equals(s.getString("code"))).findFirst().get().put("sing", "1");
        // Clearing recommend on user 3 leaves two recommended writers, as the wait below expects.
        server.rows("users").stream().filter(u -> "3".equals(u.getString("id"))).findFirst().get().put("recommend", "0");
        start(new Intent());
        // The sung grid grows from three cells to four, and the added song is the fourth (index
        // 3).
        waitUntil(() -> floor(3) != null && ((GridView) floor(3).findViewById(R.id.gridView)).getChildCount() == 4
                && floor(4) != null && ((ViewGroup) ((ViewGroup) floor(4).findViewById(R.id.sing_floor)).getChildAt(0)).getChildCount() == 2);
        assertEquals("百分百", text(((GridView) floor(3).findViewById(R.id.gridView)).getChildAt(3), R.id.tuijian_song_name));
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The swipe is done with setCurrentItem, and idle lets the page-change callbacks restyle
        // the indicator titles.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, pager.getCurrentItem());
        TextView latestTitle = (TextView) ((ViewGroup) home.findViewById(R.id.indicator)).getChildAt(1);
        assertEquals("最新", latestTitle.getText().toString());
        // The selected tab's title turns white.
        assertEquals(home.getResources().getColor(R.color.white), latestTitle.getCurrentTextColor());
        ((ViewGroup) home.findViewById(R.id.indicator)).getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        waitUntil(() -> ((ListView) home.findViewById(R.id.lv_topic)).getCount() == 2);

        home.findViewById(R.id.iv_search).performClick();
        opened(SearchActivity.class);

        // The create button opens the menu, which shows as create_text becoming visible.
        home.findViewById(R.id.create_button).performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.create_text).getVisibility());
        home.findViewById(R.id.create_bg).performClick(); // the dimmed background closes the menu
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.create_text).getVisibility());
        home.findViewById(R.id.create_button).performClick();
        idle();
        // Choosing a menu entry both starts its screen and closes the menu, as the GONE check that
        // follows shows.
        home.findViewById(R.id.lyric_first).performClick();
        opened(XieciActivity.class);
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.create_text).getVisibility());
        home.findViewById(R.id.create_button).performClick();
        idle();
        home.findViewById(R.id.music_first).performClick();
        opened(ZyListActivity.class);
    }

    @Test
    public void drawerItemsAndTabExtrasShowTheirPagesAndBackTwiceLeaves() {
        start(new Intent());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The menu button opens the drawer, and settleDrawer draws frames until the slide has
        // finished.
        home.findViewById(R.id.drawer_left_menu).performClick();
        settleDrawer();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // While logged out, the personal item starts LoginActivity and closes the drawer instead
        // of showing a fragment.
        drawerItem(R.id.drawer_item_geren);
        opened(LoginActivity.class);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        // Once a session for user 1 exists, the same item puts PersonalCenterFragment in
        // content_container, and each later item replaces the fragment there in turn.
        UserSession.setLoggedIn(true);
        UserSession.saveUserId("1");
        drawerItem(R.id.drawer_item_geren);
        assertTrue(content() instanceof PersonalCenterFragment);
        drawerItem(R.id.drawer_item_draft);
        assertTrue(content() instanceof LyricDraftFragment);
        drawerItem(R.id.drawer_item_yijian);
        assertTrue(content() instanceof FeedBackFragment);
        drawerItem(R.id.drawer_item_guanyu);
        assertTrue(content() instanceof AboutFragment);
        assertTrue(text(home.findViewById(R.id.content_container), R.id.about_version).startsWith("版本:"));
        drawerItem(R.id.drawer_item_setting);
        assertTrue(content() instanceof SettingFragment);
        drawerItem(R.id.drawer_item_message);
        assertTrue(content() instanceof MessageFragment);
        drawerItem(R.id.drawer_item_music_scene);
        assertTrue(content() instanceof MusicSceneFragment);
        drawerItem(R.id.drawer_item_zuixin);
        assertTrue(content() instanceof HomePageCotainerFragment);
        // The latest item shows the home container on its second page (index 1), and the creation
        // item then returns it to page 0.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        drawerItem(R.id.drawer_item_chuangzuo);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());

        // The "tab" extra picks the same pages: 0 creation, 1 personal, 2 drafts, 3 feedback, 4 about, 5 latest.
        Class<?>[] pages = {HomePageCotainerFragment.class, PersonalCenterFragment.class, LyricDraftFragment.class,
                FeedBackFragment.class, AboutFragment.class, HomePageCotainerFragment.class};
        for (int tab = 0; tab < pages.length; tab++) {
            // newIntent hands each tab extra to the running activity instead of building a new
            // one, so the fragment swap happens in place.
            controller.newIntent(new Intent().putExtra("tab", tab));
            idle();
            assertTrue("tab " + tab, pages[tab].isInstance(content()));
        }
        // Tab 5, the last one delivered, leaves the pager on page 1, as the latest drawer item
        // did.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());

        // The first back press only warns. After 2100 ms it no longer counts, so the second press
        // is treated as a first one again, and only the third press, made right after it, finishes
        // the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private void start(Intent intent) {
        // setup runs the activity through create, start, resume and visible, then idle runs 500 ms
        // of main-looper work such as the first layout and bind.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = controller.get();
        idle();
    }

    private void idle() {
        // Advances the main looper's clock by 500 ms, running posted tasks and delayed tasks that
        // fall due within that time, such as pager and menu animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The banner's pages have come and have views. */
    private static boolean pages(ViewPager banner) {
        // A count of 3 with no child views means the adapter is set but no page views have been
        // made yet, so a click would find nothing.
        return banner.getAdapter() != null && banner.getAdapter().getCount() == 3 && banner.getChildCount() > 0;
    }

    private View floor(int position) {
        RecyclerView floors = home.findViewById(R.id.home_page_recyclerview);
        // Null while that position is not laid out, so a caller inside waitUntil must test for
        // null before dereferencing.
        RecyclerView.ViewHolder holder = floors.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private void drawerItem(int id) {
        home.findViewById(id).performClick();
        settleDrawer();
    }

    /** The drawer slides in draw passes, which Robolectric only makes when asked. */
    private void settleDrawer() {
        // Thirty rounds of a full decor draw to a blank Canvas, each followed by 20 ms of
        // main-looper time, 600 ms of clock in all.
        for (int i = 0; i < 30; i++) {
            home.getWindow().getDecorView().draw(new android.graphics.Canvas());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private Object content() {
        // The fragment the drawer or the tab extra last placed in content_container, or null if
        // there is none.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static String text(View parent, int id) {
        // Throws when the id is missing or is not a TextView, which fails the test at the lookup
        // itself.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next started activity, which must be of that class. */
    private static Intent opened(Class<? extends Activity> target) {
        // getNextStartedActivity removes the launch from the queue, so each call consumes one
        // launch; if no launch is queued the next line fails with a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        // The queue must then be empty, so a click that launched two screens fails here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        return intent;
    }
}
