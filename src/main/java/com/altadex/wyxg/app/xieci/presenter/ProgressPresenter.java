/*
 * Shows or hides a loading indicator on the bound view when matching progress keys arrive on the
 * bus. Binding and unbinding do nothing here, and getUiView relays getProgressView, which returns
 * null in this class.
 */
package com.altadex.wyxg.app.xieci.presenter;

import com.altadex.wyxg.app.xieci.view.MusicConfigView;
import com.altadex.wyxg.lib.mvp.request.RequestData;
import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;
import com.altadex.wyxg.lib.mvp.presenter.core.BasePresenter;

/**
 * The ViewCallback type argument makes getView typed, so showLoading and hideLoading are called
 * without a cast.
 */
public class ProgressPresenter extends BasePresenter<ViewCallback> {

    public MusicConfigView getProgressView() {
        return null;
    }

    @Override
    protected void bindView(ViewCallback toBindView) {

    }

    @Override
    protected void unbindView(ViewCallback toUnbindView) {

    }


    @Override
    protected void onDestroy() {

    }

    @Override
    public ViewCallback getUiView() {
        return getProgressView();
    }

    @Override
    public void onEventMainThread(RequestData event) {
        super.onEventMainThread(event);
        // Keys are compared exactly from the constant side, so a null key matches neither branch
        // and is ignored.
        if ("EVNET_TYPE_SHOW_PROGRESS".equals(event.getKey())) {
            getView().showLoading();
        } else if ("EVENT_TYPE_DISMISS_PROGRESS".equals(event.getKey())) {
            getView().hideLoading();
        }
    }
}
