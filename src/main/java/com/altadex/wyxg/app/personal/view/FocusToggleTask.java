/*
 * Runnable built from a FocusCallback and a result code: code 0 relabels the owner's view to "+关注"
 * and sets its focus tag to false, while any other code shows a short server-not-responding toast
 * on the host activity.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.TextView;
import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusToggleTask implements Runnable {
    final FocusCallback owner;
    final int resultCode;

    FocusToggleTask(FocusCallback owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (resultCode == 0) {
            ((TextView) owner.view).setText("+关注");
            owner.view.setTag(R.id.item_tag_focus, false);
        } else {
            Toast.makeText(owner.fragment.hostActivity, R.string.server_not_response, Toast.LENGTH_SHORT).show();
        }
    }
}
