/*
 * Pushes the profile values that UserInfoResponseCallback stored on the activity into the screen's
 * text fields, on the UI thread.
 */
package com.altadex.wyxg.app.login;

class UserInfoDisplayRunnable implements Runnable {
    final UserInfoResponseCallback callback;

    UserInfoDisplayRunnable(UserInfoResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // An eight-digit birthday (yyyyMMdd) is shown as yyyy-MM-dd
        if (callback.activity.loadedBirthday.length() == 8) {
            // For example "19900512" becomes "1990-05-12"; any other length leaves birthday as it
            // was, and that value is shown.
            callback.activity.birthday = callback.activity.loadedBirthday.substring(0, 4) + "-"
                    + callback.activity.loadedBirthday.substring(4, 6) + "-"
                    + callback.activity.loadedBirthday.substring(6, 8);
        }
        // The other fields are shown as loaded, so a key missing from the reply shows as an empty
        // string.
        callback.activity.tvBirthUserinfo.setText(callback.activity.birthday);
        callback.activity.tvAddressUserinfo.setText(callback.activity.loadedLocation);
        callback.activity.tvQqUserinfo.setText(callback.activity.loadedQq);
        callback.activity.tvWeiboUserinfo.setText(callback.activity.loadedWeibo);
        callback.activity.tvWeixiUserinfo.setText(callback.activity.loadedWechat);
        callback.activity.tvSignUserinfo.setText(callback.activity.loadedSignature);
        callback.activity.tvStateUserinfo.setText(callback.activity.loadedSchoolCompany);
    }
}
