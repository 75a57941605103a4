/*
 * Maps the base presenter's hooks onto differently named abstract methods, and implements the core
 * MvpPresenter. Its subclasses can therefore be returned by the screens' factories and pass their
 * BasePresenter check.
 */
package com.altadex.wyxg.lib.mvp.presenter.core;

import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;

/**
 * Presenter whose subclasses name the view hooks bindView/unbindView/onDestroy/getUiView.
 */
public abstract class BasePresenter<V extends ViewCallback> extends com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter<V>
        implements MvpPresenter {

    @Override
    protected void onViewAttached(V view) {
        bindView(view);
    }

    @Override
    protected void onViewDetached(V view) {
        unbindView(view);
    }

    @Override
    protected void onReset() {
        onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V createView() {
        // The cast is unchecked. A getUiView result that is not a V fails only where a caller uses
        // it as V.
        return (V) getUiView();
    }

    protected abstract void bindView(V view);

    protected abstract void unbindView(V view);

    protected abstract void onDestroy();

    public abstract ViewCallback getUiView();
}
