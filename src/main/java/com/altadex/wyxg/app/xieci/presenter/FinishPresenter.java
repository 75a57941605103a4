/*
 * Calls FinishView.canFinish when an EVENT_TYPE_FINISH_XIECI event arrives and ignores every other
 * key. bindView and unbindView cast the view to FinishView before forwarding to empty hooks.
 * getUiView returns getFinishView, which is null in this class.
 */
package com.altadex.wyxg.app.xieci.presenter;

import com.altadex.wyxg.app.xieci.view.FinishView;
import com.altadex.wyxg.lib.mvp.request.RequestData;
import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;
import com.altadex.wyxg.lib.mvp.presenter.core.BasePresenter;

public class FinishPresenter extends BasePresenter {
    /**
     * The bound view must implement FinishView, or the cast throws ClassCastException.
     */
    @Override
    protected void bindView(ViewCallback toBindView) {
        onBindView((FinishView) toBindView);
    }

    @Override
    protected void unbindView(ViewCallback toUnbindView) {
        onUnbindView((FinishView) toUnbindView);
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public ViewCallback getUiView() {
        return getFinishView();
    }

    public FinishView getFinishView(){
        return null;
    }

    protected void onBindView(FinishView view){

    }

    protected void onUnbindView(FinishView view){

    }

    @Override
    public void onEventMainThread(RequestData event) {
        super.onEventMainThread(event);
        if (event == null){
            return;
        }
        switch (event.getKey()){
            // The boolean that canFinish returns is not used here.
            case "EVENT_TYPE_FINISH_XIECI":{
                FinishView view = (FinishView) getView();
                view.canFinish();
            }
        }
    }
}
