/* Part of the Weibo SDK stand-in (see WeiboShareSDK): a request to the Weibo client. */
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
