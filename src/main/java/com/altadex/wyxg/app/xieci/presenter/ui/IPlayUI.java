/*
 * Lets a presenter tell the play screen that the music configuration changed.
 */
package com.altadex.wyxg.app.xieci.presenter.ui;

import com.altadex.wyxg.lib.mvp.presenter.UI.IBaseUI;

public interface IPlayUI extends IBaseUI {
	void onChangeMusicConfig();
}
