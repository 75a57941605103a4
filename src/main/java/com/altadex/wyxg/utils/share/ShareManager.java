/*
 * Process-wide WeChat helper: one lazily made instance and one static IWXAPI, which register
 * creates on first use and WXEntryActivity reuses for replies. Every share ends in send, which
 * registers if needed, fills in a missing thumbnail and sends to chat or Moments. startWxPay does
 * not register, so register or setActivity must have run first.
 */
package com.altadex.wyxg.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.altadex.wyxg.R;

import java.util.UUID;

/**
 * WeChat: sign-in (through wxApi), shares to a chat or to Moments, and WeChat Pay. One API object,
 * registered once, serves them all.
 */
public class ShareManager {

    /**
     * Placeholder id; WeChat needs the real registered app id.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Public and static so WXEntryActivity hands incoming intents to the same API. It is null
     * until register first runs.
     */
    public static IWXAPI wxApi;
    private static ShareManager instance;

    public static ShareManager getInstance() {
        // Double-checked, so only the first caller builds the instance and later calls skip the
        // lock.
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public void register(Context context) {
        // Only the first context is used; later calls with another context change nothing.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
            wxApi.registerApp(APP_ID);
        }
    }

    public void setActivity(Context activity) {
        register(activity);
    }

    /**
     * Hands the server's order to WeChat Pay. Whether it was paid is asked from the server
     * afterwards, not taken from here.
     */
    public void startWxPay(String outTradeNo, String body) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = outTradeNo;
        // A random UUID without its four hyphens gives a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds by integer division; for example, 12,345 ms becomes "12".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.extData = body;
        wxApi.sendReq(req);
    }

    /**
     * Shares a song: its page (link) and its audio (mediaUrl), with the given thumbnail.
     */
    public void share(Context context, String title, String summary, String link, String mediaUrl, Bitmap thumb, boolean timeline) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = link;
        music.musicDataUrl = mediaUrl;
        send(context, music, title, summary, thumb, timeline);
    }

    /**
     * Shares a song with the image file as thumbnail; without one the launcher icon is used.
     */
    public void share(Context context, String mp3Url, String pageUrl, String title, String userName, String imagePath, boolean timeline) {
        // decodeFile yields null for a missing or unreadable file, and send then puts the launcher
        // icon in its place.
        Bitmap thumb = TextUtils.isEmpty(imagePath) ? null : BitmapFactory.decodeFile(imagePath);
        // The arguments are reordered for the general overload: userName becomes the description,
        // pageUrl the music page and mp3Url the audio data.
        share(context, title, userName, pageUrl, mp3Url, thumb, timeline);
    }

    /**
     * Shares a web page with an image of the app's resources as thumbnail.
     */
    public void share(Context context, String url, String title, String description, int iconRes, boolean timeline) {
        // A resource BitmapFactory cannot decode also gives null, so the launcher-icon fallback
        // applies.
        send(context, new WXWebpageObject(url), title, description,
                BitmapFactory.decodeResource(context.getResources(), iconRes), timeline);
    }

    /**
     * Shares a web page. The thumbnail is downloaded first, so the work runs on a new thread.
     */
    public void shareToWechat(final Context activity, final String imageUrl, final String title, final String summary,
                              final String targetUrl, final boolean timeline) {
        new Thread() {
            @Override
            public void run() {
                byte[] data = ImageDownloader.download(imageUrl);
                // A failed download gives null data, and so the default thumbnail.
                Bitmap thumb = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                // send, including a first registration, runs on this background thread.
                send(activity, new WXWebpageObject(targetUrl), title, summary, thumb, timeline);
            }
        }.start();
    }

    private void send(Context context, WXMediaMessage.IMediaObject media, String title, String description, Bitmap thumb, boolean timeline) {
        register(context);
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        WXMediaMessage message = new WXMediaMessage(media);
        message.title = title;
        message.description = description;
        // WeChat takes small thumbnails only.
        message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in ms serves as the transaction id, which WeChat echoes in its
        // response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Timeline posts to Moments; otherwise the message goes to a chat the user picks in
        // WeChat.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
}
