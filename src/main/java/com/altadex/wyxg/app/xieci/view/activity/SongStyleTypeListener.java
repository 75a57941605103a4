/*
 * Picker listener for SongStyleActivity that turns the picked index into moodIndex.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.app.xieci.view.view.PickerView;

class SongStyleTypeListener implements PickerView.OnPickListener {

    final SongStyleActivity activity;

    SongStyleTypeListener(SongStyleActivity songStyleActivity) {
        activity = songStyleActivity;
    }

    @Override
    public void onPicked(int index) {
        int temp = index;
        // Index 2 becomes 0 and index 3 becomes 1; any other index, such as 0, 1 or 5, is stored
        // unchanged.
        switch (index) {
            case 2:
                temp = 0;
                break;
            case 3:
                temp = 1;
                break;
        }
        activity.moodIndex = temp;
    }
}
