/*
 * Declares the two navigation callbacks that a home footer view must offer.
 */
package com.altadex.wyxg.app.xieci.presenter.ui;

import com.altadex.wyxg.lib.mvp.presenter.UI.IBaseUI;

public interface IHomeFooterUI extends IBaseUI {
    void toPlayMusicUi();
    void backToXieciUi();
}
