/*
 * Shares the activity's share info, using a bitmap downloaded as the image. The title,
 * description, page URL, mp3 URL and the flag passed in go to ShareManager.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.graphics.Bitmap;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.share.ShareManager;
import com.zhy.http.okhttp.callback.BitmapCallback;

class ShareBitmapCallback extends BitmapCallback {

    final NewShareActivity activity;
    /**
     * Set when the callback is made and passed unchanged as the last argument to
     * ShareManager.share.
     */
    final boolean shareFlag;

    ShareBitmapCallback(NewShareActivity newShareActivity, boolean flag) {
        activity = newShareActivity;
        shareFlag = flag;
    }

    @Override
    public void onResponse(Bitmap response) {
        shareBitmap(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void shareBitmap(Bitmap bitmap) {
        // The share starts only after the bitmap arrives, so the activity's share info is read
        // when the download finishes, not when it starts.
        ShareManager.getInstance().share(activity.activity, activity.shareInfo.title, activity.shareInfo.description, activity.shareInfo.pageUrl, activity.shareInfo.mp3Url, bitmap, shareFlag);
    }
}
