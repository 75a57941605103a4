package com.altadex.wyxg.lib.mvp.presenter.base;

/**
 * Common base type for presenters.
 */
public abstract class BasePresenter {
}
