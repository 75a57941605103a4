/*
 * Turns main-thread events into screen changes on the attached footer UI: a back-to-xieci event
 * calls backToXieciUi, a next-to-music event calls toPlayMusicUi, and null or other events do
 * nothing here. The attach, suspend and detach hooks are empty, so this class keeps no state of
 * its own.
 */
package com.altadex.wyxg.app.xieci.presenter.presenter;

import android.support.annotation.NonNull;

import com.altadex.wyxg.app.xieci.presenter.ui.IHomeFooterUI;
import com.altadex.wyxg.lib.mvp.common.constants.BaseEvent;
import com.altadex.wyxg.lib.mvp.presenter.presenter.BasePresenter;

public class HomeFooterPresenter extends BasePresenter<IHomeFooterUI> {

    @Override
    @NonNull
    public IHomeFooterUI getNullUI() {
        return null;
    }

    @Override
    protected void onAttach(IHomeFooterUI iHomeFooterUI) {

    }

    @Override
    protected void onSuspend() {
    }

    @Override
    protected void onDetach(IHomeFooterUI iHomeFooterUI) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // The base class receives every event, null included, before the null check below.
        super.onEventMainThread(event);
        if (event == null){
            return;
        }
        // Type strings must match exactly, including case; any other type takes no action.
        switch (event.getType()){
            case "EVENT_TYPE_BACK_TO_XIECI":
                getUI().backToXieciUi();
                break;
            case "EVENT_TYPE_NEXT_TO_MUSIC":
                getUI().toPlayMusicUi();
                break;
        }
    }
}
