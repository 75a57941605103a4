/* Part of the Weibo SDK stand-in (see api.share.WeiboShareSDK): text, image and media shared together. */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
