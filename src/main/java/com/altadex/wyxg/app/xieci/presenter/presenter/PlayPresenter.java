/*
 * Presenter for the play screen. It listens for a single bus event: a music configuration change,
 * which it forwards to IPlayUI.onChangeMusicConfig.
 */
package com.altadex.wyxg.app.xieci.presenter.presenter;

import android.support.annotation.NonNull;

import com.altadex.wyxg.app.xieci.common.constants.XieciEvent;
import com.altadex.wyxg.app.xieci.presenter.ui.IPlayUI;
import com.altadex.wyxg.lib.mvp.common.constants.BaseEvent;
import com.altadex.wyxg.lib.mvp.presenter.presenter.BasePresenter;

public class PlayPresenter extends BasePresenter<IPlayUI> {

    @Override
    @NonNull
    public IPlayUI getNullUI() {
        return null;
    }

    @Override
    protected void onAttach(IPlayUI applicationUI) {

    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onDetach(IPlayUI applicationUI) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);

        // Calling equals on the constant means a null type is simply ignored; every other type is
        // ignored too.
        if(XieciEvent.EVENT_TYPE_CHANGE_MUSIC_CONFIG.equals(event.getType())){
            getUI().onChangeMusicConfig();
        }
    }
}
