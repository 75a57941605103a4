/*
 * Loading-indicator callbacks that presenter views must implement.
 */
package com.altadex.wyxg.lib.mvp.presenter.UI;

public interface ViewCallback {
	public void showLoading();
	public void hideLoading();
}
