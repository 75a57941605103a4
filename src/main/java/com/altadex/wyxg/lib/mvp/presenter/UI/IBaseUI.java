/*
 * View contract a presenter drives: progress display, messages, and a retain flag.
 */
package com.altadex.wyxg.lib.mvp.presenter.UI;

public interface IBaseUI {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    boolean isRetain();
}
