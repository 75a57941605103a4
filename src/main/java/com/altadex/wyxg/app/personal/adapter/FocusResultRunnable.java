/*
 * Applies the result of a follow request on the UI thread: status 0 marks the button as followed,
 * and any other status shows a no-response toast.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.widget.ImageView;
import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusResultRunnable implements Runnable {
    FocusResultRunnable(FollowAddCallback adapter,int status) {
        this.adapter=adapter;
        this.status=status;
    }

    final FollowAddCallback adapter;
    final int status;

    @Override
    public void run() {
        // Setting the focus tag to true makes the next click on this button take the unfollow
        // branch of the adapter's onClick.
        if (status == 0) {
            ((ImageView) adapter.view).setImageResource(R.drawable.person_center_had_focus);
            adapter.view.setTag(R.id.item_tag_focus, true);
        } else {
            Toast.makeText(adapter.adapter.context, R.string.server_not_response, Toast.LENGTH_SHORT).show();
        }
    }
}
