/*
 * Middle level of the province, city and district tree: a named city holding its district list,
 * with both fields null until set.
 */
package com.altadex.wyxg.app.login.entity;

import java.util.List;

/** A city of assets/province_data.xml with its districts. */
public class CityInfoModel {
    private String name;
    private List<DistrictInfoModel> districtList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show here.
     */
    public List<DistrictInfoModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictInfoModel> districtList) {
        this.districtList = districtList;
    }
}
