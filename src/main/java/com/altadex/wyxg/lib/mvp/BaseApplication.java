/*
 * Application subclass that stores itself in a static field when the process starts. It then
 * starts Fresco, the Hyphenate chat client and SMSSDK, and sets the Umeng push click handler.
 */
package com.altadex.wyxg.lib.mvp;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import cn.smssdk.SMSSDK;

public class BaseApplication extends Application {

    public static BaseApplication instance;

    /**
     * All three getters return null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context a() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so everything started below can already reach the getters.
        instance = this;
        OkHttpUtils.getInstance().getOkHttpClient().setHostnameVerifier(new DelegatingHostnameVerifier(this));
        Fresco.initialize(this);
        EMClient.getInstance().init(this, new EMOptions());
        SMSSDK.initSDK(this, "YOUR_SMS_APP_KEY", "YOUR_SMS_APP_SECRET");
        PushAgent.getInstance(this).setNotificationClickHandler(new PushClickHandler(this));
    }
}
