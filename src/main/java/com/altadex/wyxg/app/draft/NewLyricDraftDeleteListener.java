/*
 * Delete button of NewLyricDraftFragment's long-press popup. It deletes the draft id from the
 * lyric store for type 1 or the Zy store for type 2, posts DEL_DRAFT, redraws the fragment's
 * adapter and dismisses the popup.
 */
package com.altadex.wyxg.app.draft;

import android.view.View;

import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.draft.ZyDraftDatabase;

import de.greenrobot.event.EventBus;

class NewLyricDraftDeleteListener implements View.OnClickListener {
    final NewLyricDraftFragment fragment;
    final int type;
    final int draftId;

    NewLyricDraftDeleteListener(NewLyricDraftFragment lyricFirstFragment, int type, int draftId) {
        this.fragment = lyricFirstFragment;
        this.type = type;
        this.draftId = draftId;
    }

    @Override
    public void onClick(View view) {
        // A type other than 1 or 2 deletes nothing, yet the event is still posted and the popup
        // still closes.
        if (type == 1) {
            LyricDraftDatabase.getInstance().deleteDraft(draftId);
        } else if (type == 2) {
            ZyDraftDatabase.getInstance().deleteDraft(draftId);
        }

        //事件通知
        DraftEvent deleteEvent = new DraftEvent("DEL_DRAFT");
        EventBus.getDefault().post(deleteEvent);

        fragment.draftAdapter.notifyDataSetChanged();

        //POPUP关掉
        fragment.popupWindow.dismiss();
    }
}
