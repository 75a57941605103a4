/*
 * Shows a paged, vertical list of posts with pull-to-refresh and a button that opens the new-post
 * screen. onCreate binds views, sets up the title bar and wraps the list adapter in a load-more
 * wrapper with a footer, then starts the first load. loadPosts handles every full reload and
 * replaces the single current loader. The wrapper's load-more callback asks that same loader for
 * its next page. Returning from the new-post screen and pulling to refresh both restart from
 * offset 0.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.adapter.MSrecyclerAdapter;
import com.altadex.wyxg.app.xieci.engine.entity.PostDetails;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.lib.rv.LoadMoreWrapper;
import com.altadex.wyxg.lib.rv.PagedLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import java.util.ArrayList;

public class MusicScenceActivity
        extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener,
        LoadMoreWrapper.OnLoadMoreListener {

    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.header_root)
    RelativeLayout headerRoot;
    @Bind(R.id.lv_music_scene)
    RecyclerView lvMusicScene;
    ArrayList<PostDetails> posts;
    @Bind(R.id.srf_music_scene)
    SwipeRefreshLayout srfMusicScene;
    @Bind(R.id.iv_music_scene_post)
    ImageView ivPost;
    MSrecyclerAdapter adapter;

    private Handler handler = new Handler();
    boolean loading;
    private ChannelFooterView footerView;
    private PagedLoader postLoader;
    private LoadMoreWrapper loadMoreWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound fields in it.
        // initViews must run before loadPosts, because each loader is handed footerView, which is
        // created there.
        setContentView(R.layout.fragment_music_scene);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        loadPosts();

    }

    private void initViews() {
        srfMusicScene.setOnRefreshListener(this);
        srfMusicScene.setColorSchemeResources(R.color.theme_color);
        adapter = new MSrecyclerAdapter(MusicScenceActivity.this);

        //创建装饰类
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        footerView = new ChannelFooterView(MusicScenceActivity.this);
        loadMoreWrapper.addFooterView(footerView);
        // Registers onLoadMore below as the wrapper's load-more callback.
        loadMoreWrapper.setOnLoadMoreListener(this);

        lvMusicScene.setLayoutManager(new LinearLayoutManager(MusicScenceActivity.this,LinearLayoutManager.VERTICAL,false));
        lvMusicScene.setAdapter(loadMoreWrapper);
    }

    private void initTitleBar() {
        drawerTitle.setText("乐谈");
        drawerRightMenu.setVisibility(View.GONE);
    }

    @OnClick({R.id.drawer_left_menu, R.id.iv_music_scene_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left_menu:
                this.finish();
                break;
            case R.id.iv_music_scene_post:
                startActivityForResult(new Intent(MusicScenceActivity.this, NewPost.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and requestCode are not checked, so the list reloads from the first page
        // whether the new post was sent or the screen was cancelled.
        loadPosts();
    }

    private void loadPosts() {
        // The old loader is cancelled before it is replaced, so only the newest loader is live.
        if (postLoader != null) {
            postLoader.cancel();
        }
        postLoader = new MusicSceneLoader(this, footerView);
        postLoader.url = "https://service.lyrics-app.example/core/home/data/getPosts";

        // Each reload starts at offset 0 with pages of 5 posts. Later pages come from loadNextPage
        // on this same loader.
        postLoader.offset = 0;
        postLoader.pageSize = 5;
        postLoader.load();
    }


    @Override
    public void onRefresh() {
        // The delayed task runs on the main thread 3000 ms later, whether or not the reload has
        // finished by then.
        handler.postDelayed(new StopRefreshRunnable(MusicScenceActivity.this), 3000);
        loadPosts();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onLoadMore() {
        // postLoader is null only before the first loadPosts call in onCreate.
        if (postLoader != null) {
            postLoader.loadNextPage();
        }
    }


}
