/*
 * Declares refreshMusicConfig, which MusicConfigPresenter calls on a config-change event.
 */
package com.altadex.wyxg.app.xieci.view;

import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;

public interface MusicConfigView extends ViewCallback {

    void refreshMusicConfig();

}
