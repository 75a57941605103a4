/*
 * Presenter for the play activity; it only shows or hides a progress indicator in response to the
 * two progress events. It is typed on IBaseUI, but getNullUI returns the narrower IPlayUI, which
 * Java allows because of covariant return types.
 */
package com.altadex.wyxg.app.xieci.presenter.presenter;

import android.support.annotation.NonNull;

import com.altadex.wyxg.app.xieci.common.constants.XieciEvent;
import com.altadex.wyxg.app.xieci.presenter.ui.IPlayUI;
import com.altadex.wyxg.lib.mvp.common.constants.BaseEvent;
import com.altadex.wyxg.lib.mvp.presenter.UI.IBaseUI;
import com.altadex.wyxg.lib.mvp.presenter.presenter.BasePresenter;

public class PlayActivityPresenter extends BasePresenter<IBaseUI> {

    @Override
    @NonNull
    public IPlayUI getNullUI() {
        return null;
    }

    @Override
    protected void onAttach(IBaseUI applicationUI) {

    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onDetach(IBaseUI applicationUI) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);

        // The comparison calls equals on the constant, so an event with a null type matches
        // neither branch.
        if(XieciEvent.EVNET_TYPE_SHOW_PROGRESS.equals(event.getType())){
            getUI().showProgress();
        } else if(XieciEvent.EVENT_TYPE_DISMISS_PROGRESS.equals(event.getType())){
            getUI().hideProgress();
        }
    }
}
