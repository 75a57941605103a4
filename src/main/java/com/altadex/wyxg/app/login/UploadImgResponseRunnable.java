/*
 * Applies a head-image upload result on the UI thread: status 0 shows the local image file,
 * anything else a server-error toast.
 */
package com.altadex.wyxg.app.login;

import android.net.Uri;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

import java.io.File;

import org.json.JSONObject;

class UploadImgResponseRunnable implements Runnable {
    final UploadImgCallback callback;
    final String response;

    UploadImgResponseRunnable(UploadImgCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            // optInt yields 0 when status is missing or not a number, so such replies count as
            // success.
            if (json.optInt("status") == 0) {
                // With isThird set, the local image isn't shown after upload.
                if (!callback.activity.isThird) {
                    callback.activity.userInfoHeadImg.setImageURI(Uri.fromFile(new File(callback.imagePath)));
                }
            } else {
                ToastUtils.showToast(R.string.server_not_response);
            }
        } catch (Exception e) {
            // Any parse or display failure is printed and swallowed.
            e.printStackTrace();
        }
    }
}
