/*
 * Plain bean for one search result: five public string fields, each with a getter. A field missing
 * from the reply stays null.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

/**
 * A user found by the search.
 */
public class UsersEntity {
    public String id;
    public String name;
    public String phone;
    public String gender;
    public String signature;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getSignature() {
        return signature;
    }
}
