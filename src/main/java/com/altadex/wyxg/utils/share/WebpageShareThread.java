/*
 * Builds and sends a Weibo webpage share on its own thread, fetching thumbnail bytes with
 * ImageDownloader.download before sending. run fills a WebpageObject with a fresh GUID, title,
 * summary and target URL, picks the thumbnail, wraps it in a WeiboMessage and sends it through the
 * WeiboShare singleton's api.
 */
package com.altadex.wyxg.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.Utility;
import com.altadex.wyxg.R;

class WebpageShareThread extends Thread {

    final WeiboShare owner;
    final String title;
    final String summary;
    final String imageUrl;
    final Activity activity;
    final String targetUrl;

    WebpageShareThread(WeiboShare owner, String title, String summary, String imageUrl, Activity activity, String targetUrl) {
        super();
        this.owner = owner;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.targetUrl = targetUrl;
    }

    @Override
    public void run() {
        super.run();

        WebpageObject webpage = new WebpageObject();
        webpage.identify = Utility.generateGUID();
        webpage.title = title;
        webpage.description = summary;
        byte[] data = ImageDownloader.download(imageUrl);
        // The limit is 32 * 1024 = 32768 bytes: a 20000-byte download is used as is, while a null
        // result or a 40000-byte one falls back to the launcher icon.
        if (data != null && data.length <= 32 * 1024) {
            webpage.thumbData = data;// 不超过32KB时直接使用下载的图片数据
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
            webpage.setThumbImage(bmp);
        }

        webpage.actionUrl = targetUrl;
        WeiboMessage message = new WeiboMessage();
        message.mediaObject = webpage;

        SendMessageToWeiboRequest req = new SendMessageToWeiboRequest();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        WeiboShare.getInstance().api.sendRequest(activity, req);
    }
}
