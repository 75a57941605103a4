/*
 * Makes the play screen's play button visible when run, the opposite of the hiding done on
 * progress updates.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

class ShowMusicPlayButtonTask implements Runnable {
    final PlayFragment fragment;

    ShowMusicPlayButtonTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 显示播放按钮
        if (fragment.btnMusicPlay != null) {
            fragment.btnMusicPlay.setVisibility(View.VISIBLE);
        }
    }
}
