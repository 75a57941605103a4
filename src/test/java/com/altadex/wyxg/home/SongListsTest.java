/*
 * Drives the home screen's latest tabs and the classic, rank, topic, good-lyric and search screens
 * under Robolectric against the test server, checking what rows show and which activity each tap
 * starts. Each test opens one screen through start(), which keeps the controller and activity in
 * shared fields that close() tears down after the test. The helpers row(), text(), latestList()
 * and refresh() all work on that current screen, and row() idles the main looper first so posted
 * callbacks and layout have run. Two tests use holdPages to keep a getZuixin request blocked while
 * a second refresh or reload cancels it.
 */
package com.altadex.wyxg.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.view.GoodLyricActivity;
import com.altadex.wyxg.app.homeV2.view.NewTopicActivity;
import com.altadex.wyxg.app.homeV2.view.TopicDeatilActivity;
import com.altadex.wyxg.app.latest.ClassicActivity;
import com.altadex.wyxg.app.personal.view.SinglePersonalCenterActivity;
import com.altadex.wyxg.app.rank.RankActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomePagePlayActivity;
import com.altadex.wyxg.app.xieci.view.activity.SearchActivity;
import com.altadex.wyxg.app.xieci.view.activity.XieciActivity;
import com.altadex.wyxg.lib.rv.PageLoader;
import com.altadex.wyxg.server.AppServer;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The song lists (issue 5): latest tabs, classic lists, rank, topics, good lyrics and search, against the server replacement. */
@Config(qualifiers = "w360dp-h2400dp")
public class SongListsTest extends AppTest {
    /**
     * Set by start() and torn down in close(); a test that closes its own screens must clear it so
     * the after-hook does not tear down a destroyed activity a second time.
     */
    private ActivityController<? extends Activity> controller;
    private Activity screen;

