/* Part of the Weibo SDK stand-in (see WeiboShareSDK): the result of a share (errCode 0 ok, 1 cancel, 2 fail). */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String transaction;
}
