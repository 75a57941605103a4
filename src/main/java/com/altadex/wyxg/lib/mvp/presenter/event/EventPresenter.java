/*
 * Forwards the base presenter's attach, detach and reset hooks one-to-one and adds no state of its
 * own. createView is declared abstract again, so every concrete subclass must supply its view.
 */
package com.altadex.wyxg.lib.mvp.presenter.event;

import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;

/**
 * Presenter fed by bus events, whose subclasses name the view hooks
 * onPresenterAttached/onPresenterDetached/onRelease.
 */
public abstract class EventPresenter<V extends ViewCallback> extends BasePresenter<V> {

    @Override
    protected void onViewAttached(V view) {
        onPresenterAttached(view);
    }

    @Override
    protected void onViewDetached(V view) {
        onPresenterDetached(view);
    }

    @Override
    protected void onReset() {
        onRelease();
    }

    protected abstract void onPresenterAttached(V view);

    protected abstract void onPresenterDetached(V view);

    @Override
    public abstract V createView();

    protected abstract void onRelease();
}