    @After
    public void close() {
        // The null check lets classicShowsEachListType, which closes each screen itself and then
        // clears the field, skip a second teardown.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void latestTabPagesByTenRefreshesAndOpensASong() {
        // With the seven songs the server already serves, four more make eleven: a full first page
        // of ten plus a footer gives 11 items, and the second page holds the one song left, giving
        // 12.
        for (int i = 1; i <= 4; i++) server.addSong("4", "新歌" + i, "第" + i + "首的第一句,第二句");
        // Page 1 of the pager holds the latest fragments that latestList() searches.
        start(HomeActivity.class, new Intent());
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView all = latestList();
        // Ten rows and the footer; the row's lyric line comes from the song's lrc file.
        waitUntil(() -> all.getAdapter().getItemCount() == 11 && "第4首的第一句,第二句".equals(text(row(all, 0), R.id.lyric)));
        View first = row(all, 0);
        assertEquals("新歌4", text(first, R.id.song_name));
        assertEquals("阿杰", text(first, R.id.user_name));
        assertTrue(text(first, R.id.create_time).endsWith("秒前"));
        assertEquals("0", text(first, R.id.listen_num));
        assertEquals(View.GONE, first.findViewById(R.id.tag).getVisibility());
        all.scrollToPosition(4);
        assertEquals(View.VISIBLE, row(all, 4).findViewById(R.id.tag).getVisibility());
        // Binding the footer asks for the next page: the one song left.
        all.scrollToPosition(10);
        waitUntil(() -> all.getAdapter().getItemCount() == 12);
        all.scrollToPosition(11);
        // Id 0 makes text() read the footer's first child.
        assertEquals("加载完成", text(row(all, 11), 0));
        // Pull to refresh (at the top) asks for the first page again.
        all.scrollToPosition(0);
        refresh(all);
        waitUntil(() -> all.getAdapter().getItemCount() == 11);
        row(all, 1).performClick();
        assertEquals("新歌3", text(row(all, 1), R.id.song_name));
        // opened() also checks that the click started nothing else.
        opened(HomePagePlayActivity.class);

        screen.findViewById(R.id.latest_tag_sing).performClick();
        // The tag click swaps in another fragment, so the wait also requires the visible list to
        // be a new RecyclerView before its count is read.
        waitUntil(() -> latestList() != all && latestList().getAdapter().getItemCount() == 4);
        assertEquals("蓝色的梦", text(row(latestList(), 0), R.id.song_name));
        screen.findViewById(R.id.latest_tag_gai).performClick();
        waitUntil(() -> latestList().getAdapter().getItemCount() == 2);
        assertEquals("弯弯太阳", text(row(latestList(), 0), R.id.song_name));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLyricThatArrivesAfterARefreshStaysOutOfTheReboundRow() throws Exception {
        // A song whose list entry has no lyric: its row fetches the lyric from the lrc file.
        String slow = "0123456789abcdef0123456789abcdef_1";
        // Inserted directly with no lyric, so its row has to download the lrc file; the file body
        // is title, colon, then the lyric, and the row is expected to show only "慢歌的一句", the part
        // after the colon.
        server.insert("songs", new JSONObject().fluentPut("code", slow).fluentPut("user_id", "4").fluentPut("title", "慢歌"));
        server.putFile("lrc", slow + ".lrc", "慢歌:慢歌的一句".getBytes(StandardCharsets.UTF_8));
        // The slow song's lrc download waits until the test lets it through.
        CountDownLatch lrc = new CountDownLatch(1);
        // Only the slow song's lrc URL is held; every other request passes straight through. The
        // InterruptedException is wrapped because an interceptor may throw only IOException.
        Interceptor gate = chain -> {
            if (chain.request().urlString().endsWith(slow + ".lrc")) {
                try {
                    lrc.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        };
        // The gate goes on the shared OkHttpUtils client, so it sees the app's own calls; the
        // finally block removes it so later tests get the plain client.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        client.interceptors().add(gate);
        try {
            start(HomeActivity.class, new Intent());
            ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
            RecyclerView all = latestList();
            // Row 1's lyric must already be filled, so the row 0 download is the one still held at
            // the gate.
            waitUntil(() -> "慢歌".equals(text(row(all, 0), R.id.song_name)) && !text(row(all, 1), R.id.lyric).isEmpty());
            // A new song comes in and the user pulls to refresh: the rows are bound again, one down.
            server.addSong("4", "新歌", "新歌的一句");
            // After the refresh the slow song moves to row 1 while its first download is still
            // held, so that late result must not land in row 0, which now shows the new song.
            refresh(all);
            waitUntil(() -> "新歌的一句".equals(text(row(all, 0), R.id.lyric)));
            lrc.countDown();
            // Both lrc downloads of the slow song (before and after the refresh) have returned.
            waitUntil(() -> client.getDispatcher().getRunningCallCount() == 0);
            // Lets the released downloads' callbacks post to the rows before the asserts read
            // them.
            idle();
            assertEquals("新歌的一句", text(row(all, 0), R.id.lyric));
            assertEquals("慢歌的一句", text(row(all, 1), R.id.lyric));
        } finally {
            lrc.countDown();
            client.interceptors().remove(gate);
        }
    }

    @Test
    public void aSecondRefreshWhileTheFirstPageLoadsKeepsTheFooterLoading() {
        start(HomeActivity.class, new Intent());
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView all = latestList();
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // The seven songs and the footer, and no call is out (the server answers one handler at a time).
        waitUntil(() -> all.getAdapter().getItemCount() == 8 && client.getDispatcher().getRunningCallCount() == 0);
        // From now on the first page waits until the test lets it through.
        AtomicInteger entered = new AtomicInteger();
        CountDownLatch release = holdPages(entered);
        try {
            refresh(all);
            // One entry means the first refresh's request reached the server and is blocked there.
            waitUntil(() -> entered.get() == 1);
            // A second pull while the first page is still loading: the cancelled call has ended, its error posted.
            refresh(all);
            waitUntil(() -> client.getDispatcher().getRunningCallCount() == 1);
            idle();
            // The footer still shows loading: the cancelled first call's error must not switch it
            // to another state while the second request is out.
            assertEquals("正在加载…", text(row(all, 7), 0));
        } finally {
            // Released in finally so the blocked server thread is freed even when an assert fails.
            release.countDown();
        }
        // Two entries means the second refresh's request went through; seven songs fit in one page
        // of ten, so the footer ends at "加载完成".
        waitUntil(() -> entered.get() == 2 && "加载完成".equals(text(row(all, 7), 0)));
    }

    @Test
    public void classicShowsEachListType() {
        // Each entry is the list type, the title the screen must show, and the first song expected
        // in it.
        String[][] lists = {{"1", "热门歌曲", "蓝色的梦"}, {"3", "个性推荐", "夏夜晚风"}, {"4", "最美人声", "城市的灯"}, {"5", "温柔人声", "弯弯太阳"}};
        for (String[] list : lists) {
            Intent intent = new Intent().putExtra("PARAM_TYPE", Integer.parseInt(list[0]));
            // Type 5 also needs a name and an id; its title comes from PARAM_NAME.
            if (list[0].equals("5")) intent.putExtra("PARAM_NAME", list[1]).putExtra("PARAM_GEDAN_ID", "33");
            start(ClassicActivity.class, intent);
            assertEquals(list[1], text(screen.getWindow().getDecorView(), R.id.drawer_title));
            RecyclerView songs = screen.findViewById(R.id.recycler_view);
            waitUntil(() -> songs.getChildCount() > 0 && list[2].equals(text(row(songs, 0), R.id.song_name)));
            if (list[0].equals("3")) assertEquals(7, songs.getAdapter().getItemCount());
            // Each screen is closed before the next start() overwrites the controller field.
            close();
        }
        // Cleared so the after-hook does not destroy the last screen a second time.
        controller = null;
    }

    @Test
    public void rankShowsTheTopTenWithCrownsThenTheRanks() {
        for (int i = 1; i <= 4; i++) server.addSong("4", "新歌" + i, "一句");
        start(RankActivity.class, new Intent());
        RecyclerView rank = screen.findViewById(R.id.rank_recycler_view);
        waitUntil(() -> rank.getAdapter().getItemCount() == 13);
        assertEquals("榜单", text(screen.getWindow().getDecorView(), R.id.drawer_title));
        // Position 0 is not a song row; the first ranked song is at position 1.
        View top = row(rank, 1);
        assertEquals("远方的信", text(top, R.id.song_name));
        assertEquals("480", text(top, R.id.num));
        assertEquals(View.VISIBLE, top.findViewById(R.id.crown).getVisibility());
        assertEquals(View.VISIBLE, row(rank, 3).findViewById(R.id.crown).getVisibility());
        assertEquals(View.GONE, row(rank, 4).findViewById(R.id.crown).getVisibility());
        assertEquals("11", text(row(rank, 12), R.id.rank_num));
        // The loading dialog fragment must be gone once the list has loaded.
        assertTrue(dialogGone());
        top.performClick();
        assertEquals("9687edd840e62351ef0710765d001dde_1", opened(HomePagePlayActivity.class).getStringExtra("code"));
    }

    @Test
    public void topicListOpensATopicWithItsSongsAndContribute() {
        start(NewTopicActivity.class, new Intent());
        // The ListView is the first child of the lv_topic view, not that view itself.
        ListView topics = (ListView) ((ViewGroup) screen.findViewById(R.id.lv_topic)).getChildAt(0);
        waitUntil(() -> topics.getAdapter() != null && topics.getChildCount() == 2);
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        Intent detail = opened(TopicDeatilActivity.class);
        assertEquals("21", detail.getStringExtra("id"));
        assertEquals("青春毕业季", detail.getStringExtra("title"));
        // The detail screen is then started with the very intent the list produced.
        close();

        start(TopicDeatilActivity.class, detail);
        assertEquals("青春毕业季", text(screen.getWindow().getDecorView(), R.id.tv_topic_activity_detail));
        RecyclerView songs = screen.findViewById(R.id.rl_topic_recycler_view);
        // The cover, the topic's two songs, the footer.
        waitUntil(() -> songs.getAdapter().getItemCount() == 4 && "纸飞机".equals(text(row(songs, 1), R.id.item_topic_song_name))
                && "夏夜晚风".equals(text(row(songs, 2), R.id.item_topic_song_name)));
        // The click listener sits on item_container inside the row, so the row itself is not
        // clicked.
        row(songs, 2).findViewById(R.id.item_container).performClick();
        assertEquals("e50f79bdc16fce3f4e8d6dd4954bbf6b_1", opened(HomePagePlayActivity.class).getStringExtra("code"));
        screen.findViewById(R.id.rl_contribute).performClick();
        assertEquals("21", opened(XieciActivity.class).getStringExtra("activity_id"));
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        waitUntil(() -> songs.getAdapter().getItemCount() == 4);
    }

    @Test
    public void goodLyricsListOpensASongAndAFailureClosesTheDialog() {
        start(GoodLyricActivity.class, new Intent());
        ViewGroup rows = screen.findViewById(R.id.content_container);
        waitUntil(() -> rows.getChildCount() == 3 && dialogGone());
        assertEquals("远方的信", text(rows.getChildAt(0), R.id.song_name));
        assertEquals("写一封信给远方", text(rows.getChildAt(0), R.id.lyric));
        rows.getChildAt(2).performClick();
        assertEquals("e50f79bdc16fce3f4e8d6dd4954bbf6b_1", opened(HomePagePlayActivity.class).getStringExtra("code"));
        close();

        // Nothing listens on port 1 of the loopback address, so the request fails; the dialog must
        // still close and no rows may be added.
        System.setProperty("wyxg.server", "http://127.0.0.1:1");
        start(GoodLyricActivity.class, new Intent());
        waitUntil(this::dialogGone);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.content_container)).getChildCount());
    }

