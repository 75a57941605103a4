/*
 * Presents the home page. refresh starts a full floor load through its HomeDataLoader, and each
 * EventBus update that a reply posts reaches onEventMainThread, which hands the floor list to the
 * attached view.
 */
package com.altadex.wyxg.app.homeV2;

import com.altadex.wyxg.app.homeV2.common.response.HomePageResponse;
import com.altadex.wyxg.lib.mvp.presenter.event.EventPresenter;

/**
 * Description：首页主持器
 */
public class HomePresenter extends EventPresenter<HomeView> {

    private HomeDataLoader loader;

    public HomePresenter() {
        loader = new HomeDataLoader();
    }

    @Override
    protected void onPresenterAttached(HomeView homeView) {

    }

    @Override
    protected void onPresenterDetached(HomeView homeView) {

    }

    @Override
    public HomeView createView() {
        return null;
    }

    @Override
    protected void onRelease() {

    }

    public void refresh() {
        loader.loadFloors();
    }

    /**
     * EventBus delivers this on the main thread, and only responses keyed as floor updates reach
     * showFloors.
     */
    public void onEventMainThread(HomePageResponse response) {
        super.onEventMainThread(response);
        if ("TYPE_UPDATA_FLOORS".equals(response.getKey())) {
            getView().showFloors(response.items);
        }
    }
}
