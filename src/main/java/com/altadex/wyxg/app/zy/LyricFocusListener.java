/*
 * Shows the lyric line's counterText while the watched view holds focus and removes it from layout
 * (GONE) once focus leaves.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

class LyricFocusListener implements View.OnFocusChangeListener {
    final ZyLyricLine lyricLine;

    LyricFocusListener(ZyLyricLine lyricLine) {
        this.lyricLine = lyricLine;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(b){
            lyricLine.counterText.setVisibility(View.VISIBLE);
        }else{
            lyricLine.counterText.setVisibility(View.GONE);
        }
    }
}
