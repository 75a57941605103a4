/*
 * Key and value are fixed at construction and stay null when omitted, while extras is a public
 * Bundle for further parameters.
 */
package com.altadex.wyxg.lib.mvp.request;

import android.os.Bundle;

public class RequestData{

    private String value;
    private String key;
    public Bundle extras = new Bundle();


    public RequestData(){

    }

    public RequestData(String key){
        this.key = key;
    }

    public RequestData(String key, String value) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
