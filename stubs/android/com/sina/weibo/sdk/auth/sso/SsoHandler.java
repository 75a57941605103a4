/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves. A plain stand-in for Weibo
 * sign-in and share: no Weibo app or server is reached.
 * - Sign-in: authorizeClientSso answers with the account signed in on this device, signedInUid (a test or the
 *   start may set it): access_token "wbtoken-" + uid. The profile then comes over HTTP (users/show.json).
 * - Share: see api.share.WeiboShareSDK.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public static String signedInUid = "weibo_uid_1";

    /**
     * Both arguments are ignored here; the Weibo SDK uses them to start sign-in.
     */
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorizeClientSso(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", signedInUid);
        values.putString("access_token", "wbtoken-" + signedInUid);
        values.putString("expires_in", "157679999");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(values));
    }

    /** The stand-in answers at once, so no activity result is pending. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
