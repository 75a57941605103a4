/*
 * Click handler for the ID-card source popup: the camera item starts a capture with request code
 * 1540 and the gallery item a pick with 1541. Every click, including one on any other view, then
 * dismisses the popup.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.PopupWindow;

import com.altadex.wyxg.R;

class IdCardChooseListener implements View.OnClickListener {
    final UserInfoActivity activity;
    final PopupWindow popupWindow;

    IdCardChooseListener(UserInfoActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.camera_choose_id_card:
                activity.captureImage(1540);
                break;
            case R.id.photo_choose_id_card:
                activity.pickImageFromGallery(1541);
                break;
            default:
                // 其他的UI控件
                break;
        }

        // 窗口退出
        popupWindow.dismiss();

    }

}
