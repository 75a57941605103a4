/*
 * Marks the home page view type for the shared MVP base without adding methods.
 */
package com.altadex.wyxg.app.xieci.presenter.ui;

import com.altadex.wyxg.lib.mvp.presenter.UI.IBaseUI;

public interface IHomePageUI extends IBaseUI {
}
