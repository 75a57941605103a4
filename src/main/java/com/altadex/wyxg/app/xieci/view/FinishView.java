/*
 * Declares one check, canFinish, which FinishPresenter calls on its finish event.
 */
package com.altadex.wyxg.app.xieci.view;

import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;

public interface FinishView extends ViewCallback {
    boolean canFinish();
}
