/*
 * Turns bus events into DrawerView calls: onEventMainThread switches on the event key and calls
 * the matching view method. It passes the event value only for EVENT_TYPE_DRAWER_BUTTON. bindView
 * and unbindView cast the generic view to DrawerView before forwarding to hooks that do nothing
 * here. getUiView returns getDrawerView, which is null in this class unless a subclass overrides
 * it.
 */
package com.altadex.wyxg.app.xieci.presenter;

import com.altadex.wyxg.app.xieci.view.DrawerView;
import com.altadex.wyxg.lib.mvp.request.RequestData;
import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;
import com.altadex.wyxg.lib.mvp.presenter.core.BasePresenter;

public class DrawerPresenter extends BasePresenter {

    /**
     * The bound view must implement DrawerView, or the cast throws ClassCastException.
     */
    @Override
    protected void bindView(ViewCallback toBindView) {
        onBindView((DrawerView) toBindView);
    }

    @Override
    protected void unbindView(ViewCallback toUnbindView) {
        onUnbindView((DrawerView) toUnbindView);
    }

    @Override
    protected void onDestroy() {

    }

    public DrawerView getDrawerView(){
        return null;
    }

    protected void onBindView(DrawerView view){

    }

    protected void onUnbindView(DrawerView view){

    }

    @Override
    public ViewCallback getUiView() {
        return getDrawerView();
    }

    @Override
    public void onEventMainThread(RequestData event) {
        super.onEventMainThread(event);
        // Runs after the superclass handling, so only the drawer dispatch is skipped for a null
        // event.
        if (event == null){
            return;
        }
        // Each key maps to exactly one view call; keys not listed do nothing.
        switch (event.getKey()){
            case "EVENT_TYPE_DISMISS_SOFT_INPUT":
                ((DrawerView) getView()).hideSoftInput();
                break;
            case "EVENT_TYPE_SHOW_SOFT_INPUT":
                ((DrawerView) getView()).showSoftInput();
                break;
            case "EVENT_TYPE_NEXT_TO_MUSIC":
                ((DrawerView) getView()).nextMusic();
                break;
            case "EVENT_TYPE_PLAY_BACK_ARRAY":
                ((DrawerView) getView()).playBackArray();
                break;
            case "EVENT_TYPE_TOGGLE_DRAWER":
                ((DrawerView) getView()).toggleDrawer();
                break;
            case "EVENT_TYPE_DRAWER_BUTTON":
                DrawerView view = (DrawerView) getView();
                view.showMessage(event.getValue());
                break;
            case "EVENT_TYPE_DISABLE_DRAWER":
                ((DrawerView) getView()).disableDrawer();
                break;
            case "EVENT_TYPE_ENABLE_DRAWER":
                ((DrawerView) getView()).enableDrawer();
                break;
        }
    }
}