    @Test
    public void searchShowsUsersAndSongsAndOpensThem() {
        // addUser returns the new user's id, which the user row must pass on when clicked.
        String userId = server.addUser("13900000009", "城市歌手", "1");
        start(SearchActivity.class, new Intent());
        EditText query = screen.findViewById(R.id.et_search);
        ListView results = screen.findViewById(R.id.lv_search_user);
        query.requestFocus();
        // Robolectric keeps its own current focus for the activity.
        shadowOf(screen).setCurrentFocus(query);
        query.setText("城市");
        // The Enter key on the query field starts the search.
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // 用户, the user, a gap, 歌曲, the song.
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() == 5 && results.getChildCount() == 5);
        assertEquals("城市歌手", text(results.getChildAt(1), R.id.tv_item_search_user_name));
        assertEquals("歌曲", text(results.getChildAt(3), R.id.tv_item_search_title));
        assertEquals("城市的灯", text(results.getChildAt(4), R.id.tv_item_search_song_name));
        // The position passed must match the row: 1 is the user, 4 the song.
        results.performItemClick(results.getChildAt(1), 1, 1);
        assertEquals(userId, opened(SinglePersonalCenterActivity.class).getStringExtra("userId"));
        results.performItemClick(results.getChildAt(4), 4, 4);
        assertEquals("8b086cd5f90e4c5131528006bd789928_2", opened(HomePagePlayActivity.class).getStringExtra("code"));

