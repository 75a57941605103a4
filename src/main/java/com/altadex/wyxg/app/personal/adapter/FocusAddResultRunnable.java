/*
 * Applies a focus-add status to the button. Status 0 switches it to the had-focus icon and a true
 * focus tag; any other status shows a short server-not-responding toast and leaves the button
 * unchanged.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.widget.ImageView;
import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusAddResultRunnable implements Runnable {
    final FocusAddCallback outer;

    final int status;

    FocusAddResultRunnable(FocusAddCallback outer, int status) {
        this.outer = outer;
        this.status = status;
    }

    @Override
    public void run() {
        // The view must be an ImageView, because it is cast before the icon is set.
        if(status == 0) {
            ((ImageView) outer.view).setImageResource(R.drawable.person_center_had_focus);
            outer.view.setTag(R.id.item_tag_focus, true);
        }
        else {
            Toast.makeText(outer.adapter.context, R.string.server_not_response, Toast.LENGTH_SHORT).show();
        }
    }
}
