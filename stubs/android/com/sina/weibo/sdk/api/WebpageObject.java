/* Part of the Weibo SDK stand-in (see api.share.WeiboShareSDK): a shared web page. */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
