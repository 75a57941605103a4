/*
 * When the city wheel settles, refills the district wheel for that city and resets the selected
 * district to its first entry.
 */
package com.altadex.wyxg.app.login;

import com.altadex.wyxg.app.login.widget.WheelView;

import java.util.ArrayList;

class CityWheelListener implements WheelView.OnWheelSelectListener {
    final UserInfoActivity activity;

    CityWheelListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int item, String text) {
        // The city is looked up by wheel index in the list of the selected province, so
        // selectedProvince must already be set.
        String city = activity.provinceToCities.get(activity.selectedProvince).get(item);
        // Choosing the same city again does nothing, so the current district is kept.
        if (!activity.selectedCity.equals(city)) {
            activity.selectedCity = activity.provinceToCities.get(activity.selectedProvince).get(item);
            ArrayList<String> districts = activity.cityToDistricts.get(activity.selectedCity);
            activity.countyWheel.setData(districts);
            activity.countyWheel.setDefault(0);
            // Each city needs at least one district, because the first is read directly.
            activity.selectedDistrict = districts.get(0);
        }

    }

    /**
     * Positions passed while scrolling are ignored.
     */
    @Override
    public void onSelecting(int item, String text) {

    }
}
