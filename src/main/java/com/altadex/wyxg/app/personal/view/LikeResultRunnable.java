/*
 * Applies a liked-list result. Status -2 shows the server-not-responding toast. Status -1 or 0
 * posts an UPDATE_LIKE_NUM event with the item count and user id, then passes the items to the
 * fragment's adapter. Any other status is ignored.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.personal.common.UserEvent;
import com.altadex.wyxg.app.personal.common.entity.LikeResultEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class LikeResultRunnable implements Runnable {

    final LikeListCallback callback;
    final LikeResultEntity entity;

    LikeResultRunnable(LikeListCallback likeListCallback, LikeResultEntity likeResultEntity) {
        callback = likeListCallback;
        entity = likeResultEntity;
    }

    @Override
    public void run() {
        if (-2 == (entity.getStatus())) {
            Toast.makeText(callback.fragment.hostActivity,
                    R.string.server_not_response, Toast.LENGTH_SHORT).show();
        } else if (-1 == (entity.getStatus()) || entity.getStatus() == 0) {
            if (entity.getItems() == null) {
                // A null items list is replaced with an empty one, so the count reads "0" and the
                // adapter receives an empty list.
                entity.setItems(new ArrayList<>());
            }
            EventBus.getDefault().post(new UserEvent("UPDATE_LIKE_NUM",""+entity.getItems().size(),callback.fragment.userId));
            callback.fragment.adapter.setLikes(entity.getItems());
        }
    }
}
