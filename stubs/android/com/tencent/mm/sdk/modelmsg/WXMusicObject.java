/* Part of the WeChat SDK stand-in (see openapi.WXAPIFactory): a shared song: its page and its audio. */
package com.tencent.mm.sdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
    public String musicDataUrl;
}
