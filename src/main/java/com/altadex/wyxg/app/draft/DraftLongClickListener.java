/*
 * Long-press handler for a draft row. It reads the item at its position from the adapter and posts
 * a LONG_CLICK event with the item's type, draft id and position, so a subscribing fragment can
 * show its delete menu.
 */
package com.altadex.wyxg.app.draft;

import android.view.View;

import com.altadex.wyxg.draft.LyricDraftEntity;
import com.altadex.wyxg.draft.ZyDraftEntity;

import de.greenrobot.event.EventBus;

class DraftLongClickListener implements View.OnLongClickListener {
    final LyricDraftAdapter adapter;
    final int position;

    DraftLongClickListener(LyricDraftAdapter lyricDraftAdapter, int position) {
        this.adapter = lyricDraftAdapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        DraftEvent longEvent = new DraftEvent("LONG_CLICK");
        longEvent.type = adapter.items.get(position).getType();

        // Type 1 items are cast to LyricDraftEntity and type 2 items to ZyDraftEntity. Any other
        // type leaves draftId at its default of 0.
        if (longEvent.type == 1) {
            LyricDraftEntity xieci = (LyricDraftEntity) adapter.items.get(position);
            longEvent.draftId = xieci.draftId;
        } else if (longEvent.type == 2) {
            ZyDraftEntity xiezy = (ZyDraftEntity) adapter.items.get(position);
            longEvent.draftId = xiezy.draftId;
        }
        longEvent.position = position;

        EventBus.getDefault().post(longEvent);
        // Returning true consumes the long press.
        return true;
    }
}
