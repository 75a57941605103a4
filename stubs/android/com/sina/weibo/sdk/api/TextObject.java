/* Part of the Weibo SDK stand-in (see api.share.WeiboShareSDK): shared text. */
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
