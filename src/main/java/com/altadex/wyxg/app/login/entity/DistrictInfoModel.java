/*
 * Leaf of the province, city and district tree: a name and a zip code. The empty constructor
 * leaves both null for code that fills them through the setters.
 */
package com.altadex.wyxg.app.login.entity;

/** A district of assets/province_data.xml and its zip code. */
public class DistrictInfoModel {
    private String name;
    private String zipcode;

    public DistrictInfoModel() {
    }

    public DistrictInfoModel(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
