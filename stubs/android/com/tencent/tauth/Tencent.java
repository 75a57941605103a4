/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth, com.tencent.connect), which no registry serves. A plain
 * stand-in for QQ sign-in and share: no QQ app or server is reached.
 * - Sign-in: login answers with the account signed in on this device (signedInOpenId and its profile, which a
 *   test or the start may set): access_token "qqtoken-" + openid; UserInfo answers the nickname, gender, avatar.
 * - Share: shareToQQ keeps the parameters in `sent` (a test can read them) and reports success.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tencent {
    public static String signedInOpenId = "qq_openid_1";
    public static String signedInNickname = "QQ用户";
    public static String signedInGender = "男";
    public static String signedInAvatar = "";
    public static final List<Bundle> sent = new CopyOnWriteArrayList<>();

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.getAccessToken() != null && token.getOpenId() != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", signedInOpenId);
            result.put("access_token", "qqtoken-" + signedInOpenId);
            result.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, result);
        return 0;
    }

    public void logout(Context context) {
        token.setAccessToken(null, null);
        token.setOpenId(null);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The stand-in answers login at once, so no activity result is pending. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        sent.add(new Bundle(params));
        if (listener != null) answer(listener, new JSONObject());
    }

    /** Answers on the main thread, as the SDK does. */
    public static void answer(final IUiListener listener, final Object response) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }
}
