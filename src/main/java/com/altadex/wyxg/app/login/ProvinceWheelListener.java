/*
 * When the province wheel settles, cascades the change down the address pickers: the city wheel is
 * refilled for the new province and reset to its first city, then the district wheel is refilled
 * for that city and reset too.
 */
package com.altadex.wyxg.app.login;

import com.altadex.wyxg.app.login.widget.WheelView;

import java.util.ArrayList;

class ProvinceWheelListener implements WheelView.OnWheelSelectListener {
    final UserInfoActivity activity;

    ProvinceWheelListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int item, String text) {
        String province = activity.provinceNames.get(item);
        // Choosing the province already selected leaves city and district untouched.
        if (!activity.selectedProvince.equals(province)) {
            activity.selectedProvince = activity.provinceNames.get(item);
            ArrayList<String> cities = activity.provinceToCities.get(activity.selectedProvince);
            activity.cityWheel.setData(cities);
            activity.cityWheel.setDefault(0);
            // First entries are read directly, so each province needs at least one city and each
            // city at least one district.
            activity.selectedCity = cities.get(0);
            ArrayList<String> districts = activity.cityToDistricts.get(activity.selectedCity);
            activity.countyWheel.setData(districts);
            activity.countyWheel.setDefault(0);
            activity.selectedDistrict = districts.get(0);
        }
    }

    /**
     * Scrolling positions are ignored; only onSelected updates state.
     */
    @Override
    public void onSelecting(int item, String text) {

    }
}
