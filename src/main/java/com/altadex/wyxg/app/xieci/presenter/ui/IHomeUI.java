/*
 * Lists the callbacks a home screen view exposes to its presenter: drawer control, footer
 * visibility and moving on to music playback.
 */
package com.altadex.wyxg.app.xieci.presenter.ui;

import com.altadex.wyxg.lib.mvp.presenter.UI.IBaseUI;

public interface IHomeUI extends IBaseUI {
    void onPlayArrayPressed();
    void disableDrawer();
    void enableDrawer();
    void toggleDrawer();
    void showFooter();
    void dismissFooter();
    void onDrawerBtnClick(String tag);
    void nextToMusic();
}
