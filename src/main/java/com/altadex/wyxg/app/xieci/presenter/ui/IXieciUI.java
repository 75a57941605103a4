/*
 * Declares the lyric-writing view contract; checkGeci returns a boolean verdict the presenter can
 * query.
 */
package com.altadex.wyxg.app.xieci.presenter.ui;

import com.altadex.wyxg.lib.mvp.presenter.UI.IBaseUI;

/**
 * 
 * 功能描述 写词UI接口
 */

public interface IXieciUI extends IBaseUI {

	boolean checkGeci();
}
