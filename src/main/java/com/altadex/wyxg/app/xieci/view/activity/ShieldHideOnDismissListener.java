/*
 * Hides NewPost's sheild view when the popup closes, however it was dismissed.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShieldHideOnDismissListener implements PopupWindow.OnDismissListener {
    final NewPost post;

    ShieldHideOnDismissListener(NewPost newPost) {
        post = newPost;
    }

    @Override
    public void onDismiss() {
        post.sheild.setVisibility(View.GONE);
    }
}
