/*
 * Click handler for a lyric draft's delete button: it removes the draft by id from the lyric draft
 * store, posts a DEL_DRAFT event so list subscribers reload, and then closes the adapter's delete
 * dialog.
 */
package com.altadex.wyxg.app.draft;

import android.view.View;

import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.utils.LogUtils;

import de.greenrobot.event.EventBus;

class DraftDeleteClickListener implements View.OnClickListener {
    final LyricDraftAdapter adapter;
    final int position;
    final int draftId;

    DraftDeleteClickListener(LyricDraftAdapter lyricDraftAdapter, int position, int draftId) {
        this.adapter = lyricDraftAdapter;
        this.position = position;
        this.draftId = draftId;
    }

    @Override
    public void onClick(View view) {
        LogUtils.logDebug("draft del position:" + position);
        LyricDraftDatabase.getInstance().deleteDraft(draftId);

        //事件通知
        DraftEvent deleteEvent = new DraftEvent("DEL_DRAFT");
        // The event is posted after the deletion, so a subscriber that reads the store again no
        // longer sees this draft. The event carries no id or position.
        EventBus.getDefault().post(deleteEvent);

        adapter.deleteDialog.dismiss();
    }
}
