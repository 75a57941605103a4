/*
 * Delete button of SongFirstFragment's long-press popup. It deletes the draft from the lyric store
 * for type 1 or the Zy store for type 2, and posts DEL_DRAFT, which the fragment handles by
 * reloading its list. It then refreshes the adapter and closes the popup.
 */
package com.altadex.wyxg.app.draft;

import android.view.View;

import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.draft.ZyDraftDatabase;

import de.greenrobot.event.EventBus;

class SongDraftDeleteDialogListener implements View.OnClickListener {
    final SongFirstFragment fragment;
    final int type;
    final int draftId;

    SongDraftDeleteDialogListener(SongFirstFragment songFirstFragment, int type, int draftId) {
        this.fragment = songFirstFragment;
        this.type = type;
        this.draftId = draftId;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            LyricDraftDatabase.getInstance().deleteDraft(draftId);
        } else if (type == 2) {
            ZyDraftDatabase.getInstance().deleteDraft(draftId);
        }

        //事件通知
        DraftEvent deleteEvent = new DraftEvent("DEL_DRAFT");
        EventBus.getDefault().post(deleteEvent);

        // SongFirstFragment creates its adapter only when loadDrafts finds at least one draft.
        // This listener is attached from a long-pressed row.
        fragment.adapter.notifyDataSetChanged();

        //POPUP关掉
        fragment.popupWindow.dismiss();
    }
}
