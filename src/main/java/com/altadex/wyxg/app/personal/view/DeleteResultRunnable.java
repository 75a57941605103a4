/*
 * Runnable that reports a delete result on the fragment's host activity. Status 0 shows a success
 * toast and posts an UPDATE_WORK_LIST event, carrying the fragment's user id, on the default
 * EventBus. Any other status shows the server-not-responding toast instead.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.personal.common.UserEvent;

import de.greenrobot.event.EventBus;

class DeleteResultRunnable implements Runnable {

    final DeleteWorkCallback callback;
    final int status;

    DeleteResultRunnable(DeleteWorkCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        if (status == 0) {
            Toast.makeText(callback.fragment.hostActivity, "删除成功", Toast.LENGTH_SHORT).show();
            UserEvent userEvent = new UserEvent("UPDATE_WORK_LIST");
            // The event carries the user id of the fragment that ran the delete.
            userEvent.userId=callback.fragment.userId;
            EventBus.getDefault().post(userEvent);
        } else {
            Toast.makeText(callback.fragment.hostActivity, R.string.server_not_response, Toast.LENGTH_SHORT).show();
        }
    }
}
