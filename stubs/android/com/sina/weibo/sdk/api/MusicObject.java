/* Part of the Weibo SDK stand-in (see api.share.WeiboShareSDK): a shared song: its page and its audio. */
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String dataUrl;
    public String dataHdUrl;
    public String defaultText;
    public int duration;
}
