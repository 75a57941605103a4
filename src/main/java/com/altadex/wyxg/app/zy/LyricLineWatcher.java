/*
 * Moves input focus down the fill-in lines as each one is edited. A change on any line but the
 * last focuses the next line, while a change on the last hides the keyboard and clears that line's
 * focus.
 */
package com.altadex.wyxg.app.zy;

import android.text.Editable;

import com.altadex.wyxg.utils.KeyboardUtils;

class LyricLineWatcher implements ZyLyricLine.TextChangeListener {
    final LyricLoadTask parentTask;
    final int position;

    LyricLineWatcher(LyricLoadTask parentTask, int position) {
        super();
        this.parentTask = parentTask;
        this.position = position;
    }

    @Override
    public void onTextChanged(Editable s) {
        ZyXieciActivity owner = parentTask.owner.activity;
        if (position < owner.lyricProcessor.texts.size() - 1) {
            ZyLyricLine line = owner.lyricLines.get(position + 1);
            line.requestFocus();
        } else if (position == owner.lyricProcessor.texts.size() - 1) {
            KeyboardUtils.hideKeyboard(owner);
            ZyLyricLine line = owner.lyricLines.get(position);
            line.clearFocus();
        }

        // position is zero-based, so an edit on index 2 of 10 lines shows 3/10.
        owner.topTips.setText(owner.formatProgress(position + 1, owner.lyricProcessor.texts.size()));
    }
}
