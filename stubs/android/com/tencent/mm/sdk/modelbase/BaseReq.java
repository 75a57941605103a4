/* Part of the WeChat SDK stand-in (see openapi.WXAPIFactory): a request to WeChat. */
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseReq implements Serializable {
    public String transaction;

    public abstract int getType();
}
