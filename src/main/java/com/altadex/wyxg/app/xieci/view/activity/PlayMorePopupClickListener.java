/*
 * Click handler for the items of the play page's popup. The clicked view id picks one action: a
 * download, a GET request carrying the song code that CheatCallback answers, cacheSong for the
 * set-ring item, or a delete confirmation. Each action uses the song code, work id and author name
 * held on HomePagePlayActivity. Whatever was clicked, the popup is dismissed afterwards.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.altadex.wyxg.R;
import com.zhy.http.okhttp.OkHttpUtils;

class PlayMorePopupClickListener implements View.OnClickListener {
    // Handles the items of the "more" popup on the play page
    final HomePagePlayActivity activity;
    final PopupWindow popupWindow;
    final String workId;

    PlayMorePopupClickListener(HomePagePlayActivity activity, PopupWindow popupWindow, String workId) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.workId = workId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_more_download:
                // songInfo must already be set on the activity, since its user name is passed as
                // the author.
                activity.downloadSong(activity.songCode, workId, activity.songInfo.getUser_name());
                break;
            case R.id.play_more_cheat:
                OkHttpUtils.get()
                        .url("https://service.altadex.com/core/home/data/setCheatByCode")
                        .addParams("code", activity.songInfo.getCode())
                        .build()
                        .execute(new CheatCallback(this));
                break;
            case R.id.play_more_setring:
                activity.cacheSong(activity.songCode, workId, activity.songInfo.getUser_name());
                break;
            case R.id.play_more_delete:
                activity.confirmDelete(activity.songCode, workId);
                break;
            case R.id.popup_photo_cancel:
                popupWindow.dismiss();
                break;
            default:
                break;
        }
        // This runs for every id, so the cancel case's own dismiss is repeated and unknown ids
        // still close the popup.
        popupWindow.dismiss();
    }
}
