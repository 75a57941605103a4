/*
 * Empty BaseNavigator subclass; all its behaviour is inherited from the base.
 */
package com.altadex.wyxg.app.xieci.presenter.navigator;

import com.altadex.wyxg.lib.mvp.presenter.navigator.BaseNavigator;

public class HomeNavigator extends BaseNavigator {
}
