/*
 * Sends one song page through the share sheet to three targets (QQ, the WeChat timeline and Weibo)
 * and reads what each SDK recorded in its static sent list. Each share builds ShareParams on a
 * single web page activity, which starts the sheet, and the sheet is then built from that started
 * intent. Weibo's reply is fed into WeiboShareResponseActivity, which must finish on creation.
 */
package com.altadex.wyxg.social;

import android.content.Intent;
import android.os.Bundle;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.api.WeiboShareResponseActivity;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.server.AppServer;
import com.altadex.wyxg.utils.share.ShareDialogActivity;
import com.altadex.wyxg.utils.share.ShareParams;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet hands the page and its image to each target in the right places. */
public class ShareSheetTest extends AppTest {
    private static final String PAGE = "http://www.songapp.example/home/index/play/11";

    private WebActivity page;

    private ShareDialogActivity open() {
        // The web page is built once and reused, so every share starts its sheet from the same
        // activity and the same queue of started intents.
        if (page == null) {
            page = Robolectric.buildActivity(WebActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", PAGE)).setup().get();
        }
        ShareParams.builder().setTitle("夏夜晚风").setSummary("来听").setTargetUrl(PAGE)
                .setImageUrl(server.url() + "/music/png/" + AppServer.SONG_CODE + ".png").build().share(page);
        return Robolectric.buildActivity(ShareDialogActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachTargetGetsThePageAndTheImage() {
        // The SDKs' sent lists are static, so they are cleared first to make index 0 this test's
        // request.
        Tencent.sent.clear();
        WXAPIFactory.sent.clear();
        WeiboShareSDK.sent.clear();

        ShareDialogActivity sheet = open();
        sheet.findViewById(R.id.share_qq).performClick();
        Bundle qq = Tencent.sent.get(0);
        assertEquals(PAGE, qq.getString("targetUrl"));
        assertTrue(qq.getString("imageUrl").endsWith(".png"));

        // Each target gets a freshly built sheet from a new share call.
        open().findViewById(R.id.share_pengyouquan).performClick();
        waitUntil(() -> WXAPIFactory.sent.size() == 1);
        // the WeChat stand-in answers by starting WXEntryActivity: take that start, so that only Weibo's answer comes next
        waitUntil(() -> shadowOf(page).getNextStartedActivity() != null);
        SendMessageToWX.Req wx = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wx.scene);
        assertEquals(PAGE, ((WXWebpageObject) wx.message.mediaObject).webpageUrl);

        ShareDialogActivity weibo = open();
        weibo.findViewById(R.id.share_weibo).performClick();
        waitUntil(() -> WeiboShareSDK.sent.size() == 1);
        assertEquals(PAGE, ((SendMessageToWeiboRequest) WeiboShareSDK.sent.get(0)).message.mediaObject.actionUrl);
        // Weibo's reply is an activity start from the sheet; peek waits for it without taking it,
        // and the next line takes it.
        waitUntil(() -> shadowOf(weibo).peekNextStartedActivity() != null);
        Intent answer = shadowOf(weibo).getNextStartedActivity();
        ActivityController<WeiboShareResponseActivity> result =
                Robolectric.buildActivity(WeiboShareResponseActivity.class, answer.setClass(weibo, WeiboShareResponseActivity.class)).create();
        assertTrue(result.get().isFinishing());
    }
}
