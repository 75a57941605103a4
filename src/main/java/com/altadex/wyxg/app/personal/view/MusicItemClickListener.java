/*
 * Handles clicks in a song's popup menu. The download, ring and delete entries call the fragment's
 * downloadMusic, downloadMusicWithInfo or showDeleteDialog, using the stored song key, title and
 * URL.
 */
package com.altadex.wyxg.app.personal.view;

import android.view.View;
import android.widget.PopupWindow;

import com.altadex.wyxg.R;

class MusicItemClickListener implements View.OnClickListener {

    final PersonalCenterFragment fragment;
    final String songKey;
    final String songTitle;
    final String songUrl;
    final PopupWindow popup;

    MusicItemClickListener(PersonalCenterFragment fragment, String songKey, String songTitle, String songUrl, PopupWindow popup) {
        this.fragment = fragment;
        this.songKey = songKey;
        this.songTitle = songTitle;
        this.songUrl = songUrl;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.music_item_download:
                fragment.downloadMusic(songKey, songTitle, songUrl);
                break;
            case R.id.music_item_ring:
                fragment.downloadMusicWithInfo(songKey, songTitle, songUrl);
                break;
            // The delete entry passes only the key and title, not the URL.
            case R.id.music_item_del:
                fragment.showDeleteDialog(songKey, songTitle);
                break;
        }
        // The popup closes after every click, including clicks on views whose id matches none of
        // the cases.
        popup.dismiss();
    }
}
