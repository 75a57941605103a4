/*
 * Top level of the province, city and district tree: a named province holding its city list, with
 * both fields null until set.
 */
package com.altadex.wyxg.app.login.entity;

import java.util.List;

/** A province of assets/province_data.xml with its cities. */
public class ProvinceInfoModel {
    private String name;
    private List<CityInfoModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityInfoModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityInfoModel> cityList) {
        this.cityList = cityList;
    }
}
