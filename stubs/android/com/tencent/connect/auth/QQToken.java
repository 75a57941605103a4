/* Part of the QQ SDK stand-in (see com.tencent.tauth.Tencent): the session of the signed-in account. */
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private String openId;

    public QQToken(String appId) {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * expiresIn is ignored here, so this session never expires.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
