package com.altadex.wyxg.lib.mvp.presenter.core;

/**
 * Presenter type of the core family.
 */
public interface MvpPresenter extends com.altadex.wyxg.lib.mvp.presenter.base.MvpPresenter {
}
