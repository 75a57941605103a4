/*
 * Handles both buttons of the image-source popup: the camera button or the gallery button starts
 * the matching NewPost capture with a fixed code, and then the popup closes.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.altadex.wyxg.R;

class CameraPhotoChooseListener implements View.OnClickListener {

    final NewPost post;
    final PopupWindow window;

    CameraPhotoChooseListener(NewPost newPost, PopupWindow popupWindow) {
        post = newPost;
        window = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_choose_id_card:
                post.captureImageWithCamera(1540);
                break;
            case R.id.photo_choose_id_card:
                post.pickImageFromGallery(1541);
                break;
        }
        // Runs for every click, including ids that match neither case, so the popup always closes.
        window.dismiss();
    }
}
