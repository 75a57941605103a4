/*
 * Opens the personal-center page for the user that a UserInfoCallback bound to a row, using that
 * callback's adapter context and target id.
 */
package com.altadex.wyxg.app.message;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class MessageClickListener implements View.OnClickListener {
    final UserInfoCallback callback;
    MessageClickListener(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The target id was captured when the callback was built, so the click opens the user of
        // the row that set this listener.
        PageJumper.openPersonalCenterById(callback.host.context, callback.targetId);
    }
}
