package com.altadex.wyxg.lib.mvp.presenter.base;

/**
 * Type that the MVP screens' presenter factories return.
 */
public interface MvpPresenter {
}
