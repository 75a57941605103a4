/*
 * Declares an empty BasePresenter subclass that adds no state or behaviour.
 */
package com.altadex.wyxg.app.xieci.model;

import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;

public class DrawerModel extends BasePresenter {
}