        query.setText("没有这首");
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> screen.findViewById(R.id.tv_search_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search).getVisibility());
        // The first cancel only clears the query; with the query empty, the second one finishes
        // the screen.
        screen.findViewById(R.id.tv_search_cancel).performClick();
        assertEquals("", query.getText().toString());
        assertFalse(screen.isFinishing());
        idle();
        screen.findViewById(R.id.tv_search_cancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefreshAfterLoadingMoreAsksForTheFirstPageAgain() {
        for (int i = 1; i <= 4; i++) server.addSong("4", "新歌" + i, "一句");
        List<Integer> sizes = new ArrayList<>();
        List<Boolean> refreshed = new ArrayList<>();
        AtomicInteger starts = new AtomicInteger();
        AtomicInteger failures = new AtomicInteger();
        // The subclass records the size of each result, whether it came from a refresh or a
        // load-more, and counts starts and failures.
        PageLoader loader = new PageLoader() {
            protected ArrayList<?> parseResponse(String response) {
                // A response without a songs array gives an empty list rather than null.
                return com.alibaba.fastjson.JSON.parseObject(response).getJSONArray("songs") == null ? new ArrayList<>()
                        : new ArrayList<>(com.alibaba.fastjson.JSON.parseObject(response).getJSONArray("songs"));
            }
            protected void onStartLoading() { starts.incrementAndGet(); }
            protected boolean onRefreshed(ArrayList<?> list) { sizes.add(list.size()); refreshed.add(true); return true; }
            protected void onLoadingDone() { }
            protected boolean onLoadMoreResult(ArrayList<?> list) { sizes.add(list.size()); refreshed.add(false); return true; }
            protected void onLoadEnd() { }
            protected void onLoadFailed() { failures.incrementAndGet(); }
        };
        // The getZuixin endpoint, whose server handler holdPages wraps.
        loader.url = "https://service.lyricapp.example/core/home/data/getZuixin";
        loader.pageSize = 10;
        loader.load();
        waitUntil(() -> sizes.size() == 1);
        loader.loadMore();
        waitUntil(() -> sizes.size() == 2);
        loader.reload();
        waitUntil(() -> sizes.size() == 3);
        // Eleven songs in all: load gets 10, loadMore gets the 1 left, and reload asks for the
        // first page again and gets 10.
        assertEquals(List.of(10, 1, 10), sizes);
        assertEquals(List.of(true, false, true), refreshed);
        // The offset after the reload counts only its ten rows, not the 11 loaded before it.
        assertEquals(10, loader.offset);

        // A reload while the next page is still loading: the cancelled request's error shows no failure and
        // does not let a load-more send a second request while the reload's is out.
        AtomicInteger entered = new AtomicInteger();
        CountDownLatch release = holdPages(entered);
        try {
            loader.loadMore();
            waitUntil(() -> entered.get() == 1);
            loader.reload();
            // The cancelled call has ended, its error posted; only the reload's call is still out.
            waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().getDispatcher().getRunningCallCount() == 1);
            idle();
            // With the reload's call still out, this loadMore must not start a request.
            loader.loadMore();
            assertEquals(0, failures.get());
            // Five starts are load, loadMore, reload, the held loadMore and the second reload; the
            // loadMore just above adds none.
            assertEquals(5, starts.get());
        } finally {
            release.countDown();
        }
        waitUntil(() -> sizes.size() == 4);
        // The fourth result is the second reload's first page of ten.
        assertEquals(List.of(10, 1, 10, 10), sizes);
    }

    /** From now on each getZuixin request counts itself in entered and waits until the returned latch is released. */
    private CountDownLatch holdPages(AtomicInteger entered) {
        // The original handler is kept so the wrapper can delegate to it once released.
        AppServer.Handler page = server.handler("getZuixin");
        CountDownLatch release = new CountDownLatch(1);
        server.on("getZuixin", r -> {
            entered.incrementAndGet();
            release.await();
            return page.handle(r);
        });
        return release;
    }

    private void start(Class<? extends Activity> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller.get();
        idle();
    }

    private void idle() {
        // Runs main-looper tasks posted or delayed up to 300ms ahead, so short delays in the
        // screens take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The latest list now shown in the 最新 tab. */
    private RecyclerView latestList() {
        ViewGroup container = screen.findViewById(R.id.latest_fragment_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            // Only one child of the container is visible, the current tab; null comes back if none
            // is.
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) return container.getChildAt(i).findViewById(R.id.recycler_view);
        }
        return null;
    }

    /** Pulls the list's refresh layout: its listener is the fragment showing the list. */
    private void refresh(RecyclerView list) {
        // Goes through every fragment, child fragments included, because the list's fragment may
        // be nested.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) refreshIn(f, list.getParent());
    }

    private static void refreshIn(Fragment f, Object layout) {
        // The fragment whose root view is the list's parent is the one whose refresh listener gets
        // called.
        if (f.getView() == layout) ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        for (Fragment child : f.getChildFragmentManager().getFragments()) refreshIn(child, layout);
    }

    private View row(RecyclerView list, int position) {
        // Idles first so pending layout is done; returns null when that position has no laid-out
        // holder.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private boolean dialogGone() {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("loadingDialog") == null;
    }

    /** The text of the view with that id in parent (id 0: of parent's first child). */
    private static String text(View parent, int id) {
        // Returns null when parent is null or the view found is not a TextView, so an equals on a
        // literal fails without throwing.
        View v = parent == null ? null : id == 0 ? ((ViewGroup) parent).getChildAt(0) : parent.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static Intent opened(Class<? extends Activity> target) {
        // Takes the next started activity from the queue and then requires the queue to be empty,
        // so each call checks exactly one start since the last.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        return intent;
    }
}
