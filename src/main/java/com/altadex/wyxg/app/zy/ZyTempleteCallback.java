/*
 * Turns the template list reply into adapter rows: fastjson maps the JSON onto ZyTempleteEntity,
 * its items are handed to the adapter, and the list redraws. onError does nothing, so a failed
 * request leaves the list as it was.
 */
package com.altadex.wyxg.app.zy;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

class ZyTempleteCallback extends StringCallback {
    final ZyListActivity activity;

    ZyTempleteCallback(ZyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        parseTemplate(response);
    }

    public void parseTemplate(String s) {
        ZyTempleteEntity templeteEntity = JSON.parseObject(s,ZyTempleteEntity.class);
        activity.adapter.setItems(templeteEntity.items);
        activity.adapter.notifyDataSetChanged();
    }
}
