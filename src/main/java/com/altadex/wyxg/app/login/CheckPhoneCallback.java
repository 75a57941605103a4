/*
 * Receives the getUser lookup started by RegisterActivity.checkPhoneExists and decides whether
 * registration goes on. Status 0 means the number is taken and a toast is posted to the UI thread.
 * Status -1 submits the entered SMS code to SMSSDK, and SmsEventHandler later calls registerUser
 * on success. Request errors show a server-not-responding toast.
 */
package com.altadex.wyxg.app.login;

import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CheckPhoneCallback extends StringCallback {
    final RegisterActivity activity;
    final String phone;
    final String password;

    CheckPhoneCallback( RegisterActivity activity, String phone, String password) {
        this.activity =activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(String response) {
        handleCheckPhoneResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        Toast.makeText(activity,activity.getString(R.string.server_not_response), Toast.LENGTH_SHORT).show();
    }

    public void handleCheckPhoneResponse(String response) {
        LogUtils.logDebug("check phone is exist");
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt yields 0 when status is missing or not numeric, so such a reply counts as
            // already registered.
            int status = jsonObject.optInt("status");
            if (status == 0) {
                //已注册
                LogUtils.logDebug("this phone num exists");
                activity.runOnUiThread(new PhoneRegisteredRunnable(this));
            } else if (status == -1) {
                //未注册
                LogUtils.logDebug("this phone not exist");
                // The code is read from the field now, not when the check began; 86 is the country
                // code.
                String code = activity.loginRegisterInputCheckNo.getText().toString();
                SMSSDK.submitVerificationCode("86", phone, code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
