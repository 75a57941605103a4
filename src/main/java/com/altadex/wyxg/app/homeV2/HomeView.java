/*
 * View contract the home presenter uses to hand over the ordered floor list for display.
 */
package com.altadex.wyxg.app.homeV2;

import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;

import java.util.List;

/**
 * Description：首页界面协约
 */
public interface HomeView extends ViewCallback {
    void showFloors(List<HomePageBaseEntity> items);
}
