/*
 * Hosts the home page list, a vertical RecyclerView fed by HomePageAdapter inside a
 * pull-to-refresh layout. Once the view exists, it posts StartRefreshTask to show the spinner,
 * installs the adapter and asks HomePresenter to refresh. The presenter hands the floors back
 * through the HomeView interface to showFloors. A pull to refresh only schedules StopRefreshTask
 * three seconds later to hide the spinner; it does not reload data.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.HomePresenter;
import com.altadex.wyxg.app.homeV2.HomePresenterBase;
import com.altadex.wyxg.app.homeV2.HomeView;
import com.altadex.wyxg.app.homeV2.adapter.HomePageAdapter;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;

import java.util.List;

public class HomePageFragment extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener, HomeView {
    @Bind(R.id.home_page_recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.home_page_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private HomePageAdapter adapter;

    /**
     * The base fragment obtains its model and presenter through these hooks. They delegate to
     * newModel and newPresenter, so a subclass can swap either one by overriding those.
     */
    @Override
    protected Object createModel() {
        return newModel();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public HomePageFragment() {
    }

    public static HomePageFragment newInstance() {
        Bundle bundle = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected HomePresenter newPresenter() {
        return new HomePresenter();
    }

    protected HomePresenterBase newModel() {
        return new HomePresenterBase();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_v2;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        // Posting runs the task after this method returns. The task then calls onRefresh, which
        // schedules the spinner's stop.
        refreshLayout.post(new StartRefreshTask(this));
        adapter = new HomePageAdapter(context);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ((HomePresenter) getPresenter()).refresh();
    }

    @Override
    public void showFloors(List<HomePageBaseEntity> floors) {
        adapter.setItems(floors);
    }

    @Override
    public void onRefresh() {
        // handler comes from the base fragment. onDetach clears its queue, so a pending stop task
        // does not run on a detached fragment.
        handler.postDelayed(new StopRefreshTask(this), 3000);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        handler.removeCallbacksAndMessages(null);
    }
}
