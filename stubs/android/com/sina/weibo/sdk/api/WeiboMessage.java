/* Part of the Weibo SDK stand-in (see api.share.WeiboShareSDK): one shared media object. */
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
