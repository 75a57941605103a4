/*
 * Presenter for the lyric-writing screen. When the finish event arrives, it asks the UI to check
 * the lyrics through checkGeci.
 */
package com.altadex.wyxg.app.xieci.presenter.presenter;

import android.support.annotation.NonNull;

import com.altadex.wyxg.app.xieci.common.constants.XieciEvent;
import com.altadex.wyxg.app.xieci.presenter.ui.IXieciUI;
import com.altadex.wyxg.lib.mvp.common.constants.BaseEvent;
import com.altadex.wyxg.lib.mvp.presenter.presenter.BasePresenter;

public class XieciPresenter extends BasePresenter<IXieciUI> {

    @Override
    @NonNull
    public IXieciUI getNullUI() {
        return null;
    }

    @Override
    protected void onAttach(IXieciUI applicationUI) {

    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onDetach(IXieciUI applicationUI) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);

        if(null != event) {
            // This is a String switch, so a null type throws here. Only EVENT_TYPE_FINISH_XIECI
            // has a case, and any other type falls through with no effect.
            switch (event.getType()) {
                case XieciEvent.EVENT_TYPE_FINISH_XIECI:
                    getUI().checkGeci();
                    break;
            }
        }
    }
}
