/*
 * Lists the UI actions DrawerPresenter calls from bus events: soft input, music playback, drawer
 * state and messages.
 */
package com.altadex.wyxg.app.xieci.view;

import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;

public interface DrawerView extends ViewCallback {
    void showMessage(String msg);

    void hideSoftInput();
    void showSoftInput();


    void nextMusic();

    void playBackArray();

    void toggleDrawer();

    void disableDrawer();
    void enableDrawer();
}
