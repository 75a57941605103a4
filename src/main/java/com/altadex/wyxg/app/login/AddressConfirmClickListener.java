/*
 * Builds the address label from the province, city and district picked on the wheels, writes it
 * into the address field and closes the address popup.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

class AddressConfirmClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    AddressConfirmClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userInfoLoaded = true;
        String address = activity.selectedProvince + " " + activity.selectedCity;
        // The district is appended only when it isn't "其他", so a choice ending in "其他" shows just
        // province and city.
        if (!activity.selectedDistrict.equals("其他")) {
            address += " " + activity.selectedDistrict;
        }
        activity.tvAddressUserinfo.setText(address);
        activity.addressPopup.dismiss();
    }
}
