/*
 * Shows posts in a vertical RecyclerView that supports pull to refresh and paging, under a header
 * bar. onViewCreated fills the header, wraps the post adapter in a LoadMoreWrapper with a footer
 * view, and then loads the first page. A refresh, a return from the NewPost activity and the first
 * load all call loadPosts, which replaces the shared postLoader with a new one starting at offset
 * zero. Reaching the end of the list calls loadMore on the current loader. Tapping the menu icon
 * posts a drawer-toggle event on the default EventBus.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.adapter.MSrecyclerAdapter;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.engine.entity.PostDetails;
import com.altadex.wyxg.app.xieci.view.activity.NewPost;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.lib.rv.LoadMoreWrapper;
import com.altadex.wyxg.lib.rv.PagedLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MusicSceneFragment extends BaseMvpFragment
	implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
	AdapterView.OnItemClickListener, LoadMoreWrapper.OnLoadMoreListener{
	// fields
	@Bind(R.id.drawer_title)
	TextView drawerTitle;
	@Bind(R.id.drawer_left_menu)
	ImageView drawerLeftMenu;
	@Bind(R.id.drawer_right_menu)
	TextView drawerRightMenu;
	@Bind(R.id.header_root)
	RelativeLayout headerRoot;

	@Bind(R.id.lv_music_scene)
	RecyclerView lvMusicScene;
	@Bind(R.id.srf_music_scene)
	SwipeRefreshLayout srfMusicScene;
	@Bind(R.id.iv_music_scene_post)
	ImageView ivPost;

	ArrayList<PostDetails> posts;
    boolean loading;
    /**
     * Holds the newest loader: loadPosts cancels the previous one before replacing it, so
     * onLoadMore always drives the most recent load.
     */
    private PagedLoader postLoader;
    private ChannelFooterView footerView;
	private LoadMoreWrapper loadMoreAdapter;
	MSrecyclerAdapter postAdapter;

	// fields end


	// constructor
	public MusicSceneFragment() {}
	/**
	 * Sets an empty Bundle as the fragment's arguments.
	 */
	public static MusicSceneFragment newInstance() {
		Bundle args = new Bundle();
		MusicSceneFragment fragment = new MusicSceneFragment();
		fragment.setArguments(args);
		return fragment;
	}
	// constructor end

	// view
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_music_scene;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The order matters: initRecyclerView creates footerView, and loadPosts passes that footer
		// to the loader, so loading first would hand the loader a null footer.
		initDrawer();
		initRecyclerView();
		loadPosts();
	}
	private void initRecyclerView() {
		srfMusicScene.setOnRefreshListener(this);
		srfMusicScene.setColorSchemeResources(R.color.theme_color);
		postAdapter = new MSrecyclerAdapter(getContext());
		// The RecyclerView shows loadMoreAdapter, which wraps postAdapter, adds footerView at the
		// end and reports load-more requests to this fragment.
		loadMoreAdapter = new LoadMoreWrapper(postAdapter);
		footerView = new ChannelFooterView(getContext());
		loadMoreAdapter.setLoadMoreView(footerView);
		loadMoreAdapter.setOnLoadMoreListener(this);
		lvMusicScene.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
		lvMusicScene.setAdapter(loadMoreAdapter);
	}
	private void initDrawer() {
		drawerTitle.setText("乐谈");
		drawerLeftMenu.setImageResource(R.drawable.drawer_menu);
		drawerRightMenu.setVisibility(View.GONE);
	}

	@OnClick({R.id.drawer_left_menu, R.id.iv_music_scene_post})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.drawer_left_menu:
				// The drawer toggle is sent as an ApiException that carries the event-type string
				// and is posted on the default EventBus, not through a direct call.
				EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
				break;
			case R.id.iv_music_scene_post:
				// Request code 1; onActivityResult reloads the list whatever request or result
				// code comes back.
				startActivityForResult(new Intent(getActivity(), NewPost.class), 1);
				break;
		}
	}
	// view end

	// logic
	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
	@Override
	protected Object createModel() {
		return null;
	}

	@Override
	public void showLoading() {
	}
	@Override
	public void hideLoading() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads from the first page for every result, including when the composer is cancelled.
		super.onActivityResult(requestCode, resultCode, data);
		// 更新列表
		loadPosts();
	}

	/**
	 * A MusicSceneRefreshStopRunnable holding this fragment is queued on handler to run 3000 ms
	 * later, so its timing does not depend on when the load finishes, and the reload starts right
	 * away.
	 */
	@Override
	public void onRefresh() {
		// 结束刷新
		handler.postDelayed(new MusicSceneRefreshStopRunnable(this), 3000L);
		// 任务
		loadPosts();
	}

	/**
	 * Each call starts over at offset 0 with a page size of 5, so the first request covers items 0
	 * to 4; the following pages come from loadMore on the same loader.
	 */
	private void loadPosts() {
		if (postLoader != null) {
			postLoader.cancel();
		}
		postLoader = new MusicSceneLoadCallback(this, footerView);
		postLoader.url = "https://service.lyrics-app.example/core/home/data/getPosts";
		postLoader.offset = 0;
		postLoader.pageSize = 5;
		postLoader.load();
	}

	/**
	 * Does nothing before loadPosts has created the first loader.
	 */
	@Override
	public void onLoadMore() {
		if (postLoader != null) {
			postLoader.loadMore();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int
		visibleItemCount, int totalItemCount) {
	}
	// logic end
}
