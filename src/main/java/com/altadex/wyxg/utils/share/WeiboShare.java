/*
 * Holds one Weibo share API handle and builds Weibo share requests from it. The private
 * constructor creates and registers the API on first getInstance, and failures there are only
 * logged. shareMusic checks client availability, then sends text, image and music objects as one
 * multi-message on newer clients or the music object alone on older ones. shareWebpageAsync hands
 * the work to WebpageShareThread, shareWebpage does it synchronously with a resource thumbnail,
 * and the auth callbacks only log.
 */
package com.altadex.wyxg.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseApplication;
import com.altadex.wyxg.utils.BitmapUtils;
import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public class WeiboShare implements WeiboAuthListener {

    private static WeiboShare instance;
    public IWeiboShareAPI api;

    private WeiboShare() {
        try {
            api = WeiboShareSDK.createWeiboAPI(BaseApplication.getContext(), "YOUR_WEIBO_APP_KEY");
            api.registerApp();
        } catch (Exception e) {
            LogUtils.logError("Create weibo API failed.");
            e.printStackTrace();
        }
    }

    /**
     * Creates the singleton only when none exists, re-checking inside the class lock; the static
     * helpers below all go through it.
     */
    public static WeiboShare getInstance() {
        if (instance == null) {
            synchronized (WeiboShare.class) {
                if (instance == null) {
                    instance = new WeiboShare();
                }
            }
        }
        return instance;
    }

    public static boolean isWeiboInstalled() {
        return getInstance().api.isWeiboAppInstalled();
    }

    public static boolean isWeiboApiSupported() {
        return getInstance().api.isWeiboAppSupportAPI();
    }

    /**
     * Needs both an installed client and API support; otherwise it shows a short toast and returns
     * false, and shareMusic then sends nothing.
     */
    public static boolean checkWeiboAvailable() {
        boolean available = false;
        if (isWeiboInstalled() && isWeiboApiSupported()) {
            available = true;
        } else {
            Toast.makeText(BaseApplication.getContext(), "\u60a8\u672a\u5b89\u88c5\u65b0\u6d6a\u5fae\u535a\u5ba2\u6237\u7aef\u6216\u8005\u7248\u672c\u592a\u65e7\uff0c\u65e0\u6cd5\u8fdb\u884c\u5206\u4eab\u3002", Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    public void shareMusic(Activity activity, String title, String summary, String imgUrl, String targetUrl, String voiceUrl) {

        if (!checkWeiboAvailable()) {
            return;
        }

        // 截短标题的介绍文款
        if (title.length() > 60) {
            // Long texts are cut to the limit including the ellipsis: a 75-character title becomes
            // its first 57 characters plus three dots, 60 in all; summaries are cut the same way
            // to 80.
            title = title.substring(0, 57) + "...";
        }
        if (summary.length() > 80) {
            summary = summary.substring(0, 77) + "...";
        }

        TextObject textObject = new TextObject();
        textObject.text = summary;

        Bitmap bitmap = null;
        ImageObject imageObject = null;
        try {
            // An unset path or missing file falls back to the launcher icon; otherwise the file is
            // decoded with BitmapUtils sampling for a 640 by 640 bound. If reading the file throws
            // IOException, imageObject stays null and the multi-message carries no image.
            if (TextUtils.isEmpty(imgUrl) || !new File(imgUrl).exists()) {
                bitmap = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.mipmap.ic_launcher);
            } else {
                byte[] bytes = FileUtils.readFileBytes(imgUrl);
                bitmap = BitmapUtils.decodeSampledBitmap(bytes, 640, 640);
            }

            imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MusicObject musicObject = new MusicObject();
        musicObject.identify = Utility.generateGUID();
        musicObject.title = title;
        musicObject.description = summary;

        if (!TextUtils.isEmpty(imgUrl) && new File(imgUrl).exists()) {
            bitmap = BitmapFactory.decodeFile(imgUrl);
            // Fixed 120 by 120 scaling does not keep the source aspect ratio.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            musicObject.setThumbImage(thumb);
        } else {
            bitmap = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.mipmap.ic_launcher);
            musicObject.setThumbImage(bitmap);
        }

        // 设置 Music 数据
        musicObject.actionUrl = targetUrl;
        musicObject.dataUrl = voiceUrl;
        musicObject.dataHdUrl = voiceUrl;
        musicObject.defaultText = summary;
        musicObject.duration = 20;

        if (getInstance().api.getWeiboAppSupportAPI() >= 10351) {  // 判断当前微博客户端版本是否支持发送多媒体消息
            // Only this branch attaches textObject and imageObject; the single-message branch
            // sends the music object alone.
            WeiboMultiMessage message = new WeiboMultiMessage();
            message.textObject = textObject;
            message.imageObject = imageObject;
            message.mediaObject = musicObject;

            SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.multiMessage = message;
            // Both branches use the millisecond clock as transaction id and send through the
            // singleton's api.
            getInstance().api.sendRequest(activity, req);

        } else { // 低于10351时只发送单媒体消息
            WeiboMessage message = new WeiboMessage();
            message.mediaObject = musicObject;

            SendMessageToWeiboRequest req = new SendMessageToWeiboRequest();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            getInstance().api.sendRequest(activity, req);
        }
    }

    public void shareWebpageAsync(Activity activity, final String targetUrl, final String title, final String summary, final String imgUrl) {

        // Arguments are reordered to match the thread's constructor; this returns immediately, and
        // the thread reports nothing back to the caller.
        Thread thread = new WebpageShareThread(this, title, summary, imgUrl, activity, targetUrl);
        thread.start();
    }

    /**
     * 分享网页，缩略图取自本地资源
     */
    public void shareWebpage(Activity activity, String targetUrl, String title, String summary, int resId) {
        WebpageObject webpage = new WebpageObject();
        webpage.identify = Utility.generateGUID();
        webpage.title = title;
        webpage.description = summary;
        // Unlike the async path, the thumbnail always comes from resId and needs no download, so
        // everything runs on the calling thread.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), resId);
        webpage.setThumbImage(bmp);
        webpage.actionUrl = targetUrl;
        WeiboMessage message = new WeiboMessage();
        message.mediaObject = webpage;

        SendMessageToWeiboRequest req = new SendMessageToWeiboRequest();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        getInstance().api.sendRequest(activity, req);
    }

    @Override
    public void onComplete(Bundle bundle) {
        // The auth callbacks only log and change no state.
        LogUtils.logDebug("weibo auth complete :" + bundle.toString());
    }

    @Override
    public void onWeiboException(WeiboException exception) {
        LogUtils.logWarn("weibo:" + exception.getMessage());
    }

    @Override
    public void onCancel() {
        LogUtils.logDebug("weibo auth cancel");
    }

}
