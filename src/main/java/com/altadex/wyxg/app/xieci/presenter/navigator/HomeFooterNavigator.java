/*
 * Declares the home footer's navigator, adding nothing to what BaseNavigator provides.
 */
package com.altadex.wyxg.app.xieci.presenter.navigator;

import com.altadex.wyxg.lib.mvp.presenter.navigator.BaseNavigator;

public class HomeFooterNavigator extends BaseNavigator {
}
