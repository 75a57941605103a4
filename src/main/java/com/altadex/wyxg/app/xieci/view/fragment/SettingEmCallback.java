/*
 * Hyphenate SDK callback for the settings screen in which success, error and progress reports are
 * all ignored.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.hyphenate.EMCallBack;

class SettingEmCallback implements EMCallBack {
    final SettingFragment fragment;

    SettingEmCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onProgress(int i, String s) {
    }
}
