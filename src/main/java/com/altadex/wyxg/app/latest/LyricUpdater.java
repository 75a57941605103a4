/*
 * Runnable that copies the entity's lyric into the holder's text view only while that view is
 * still tagged with that same entity.
 */
package com.altadex.wyxg.app.latest;

class LyricUpdater implements Runnable {
    final LyricCallback parent;

    LyricUpdater(LyricCallback parent) {
        this.parent = parent;
    }

    @Override public void run() {
        if (parent.holder.lyric.getTag() == parent.entity)
            parent.holder.lyric.setText(parent.entity.lyric);
    }
}
