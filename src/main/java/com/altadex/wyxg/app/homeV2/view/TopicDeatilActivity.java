/*
 * Shows the songs of one topic activity, named by the id, img and title intent extras. The songs
 * go in a RecyclerView whose adapter is wrapped by LoadMoreWrapper, which adds a footer and
 * load-more callbacks. loadSongs creates a fresh TopicListLoader for the first page and destroys
 * any earlier one, and onLoadMore asks the current loader for the next page. A pull to refresh
 * reloads from offset zero and posts RefreshStopTask to run three seconds later. The contribute
 * button opens XieciActivity with the activity id.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.adapter.TopicAdapter;
import com.altadex.wyxg.app.xieci.view.activity.XieciActivity;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.lib.rv.LoadMoreWrapper;
import com.altadex.wyxg.lib.rv.PagedLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import java.util.ArrayList;

public class TopicDeatilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreWrapper.OnLoadMoreListener {
    ImageView backButton;
    TextView titleView;
    RecyclerView recyclerView;
    RelativeLayout contributeLayout;
    SwipeRefreshLayout refreshLayout;

    ArrayList<String> items;
    TopicAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private ChannelFooterView footerView;
    private PagedLoader loader;

    /**
     * These start as empty strings, but getStringExtra returns null for a missing extra, so
     * onCreate can leave them null.
     */
    String activityId = "";
    String imageUrl = "";
    String activityTitle = "";

    private int page = 0;
    boolean canLoadMore = true;
    private boolean loading = false;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_topic_details);
        if(getIntent() != null) {
            activityId = getIntent().getStringExtra("id");
            imageUrl = getIntent().getStringExtra("img");
            activityTitle = getIntent().getStringExtra("title");
        }
        initViews();
    }
    //  初始化视图
    private void initViews() {
        backButton = (ImageView)findViewById(R.id.title_back);
        titleView = (TextView)findViewById(R.id.tv_topic_activity_detail);
        recyclerView = (RecyclerView)findViewById(R.id.rl_topic_recycler_view);
        contributeLayout = (RelativeLayout)findViewById(R.id.rl_contribute);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.srf_topic_details);

        titleView.setText(activityTitle);
        backButton.setOnClickListener(this);
        contributeLayout.setOnClickListener(this);
        adapter = new TopicAdapter(this);
        // The RecyclerView gets the wrapper rather than TopicAdapter, and the wrapper carries the
        // footer view set below.
        loadMoreWrapper =  new LoadMoreWrapper(adapter);
        loadMoreWrapper.setOnLoadMoreListener(this);
        footerView = new ChannelFooterView(this);
        loadMoreWrapper.setLoadMoreView(footerView);

        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(TopicDeatilActivity.this, LinearLayoutManager.VERTICAL, false));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);

        loadSongs();
    }

    /** 加载歌曲内容 */
    public void loadSongs() {
        // A refresh replaces the loader, so the previous one is destroyed first, and onLoadMore
        // then reaches only the new one.
        if (loader != null) {
            loader.destroy();
        }
        // The loader gets the footer view and is configured field by field before load is called.
        // Offset 0 with pageSize 5 is the first page of five.
        loader = new TopicListLoader(this, footerView);
        loader.url = "https://service.lyricapp.example/core/home/data/getActivitySong";
        loader.offset = 0;
        loader.pageSize = 5;
        loader.activityId = activityId;
        loader.load();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回键
                onBackPressed();
                break;
            case R.id.rl_contribute://投稿
                Intent intent = new Intent(this, XieciActivity.class);
                intent.putExtra("activity_id", activityId);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // RefreshStopTask is posted on a fixed three-second timer, whenever the reload below
        // finishes.
        handler.postDelayed(new RefreshStopTask(this), 3000);
        loadSongs();
    }

    @Override
    public void onLoadMore() {
        // onCreate has already called loadSongs, so loader is normally set by now; the check
        // covers a callback that arrives before that.
        if (loader != null) {
            loader.loadMore();
        }
    }
}
