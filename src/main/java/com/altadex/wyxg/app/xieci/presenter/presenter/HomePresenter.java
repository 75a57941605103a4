/*
 * Presenter for the main screen: it turns bus events into calls on IHomeUI, covering the footer,
 * moving on to the music screen, playback and the drawer. Its lifecycle hooks do nothing, and all
 * its behaviour is in onEventMainThread.
 */
package com.altadex.wyxg.app.xieci.presenter.presenter;

import android.support.annotation.NonNull;

import com.altadex.wyxg.app.xieci.common.constants.XieciEvent;
import com.altadex.wyxg.app.xieci.presenter.ui.IHomeUI;
import com.altadex.wyxg.lib.mvp.common.constants.BaseEvent;
import com.altadex.wyxg.lib.mvp.presenter.presenter.BasePresenter;

public class HomePresenter extends BasePresenter<IHomeUI> {

    @Override
    @NonNull
    public IHomeUI getNullUI() {
        return null;
    }

    @Override
    protected void onAttach(IHomeUI applicationUI) {

    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onDetach(IHomeUI applicationUI) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // The base handler runs first, before any screen-specific reaction.
        super.onEventMainThread(event);

        if(null != event) {
            // This is a String switch, so an event whose type is null throws NullPointerException
            // here. Types with no case, such as EVENT_TYPE_FINISH_XIECI, are ignored by this
            // presenter.
            switch (event.getType()) {
                // When the soft keyboard is shown the footer is hidden, and the next case reverses
                // this.
                case XieciEvent.EVENT_TYPE_SHOW_SOFT_INPUT:
                    getUI().dismissFooter();
                    break;

                case XieciEvent.EVENT_TYPE_DISMISS_SOFT_INPUT:
                    getUI().showFooter();
                    break;

                case XieciEvent.EVENT_TYPE_NEXT_TO_MUSIC:
                    getUI().nextToMusic();
                    break;

                case XieciEvent.EVENT_TYPE_PLAY_BACK_ARRAY:
                    getUI().onPlayArrayPressed();
                    break;

                case XieciEvent.EVENT_TYPE_TOGGLE_DRAWER:
                    getUI().toggleDrawer();
                    break;

                case XieciEvent.EVENT_TYPE_DRAWER_BUTTON:
                    // The event message is passed through as-is to say which drawer button was
                    // pressed.
                    getUI().onDrawerBtnClick(event.getMessage());
                    break;

                case XieciEvent.EVENT_TYPE_DISABLE_DRAWER:
                    getUI().disableDrawer();
                    break;

                case XieciEvent.EVENT_TYPE_ENABLE_DRAWER:
                    getUI().enableDrawer();
                    break;
            }
        }
    }
}
