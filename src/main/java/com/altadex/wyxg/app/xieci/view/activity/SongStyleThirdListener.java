/*
 * Picker listener for SongStyleActivity that stores the picked index unchanged in accompanyIndex.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.app.xieci.view.view.PickerView;

class SongStyleThirdListener implements PickerView.OnPickListener {

    final SongStyleActivity activity;

    SongStyleThirdListener(SongStyleActivity songStyleActivity) {
        activity = songStyleActivity;
    }

    @Override
    public void onPicked(int index) {
        activity.accompanyIndex = index;
    }
}
