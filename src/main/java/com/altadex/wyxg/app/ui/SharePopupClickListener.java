/*
 * Handles the buttons of the image-source popup. The camera button starts a photo capture with
 * code 1540, and the album button starts image picking with code 1541. The popup is dismissed
 * after every click, including clicks whose id matches neither case.
 */
package com.altadex.wyxg.app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.altadex.wyxg.R;

/**
 * 分享弹框中按键的点击监听者
 */
class SharePopupClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final ShareActivity activity;

    SharePopupClickListener(ShareActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_choose_id_card://拍一张
                ShareActivity.startTakePhoto(activity, 1540);
                break;
            case R.id.photo_choose_id_card://从相册选一张
                ShareActivity.startPickImage(activity, 1541);
                break;
        }
        popupWindow.dismiss();
    }
}
