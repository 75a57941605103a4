/*
 * Fills the nickname, gender and avatar views from a LoginUserInfo on the UI thread.
 */
package com.altadex.wyxg.app.login;

import android.net.Uri;
import android.text.TextUtils;

import com.altadex.wyxg.utils.UrlUtils;

class UserInfoFillRunnable implements Runnable {
    final UserInfoActivity activity;
    final LoginUserInfo userInfo;

    UserInfoFillRunnable(UserInfoActivity activity, LoginUserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        // An empty or null nickname leaves the name field as it was.
        if (!TextUtils.isEmpty(userInfo.nickname)) {
            activity.userInfoSetName.setText(userInfo.nickname);
        }
        // Only "0" and "1" are recognised, mapped to the female and male labels; any other value
        // changes neither the label nor activity.gender.
        if (!TextUtils.isEmpty(userInfo.gender)) {
            if ("0".equals(userInfo.gender)) {
                activity.userInfoSetGender.setText("女");
                // The raw code is kept on the activity so UpdateUserInfoCallback can copy it into
                // the session profile.
                activity.gender = userInfo.gender;
            } else if ("1".equals(userInfo.gender)) {
                activity.userInfoSetGender.setText("男");
                activity.gender = userInfo.gender;
            }
        }
        // The avatar always loads from the phone URL, even if other fields are empty.
        activity.userInfoHeadImg.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(userInfo.phone)));
    }
}
