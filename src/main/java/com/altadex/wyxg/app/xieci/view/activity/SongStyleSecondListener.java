/*
 * Picker listener for SongStyleActivity that stores the picked index unchanged in singerIndex.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.app.xieci.view.view.PickerView;

class SongStyleSecondListener implements PickerView.OnPickListener {

    final SongStyleActivity activity;

    SongStyleSecondListener(SongStyleActivity songStyleActivity) {
        activity = songStyleActivity;
    }

    @Override
    public void onPicked(int index) {
        activity.singerIndex = index;
    }
}
