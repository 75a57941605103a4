/*
 * Reads the reply to a payment status query for GiftActivity and acts on the trade state.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PayQueryCallback extends StringCallback {

    final GiftActivity activity;

    PayQueryCallback(GiftActivity giftActivity) {
        activity = giftActivity;
    }

    @Override
    public void onResponse(String response) {
        handlePayResult(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void handlePayResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status "0" means the query worked and "-1" means it failed; any other status does
            // nothing, without a toast.
            switch (jsonObject.getString("status")) {
                case "0":
                    // getString throws JSONException when "status" or "trade_state" is missing, so
                    // such a reply ends in the catch and shows no toast.
                    String tradeState = jsonObject.getString("trade_state");
                    switch (tradeState) {
                        case "SUCCESS":
                            ToastUtils.showToast("交易成功");
                            // Only a successful trade sets RESULT_OK and closes the activity;
                            // NOTPAY and CLOSED leave the user on the screen, and any other trade
                            // state does nothing.
                            activity.setResult(activity.RESULT_OK);
                            activity.finish();
                            break;
                        case "NOTPAY":
                            ToastUtils.showToast("未能支付");
                            break;
                        case "CLOSED":
                            ToastUtils.showToast("交易关闭");
                            break;
                        case "USERPAYING":
                            ToastUtils.showToast("正在支付");
                            // While the user is still paying, the activity's requestInsertOrder is
                            // called again after the toast.
                            activity.requestInsertOrder();
                            break;
                    }
                    break;
                case "-1":
                    ToastUtils.showToast("交易结果查询失败！");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
