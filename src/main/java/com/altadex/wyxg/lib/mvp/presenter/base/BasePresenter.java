package com.altadex.wyxg.lib.mvp.presenter.base;

import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;

/**
 * Common base type for presenters: the view handling and bus registration of base2, with hooks
 * that do nothing, so plain models can extend it as it is.
 */
public class BasePresenter<V extends ViewCallback> extends com.altadex.wyxg.lib.mvp.presenter.base2.BasePresenter<V>
        implements MvpPresenter {

    @Override
    protected void onViewAttached(V view) {
    }

    @Override
    protected void onReset() {
    }

    @Override
    protected void onViewDetached(V view) {
    }

    @Override
    public V createView() {
        return null;
    }
}
