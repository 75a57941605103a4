/* Part of the QQ SDK stand-in (see com.tencent.tauth.Tencent): the profile of the signed-in account. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        // No server is asked. A token whose openid is not signedInOpenId gets onError at once, on
        // the calling thread, while a success is posted to the main thread.
        if (token.getOpenId() == null || !token.getOpenId().equals(Tencent.signedInOpenId)) {
            listener.onError(new UiError(100030, "not signed in", null));
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("nickname", Tencent.signedInNickname);
            info.put("gender", Tencent.signedInGender);
            info.put("figureurl_qq_1", Tencent.signedInAvatar);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Tencent.answer(listener, info);
    }
}
