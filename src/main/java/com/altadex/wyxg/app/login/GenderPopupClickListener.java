/*
 * Handles the gender popup's buttons: male and female update both the visible label and the gender
 * code on the activity, and every click closes the popup.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.PopupWindow;

import com.altadex.wyxg.R;

class GenderPopupClickListener implements View.OnClickListener {
    final PopupWindow window;
    final UserInfoActivity activity;

    GenderPopupClickListener(UserInfoActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_gender_male:
                activity.userInfoSetGender.setText("男");
                // The stored code is "1" for male and "0" for female, the same mapping
                // UserInfoFillRunnable uses when reading it back.
                activity.gender = "1";
                break;
            case R.id.popup_gender_female:
                activity.userInfoSetGender.setText("女");
                activity.gender = "0";
                break;
            case R.id.popup_gender_cancel:
                window.dismiss();
                break;
            // A click from any other view changes nothing but still closes the popup.
            default:
                break;
        }
        window.dismiss();
    }
}
