/*
 * Click handler that moves focus to the lyric line's userInput field when its view is tapped.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

class LyricClickListener implements View.OnClickListener {
    final ZyLyricLine lyricLine;

    LyricClickListener(ZyLyricLine lyricLine) {
        this.lyricLine = lyricLine;
    }

    @Override
    public void onClick(View view) {
        lyricLine.userInput.requestFocus();
    }
}
