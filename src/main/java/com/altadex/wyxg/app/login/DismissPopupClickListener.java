/*
 * Closes the address popup when clicked, leaving the selected address and the address field
 * unchanged.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    DismissPopupClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addressPopup.dismiss();
    }
}
