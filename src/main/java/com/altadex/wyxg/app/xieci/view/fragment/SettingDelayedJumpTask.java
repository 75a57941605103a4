/*
 * Runnable that opens the user info page from the settings fragment's activity once it is run.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.app.jump.PageJumper;

class SettingDelayedJumpTask implements Runnable {
    final SettingFragment fragment;

    SettingDelayedJumpTask(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PageJumper.openUserInfo(fragment.activity);
    }
}
