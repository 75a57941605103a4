/*
 * Asks MusicConfigView to refresh when an EVENT_TYPE_CHANGE_MUSIC_CONFIG event arrives and a view
 * is bound. bindView and unbindView cast the view to MusicConfigView before forwarding to empty
 * hooks. getUiView returns getConfigView, which is null in this class.
 */
package com.altadex.wyxg.app.xieci.presenter;

import com.altadex.wyxg.app.xieci.view.MusicConfigView;
import com.altadex.wyxg.lib.mvp.request.RequestData;
import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;
import com.altadex.wyxg.lib.mvp.presenter.core.BasePresenter;

public class MusicConfigPresenter extends BasePresenter {
    @Override
    protected void bindView(ViewCallback toBindView) {
        onBindView((MusicConfigView) toBindView);
    }

    @Override
    protected void unbindView(ViewCallback toUnbindView) {
        onUnbindView((MusicConfigView) toUnbindView);
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public ViewCallback getUiView() {
        return getConfigView();
    }

    public MusicConfigView getConfigView(){
        return null;
    }

    protected void onBindView(MusicConfigView view){

    }

    protected void onUnbindView(MusicConfigView view){

    }

    @Override
    public void onEventMainThread(RequestData event) {
        super.onEventMainThread(event);
        // Comparing from the constant side tolerates a null key. The getView check skips the
        // refresh while no view is bound.
        if ("EVENT_TYPE_CHANGE_MUSIC_CONFIG".equals(event.getKey())
                && getView() != null
                ){
            MusicConfigView view = (MusicConfigView) getView();
            view.refreshMusicConfig();
        }
    }
}
