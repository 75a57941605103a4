/*
 * Home page screen showing a two-column grid, with a looping image banner on top for type 0.
 * newInstance stores the type in the arguments, and onCreate reads it back. onViewCreated builds
 * the banner, adapter and grid layout, then gives the type and the recycler view to the
 * HomePresenter. showSongs, the HomeView callback, passes song lists to the adapter, so it must
 * not run before onViewCreated has built the adapter.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.app.xieci.mvp.model.HomeModel;
import com.altadex.wyxg.app.xieci.mvp.presenter.HomePresenter;
import com.altadex.wyxg.app.xieci.mvp.view.HomeView;
import com.altadex.wyxg.app.xieci.adapter.HomePageAdapter;
import com.altadex.wyxg.app.xieci.common.utils.MarginDecoration;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.MvpPresenter;
import com.altadex.wyxg.utils.ChannelFooterView;
import com.altadex.wyxg.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseMvpFragment implements OnItemClickListener,HomeView{
    @Bind(R.id.home_page_recycler_view)
    RecyclerView homePageRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    HomePageAdapter adapter;
    private ChannelFooterView footerView;
    private int homeType;

    @Override
    protected Object createModel() {
        return newModel();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // This needs the arguments set by newInstance; without them bundle is null and getInt
        // throws. A missing key yields 0, which later selects the banner variant.
        homeType = bundle.getInt("home_type",0);
    }

    /**
     * Protected factories let a subclass supply another presenter or model, while createPresenter
     * and createModel stay fixed.
     */
    protected HomePresenter newPresenter(){
        return new HomePresenter();
    }
    protected HomeModel newModel(){
        return new HomeModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // A swipe only shows the spinner: the posted runnable turns it off after 1000 ms.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        // The banner pages are six local drawable ids, shown in list order.
        List<Integer> networkImages=new ArrayList<Integer>();
        networkImages.add(R.drawable.channel_img1);
        networkImages.add(R.drawable.channel_img2);
        networkImages.add(R.drawable.channel_img3);
        networkImages.add(R.drawable.channel_img4);
        networkImages.add(R.drawable.channel_img5);
        networkImages.add(R.drawable.channel_img6);

        ConvenientBanner convenientBanner = new ConvenientBanner(getActivity());
        // Height and bottom padding both go through ScreenUtils.toPx, from 340 and 30 before
        // conversion.
        convenientBanner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ScreenUtils.toPx(340)));
        convenientBanner.setPadding(0,0,0,ScreenUtils.toPx(30));
        // The banner wraps from the last page back to the first and advances every 3000 ms.
        convenientBanner.setCanLoop(true);
        convenientBanner.startTurning(3000l);
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        },networkImages)
                .setPageIndicator(new int[]{R.drawable.home_point_normal, R.drawable.home_point_pressed});
        // Page taps arrive in onItemClick with the page index.
        convenientBanner.setOnItemClickListener(this);
        homePageRecyclerView.addItemDecoration(new MarginDecoration(2, ScreenUtils.toPx(20), ScreenUtils.toPx(20), ScreenUtils.toPx(30)));
        // Only type 0 gets the banner; any other type passes null, so the adapter is built without
        // it.
        if(homeType == 0){
            adapter = new HomePageAdapter(getActivity(),footerView,convenientBanner);
        }else{
            adapter = new HomePageAdapter(getActivity(),footerView,null);
        }
        homePageRecyclerView.setAdapter(adapter);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Category and footer items span the full width, and every other item type takes one
        // column. For example, with span count 2 a footer returns 2, while two ordinary items
        // share one row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // If no adapter exists yet, items fall back to the full span count.
                if (adapter == null)
                    return gridLayoutManager.getSpanCount();
                else if (adapter.getItemViewType(position) == HomePageAdapter.TYPE_CATEGORY
                        || adapter.getItemViewType(position) == HomePageAdapter.TYPE_FOOTER)
                    return gridLayoutManager.getSpanCount();
                else
                    return 1;
            }
        });
        // getPresenter can be cast to HomePresenter because createPresenter returns
        // newPresenter(). The type is passed before the recycler view is bound.
        homePageRecyclerView.setLayoutManager(gridLayoutManager);
        ((HomePresenter) getPresenter()).setHomeType(homeType);
        ((HomePresenter) getPresenter()).bindRecyclerView(homePageRecyclerView);
    }

    /**
     * This stores the type under "home_type", the key onCreate reads back, so fragments built this
     * way always carry arguments.
     */
    public static HomePageFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("home_type",type);
        HomePageFragment homePageFragment = new HomePageFragment();
        homePageFragment.setArguments(bundle);
        return homePageFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSongs(List<HomeSongEntity> entities) {
        // adapter exists only after onViewCreated, so an earlier call throws NullPointerException.
        adapter.setSongs(entities);
    }

    @Override
    public void onPageSelected(int index) {

    }

    @Override
    public void onItemClick(int index) {
        // Only the first banner page, index 0, opens WebActivity with a fixed url and title; taps
        // on the other five pages are ignored.
        switch (index){
            case 0:
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://www.lyricsapp.example/home/index/banner");
                intent.putExtra("title","青春毕业季");
                context.startActivity(intent);
                break;
        }
    }
}
