/*
 * Shows one paged song list whose source is chosen by the PARAM_TYPE argument. When the view is
 * created, configureFromArguments sets the request address, start offset, extra params and tag
 * visibility. onViewCreated then builds the adapter and a LoadMoreWrapper with a footer, and
 * starts the first page. Each first-page load replaces the LatestPageLoader, whether it comes from
 * creation, pull-to-refresh or an EVENT_REFRESH bus event. Scrolling to the end asks the current
 * loader for more, and the loader writes results back into the adapter.
 */
package com.altadex.wyxg.app.latest;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.lib.mvp.request.RequestData;
import com.altadex.wyxg.lib.rv.LoadMoreWrapper;
import com.altadex.wyxg.lib.rv.PageLoader;
import com.altadex.wyxg.utils.ChannelFooterView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class LatestFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreWrapper.OnLoadMoreListener {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    LatestAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private PageLoader loader;
    private ChannelFooterView footer;

    private String url;
    /**
     * Starting offset handed to each new loader; it is zero except for type 2.
     */
    private int offset;
    /**
     * Extra request params copied into every new loader; only type 5 adds gedan_id.
     */
    private HashMap<String,String> params;
    private String gedanId;
    private boolean showTags=true;

    /**
     * Read by LatestPageLoader to pick the reply format.
     */
    int type;

    public static LatestFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_TYPE", type);
        LatestFragment f = new LatestFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while its view exists, so an event
        // can arrive with no view; LatestPageLoader then skips list updates because recyclerView
        // is null.
        EventBus.getDefault().register(this);
        params=new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(RequestData data) {
        if ("EVENT_REFRESH".equals(data.getKey())) {
            loadFirstPage();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        ButterKnife.bind(this, view);
        // Runs before onViewCreated, which reads showTags and starts a load using url and params.
        configureFromArguments();
        return view;
    }

    private void configureFromArguments(){
        type=getArguments().getInt("PARAM_TYPE");

        switch (type){
            case 0:
                url = "https://service.lyricapp.example/core/home/data/getZuixin";
                break;
            case 1:
                url = "https://service.lyricapp.example/core/home/data/getTuijian";
                break;
            case 2:
                url = "https://service.lyricapp.example/core/home/data/getTuijian";
                // Same address as type 1, but paging starts at 36.
                offset = 36;
                break;
            case 4:
                url = "https://service.lyricapp.example/core/home/data/getSingTuijian";
                break;
            case 5:
                url="https://service.lyricapp.example/core/home/data/getGedanSong";
                gedanId=getArguments().getString("PARAM_GEDAN_ID");
                params.put("gedan_id",gedanId);
                break;
            case 6:
                url="https://service.lyricapp.example/core/home/data/getZuixinChang";
                // Types 6 and 7 hide the tag icon on every row.
                showTags=false;
                break;
            case 7:
                url="https://service.lyricapp.example/core/home/data/getZuixinGai";
                showTags=false;
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LatestAdapter();
        // Must be set before any holder is created; see LatestAdapter.
        adapter.showTags=showTags;
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setOnLoadMoreListener(this);
        footer = new ChannelFooterView(hostActivity);
        loadMoreWrapper.setLoadMoreView(footer);
        // The wrapper, not the adapter, is the view's adapter, so loaders notify both.
        recyclerView.setAdapter(loadMoreWrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.theme_color);

        loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        if (loader != null)
            loader.loadMore();
    }

    @Override
    public void onRefresh() {
        // Stops the spinner after 3 seconds whether or not the load has finished.
        handler.postDelayed(new RefreshStopper(this), 3 * 1000);
        loadFirstPage();
    }

    public void loadFirstPage() {
        // The previous loader is cancelled before it is replaced; onLoadMore always talks to the
        // current one.
        if (loader != null)
            loader.cancel();

        loader = new LatestPageLoader(this, footer);
        loader.url = this.url;
        loader.offset = this.offset;
        // Ten songs per request.
        loader.pageSize = 10;
        loader.params.putAll(this.params);
        loader.load();
    }
}
