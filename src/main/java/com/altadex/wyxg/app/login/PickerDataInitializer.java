/*
 * Fills the province, city and county wheels once the address data is loaded. It selects the first
 * entry at each level, so the three selections form one matching chain.
 */
package com.altadex.wyxg.app.login;

import java.util.ArrayList;

class PickerDataInitializer implements Runnable {
    final AddressLoadThread owner;

    PickerDataInitializer(AddressLoadThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.activity.provinceWheel.setData(owner.activity.provinceNames);
        owner.activity.provinceWheel.setDefault(0);
        // Each level is looked up by the name chosen one level up, so the order province, city,
        // district is required.
        owner.activity.selectedProvince = owner.activity.provinceNames.get(0);
        ArrayList<String> cities = owner.activity.provinceToCities.get(owner.activity.selectedProvince);
        owner.activity.cityWheel.setData(cities);
        owner.activity.cityWheel.setDefault(0);
        // Precondition: each province maps to a non-empty city list and each city to a non-empty
        // district list, or get(0) fails.
        owner.activity.selectedCity = cities.get(0);

        ArrayList<String> districts = owner.activity.cityToDistricts.get(owner.activity.selectedCity);
        owner.activity.countyWheel.setData(districts);
        owner.activity.countyWheel.setDefault(0);
        owner.activity.selectedDistrict = districts.get(0);
    }
}
