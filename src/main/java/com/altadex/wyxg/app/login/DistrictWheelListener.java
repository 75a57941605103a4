/*
 * Records the district the district wheel settles on, looked up by index in the list for the
 * selected city.
 */
package com.altadex.wyxg.app.login;

import com.altadex.wyxg.app.login.widget.WheelView;

class DistrictWheelListener implements WheelView.OnWheelSelectListener {
    final UserInfoActivity activity;

    DistrictWheelListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int item, String text) {
        String district = activity.cityToDistricts.get(activity.selectedCity).get(item);
        // Choosing the same district again changes nothing; the address label is only rebuilt on
        // confirm.
        if (!activity.selectedDistrict.equals(district)) {
            activity.selectedDistrict = activity.cityToDistricts.get(activity.selectedCity).get(item);
        }
    }

    @Override
    public void onSelecting(int item, String text) {

    }
}
