/*
 * Walks the settings screen in the home drawer in one test whose steps share state. A logged-in
 * session, a chat login and a cache file are set up first. Then the version, the about page, cache
 * clearing, the invite share, logout and profile editing are checked in that order. The last step
 * relies on the logout before it, since editing the profile then leads to the login screen.
 */
package com.altadex.wyxg.social;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.LoginActivity;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.view.activity.AboutActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 设置 in the drawer: version, about, clear cache, invite friends, logout, then edit profile asks for a login. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsJobs() throws Exception {
        UserSession.setLoggedIn(true);
        UserSession.saveUserId("1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The chat client is logged in with empty callbacks so that logout has a current user to
        // clear, and the check after logout expects it to be null.
        EMClient.getInstance().login("1", "000", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        File cached = new File(home.getCacheDir(), "cached.bin");
        // A file is created in the cache dir so that clearing the cache has something to delete
        // and its removal can be checked.
        assertTrue(cached.createNewFile());
        Tap.on(home.findViewById(R.id.drawer_item_setting));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("V1.0", ((TextView) home.findViewById(R.id.tv_setting_version)).getText().toString());

        Tap.on(home.findViewById(R.id.rl_setting_about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("版本:1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        Tap.on(home.findViewById(R.id.rl_setting_cache));
        assertFalse(cached.exists());
        // After clearing, the size label is worked out again and shows zero with two decimals.
        assertEquals("0.00 MB", ((TextView) home.findViewById(R.id.tv_setting_cache)).getText().toString());

        // The sent list is static and shared across tests, so it is cleared before the invite
        // share to make index 0 this test's request.
        WXAPIFactory.sent.clear();
        Tap.on(home.findViewById(R.id.rl_setting_invite));
        PopupWindow invite = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        invite.getContentView().findViewById(R.id.share_weixin).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.altadex.wyxg", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertFalse(invite.isShowing());

        Tap.on(home.findViewById(R.id.btn_setting_quit));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.isLogined());
        assertNull(EMClient.getInstance().getCurrentUser());

        Tap.on(home.findViewById(R.id.drawer_item_setting));
        shadowOf(Looper.getMainLooper()).idle();
        // Any starts queued by earlier steps are dropped, so the next started activity is the one
        // the profile edit starts.
        shadowOf(home).clearNextStartedActivities();
        Tap.on(home.findViewById(R.id.rl_setting_modify));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
