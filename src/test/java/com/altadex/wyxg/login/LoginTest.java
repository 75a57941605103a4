/*
 * Drives login, registration and profile editing through the real activities under Robolectric,
 * checking both the screens and the rows stored on the test server. openLogin reaches the login
 * screen the way a screen asking for login does, with a pending action that sets ran[0]; smsLogin,
 * startedForResult and the popup helpers then step through code entry, the profile screen and its
 * pop-ups. Before each test the session, SMS event handlers and chat client are logged out so no
 * login carries over. Some tests wrap a server handler to record the request or fake a failure.
 */
package com.altadex.wyxg.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.LoginActivity;
import com.altadex.wyxg.app.login.RegisterActivity;
import com.altadex.wyxg.app.login.UserInfoActivity;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.server.AppServer;
import com.altadex.wyxg.utils.Md5Utils;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.wxapi.WXEntryActivity;
import com.hyphenate.chat.EMClient;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register and the profile (issue 11), through the real screens and the server replacement. */
public class LoginTest extends AppTest {
    /**
     * An array so lambdas can set it; JUnit makes a new instance per test, so it starts false each
     * time.
     */
    private final boolean[] ran = {false};

    @Before
    public void loggedOut() throws Exception {
        UserSession.logout();
        SMSSDK.unregisterAllEventHandler();
        EMClient.getInstance().logout(true, null);
    }

    /** A screen asks for login with a pending action, as HomeActivity and the others do; answers the login screen. */
    private LoginActivity openLogin() {
        // A bare host activity asks for login with runAfterLogin; while logged out this must start
        // LoginActivity, whose intent the login screen is then built from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserSession.runAfterLogin(host, () -> ran[0] = true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling lets the work the click posted to the main looper run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for the code (the SMS stand-in delivers it), types it and taps login. */
    private void smsLogin(LoginActivity login, String phone) {
        type(login, R.id.login_edit_user_phone_no, phone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(login, R.id.get_sms_check);
        // sentCode is non-null once a code has been delivered for that phone.
        waitUntil(() -> SMSSDK.sentCode(phone) != null);
        type(login, R.id.login_edit_user_password, SMSSDK.sentCode(phone));
        click(login, R.id.login_user_text_login);
    }

    /** The next screen started for a result of the given class (the started lists are the app's, other starts are skipped). */
    private ShadowActivity.IntentForResult startedForResult(Activity a, Class<?> screen) {
        ShadowActivity.IntentForResult[] found = {null};
        waitUntil(() -> {
            // Started intents of other classes are taken off the queue and dropped; waitUntil
            // retries because the start may come only after an asynchronous reply.
            for (ShadowActivity.IntentForResult next; found[0] == null && (next = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null && screen.getName().equals(next.intent.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private Intent nextForResult(Activity a) {
        return startedForResult(a, UserInfoActivity.class).intent;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void popupClick(int id) {
        popup().getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Wraps the addUser handler to keep the URL query of the request (the new account's password must not be in it). */
    private String[] addUserQuery() {
        AppServer.Handler add = server.handler("addUser");
        String[] query = {null};
        server.on("addUser", r -> {
            query[0] = String.valueOf(r.query);
            return add.handle(r);
        });
        return query;
    }

    @Test
    public void knownPhoneLogsInAndRunsThePendingAction() {
        LoginActivity login = openLogin();
        smsLogin(login, "13800000001");
        waitUntil(login::isFinishing);
        assertTrue(ran[0]);
        assertTrue(UserSession.isLogined());
        // The saved id, the stored phone, the chat user and the profile nickname must all belong
        // to this account.
        assertEquals("1", UserSession.getSavedUserId());
        assertEquals("13800000001", PreferenceUtils.getString(login, "login_phone", ""));
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        assertEquals("林小歌", UserSession.getInstance().profile.nickname);
    }

    @Test
    public void newPhoneIsRegisteredAndLoggedInOnceTheProfileIsSaved() {
        String[] query = addUserQuery();
        LoginActivity login = openLogin();
        smsLogin(login, "13900000009");
        ShadowActivity.IntentForResult forResult = startedForResult(login, UserInfoActivity.class);
        assertEquals("13900000009", forResult.intent.getStringExtra("phone"));
        // The account row already exists before the profile is saved, yet no one is logged in
        // until the profile screen returns.
        assertTrue(server.rows("users").stream().anyMatch(u -> "13900000009".equals(u.getString("phone"))));
        assertFalse(query[0], query[0].contains("password"));
        assertFalse(UserSession.isLogined());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, forResult.intent).setup().get();
        type(info, R.id.user_info_set_name, "新歌手");
        click(info, R.id.user_info_set_gender);
        popupClick(R.id.popup_gender_male);
        click(info, R.id.user_info_save);
        waitUntil(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // Delivering RESULT_OK back to the login screen is what logs the user in and runs the
        // pending action.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        waitUntil(login::isFinishing);
        assertTrue(ran[0]);
        assertTrue(UserSession.isLogined());
    }

    @Test
    public void serverErrorShowsItsToastAndLogsNobodyIn() {
        AppServer.Handler getUser = server.handler("getUser");
        // Status -2 must show the no-response toast and log nobody in; the original handler is put
        // back in finally.
        server.on("getUser", r -> "{\"status\":-2}");
        try {
            LoginActivity login = openLogin();
            smsLogin(login, "13800000001");
            String text = login.getString(R.string.server_not_response);
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(UserSession.isLogined());
            assertFalse(login.isFinishing());
        } finally {
            server.on("getUser", getUser);
        }
    }

    @Test
    public void emptyPhoneAndWrongCodeShowTheirErrors() {
        LoginActivity login = openLogin();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(login, R.id.get_sms_check);
        // With no phone typed, asking for a code only shows this toast.
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_edit_user_phone_no, "13800000001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(login, R.id.get_sms_check);
        waitUntil(() -> SMSSDK.sentCode("13800000001") != null);
        // Picks whichever of two fixed codes differs from the one sent, so the code is always
        // wrong.
        type(login, R.id.login_edit_user_password, "000000".equals(SMSSDK.sentCode("13800000001")) ? "111111" : "000000");
        click(login, R.id.login_user_text_login);
        waitUntil(() -> "需要校验的验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLogined());
    }

    @Test
    public void qqWechatAndWeiboLoginsBringTheirProfiles() {
        LoginActivity login = openLogin();
        click(login, R.id.login_qq);
        Intent qq = nextForResult(login);
        assertEquals("QQ用户", qq.getStringExtra("name"));
        assertEquals("男", qq.getStringExtra("gender"));
        // A third-party login stores isThird as true.
        assertTrue(PreferenceUtils.getBoolean(login, "isThird", false));

        click(login, R.id.login_weibo);
        Intent weibo = nextForResult(login);
        // Weibo creates a user row whose phone field holds the Weibo uid, and the profile screen
        // receives that uid as its phone.
        assertTrue(server.rows("users").stream().anyMatch(u -> "weibo_uid_1".equals(u.getString("phone"))));
        assertEquals("weibo_uid_1", weibo.getStringExtra("phone"));

        // WeChat: 2 is female there
        server.addAccount("wx_openid_1", "微信小满", "0");
        click(login, R.id.login_weixin);
        Intent[] wx = {null};
        // The assignment inside the wait keeps the started intent, which then builds
        // WXEntryActivity as if WeChat had answered.
        waitUntil(() -> (wx[0] = shadowOf(login).getNextStartedActivity()) != null && wx[0].getComponent().getClassName().equals(WXEntryActivity.class.getName()));
        Robolectric.buildActivity(WXEntryActivity.class, wx[0]).setup();
        Intent profile = nextForResult(login);
        assertEquals("wx_openid_1", profile.getStringExtra("phone"));
        assertEquals("微信小满", profile.getStringExtra("name"));
        assertEquals("女", profile.getStringExtra("gender"));

        // the first visit fills in and saves what WeChat gave, avatar included
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        JSONObject user = server.rows("users").stream().filter(u -> "wx_openid_1".equals(u.getString("phone"))).findFirst().get();
        // The profile screen saves the name and uploads the avatar on its own; the avatar file is
        // named after the md5 of the account's phone field.
        waitUntil(() -> "微信小满".equals(user.getString("name")) && server.file("userPng", Md5Utils.md5("wx_openid_1") + ".png").exists());
        assertEquals("0", user.getString("gender"));
        assertEquals("女", ((TextView) info.findViewById(R.id.user_info_set_gender)).getText().toString());

        // a failed token request tells the user
        server.on("access_token", r -> null);
        click(login, R.id.login_weixin);
        waitUntil(() -> (wx[0] = shadowOf(login).getNextStartedActivity()) != null && wx[0].getComponent().getClassName().equals(WXEntryActivity.class.getName()));
        Robolectric.buildActivity(WXEntryActivity.class, wx[0]).setup();
        String text = login.getString(R.string.no_network_tips);
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerScreenRegistersAFreePhone() {
        String[] query = addUserQuery();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.login_register_phone_no, "13900000011");
        type(register, R.id.login_register_password, "secret");
        click(register, R.id.login_register_get_check_no);
        waitUntil(() -> SMSSDK.sentCode("13900000011") != null);
        type(register, R.id.login_register_input_check_no, SMSSDK.sentCode("13900000011"));
        click(register, R.id.login_register_register);
        waitUntil(register::isFinishing);
        assertEquals("13900000011", nextForResult(register).getStringExtra("phone"));
        // The password reaches the stored row, but the request's URL query must not contain it.
        assertTrue(server.rows("users").stream().anyMatch(u -> "13900000011".equals(u.getString("phone")) && "secret".equals(u.getString("password"))));
        assertFalse(query[0], query[0].contains("password"));
    }

    private UserInfoActivity openProfile() {
        // Logs in as user 2 by writing the session directly, then waits until the name comes back
        // from the server.
        UserSession.savePhone("13800000002");
        UserSession.saveUserId("2");
        UserSession.setLoggedIn(true);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("CAN_GO_BACK", true)).setup().get();
        waitUntil(() -> "陈木".equals(((TextView) info.findViewById(R.id.user_info_set_name)).getText().toString()));
        return info;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static File png(File file) throws Exception {
        // A real 64x64 PNG, so the pick, crop and upload steps get an image they can decode.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void profileIsEditedSavedAndShownAgain() throws Exception {
        UserInfoActivity info = openProfile();
        type(info, R.id.user_info_set_name, "陈木木");
        click(info, R.id.user_info_set_gender);
        popupClick(R.id.popup_gender_female);
        click(info, R.id.ll_birth_userinfo);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: (1990, 0, 5) is 5 January 1990, stored as "19900105" and shown
        // as "1990-01-05".
        date.updateDate(1990, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(info, R.id.ll_sign_userinfo);
        ((EditText) popup().getContentView().findViewById(R.id.et_eidt_userinfo)).setText("夜里写歌");
        popupClick(R.id.ll_ok_userinfo);
        click(info, R.id.ll_address_userinfo);
        // Confirming the address pop-up without changing it must give "北京市 北京市 东城区".
        popupClick(R.id.box_btn_ok);
        assertEquals("北京市 北京市 东城区", text(info, R.id.tv_address_userinfo));

        // the avatar: from the gallery, cropped, uploaded
        click(info, R.id.user_info_head_img);
        popupClick(R.id.photo_choose_id_card);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick returns a file URI; the screen must then ask the crop screen for a
        // result.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(new File(info.getCacheDir(), "picked.png")))));
        ShadowActivity.IntentForResult crop = startedForResult(info, CropImageActivity.class);
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output path gets a real PNG before RESULT_OK is delivered, since the screen
        // reads that file to upload it.
        png(new File(cropped.getPath()));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        waitUntil(() -> server.file("userPng", Md5Utils.md5("13800000002") + ".png").exists());

        click(info, R.id.user_info_save);
        waitUntil(info::isFinishing);
        JSONObject user = server.rows("users").stream().filter(u -> "2".equals(u.getString("id"))).findFirst().get();
        assertEquals("陈木木", user.getString("name"));
        // Female is stored as gender "0".
        assertEquals("0", user.getString("gender"));
        assertEquals("19900105", user.getString("birthday"));

        // Built without extras, it must show the saved signature, birthday, address, name and
        // gender again.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil(() -> "夜里写歌".equals(text(again, R.id.tv_sign_userinfo)));
        assertEquals("1990-01-05", text(again, R.id.tv_birth_userinfo));
        assertEquals("北京市 北京市 东城区", text(again, R.id.tv_address_userinfo));
        waitUntil(() -> "陈木木".equals(text(again, R.id.user_info_set_name)) && "女".equals(text(again, R.id.user_info_set_gender)));
    }

    @Test
    public void qqNumberTakesDigitsOnlyUpToFourteen() {
        UserInfoActivity info = openProfile();
        click(info, R.id.ll_qq_userinfo);
        EditText qq = popup().getContentView().findViewById(R.id.et_eidt_userinfo);
        assertEquals(InputType.TYPE_CLASS_NUMBER, qq.getInputType());
        // 18 digits are typed, but the QQ field keeps only 14, shown as (14/14) and saved as such.
        qq.setText("123456789012345678");
        assertEquals("(14/14)", ((TextView) popup().getContentView().findViewById(R.id.tv_edit_userinfo)).getText().toString());
        popupClick(R.id.ll_ok_userinfo);
        assertEquals("12345678901234", text(info, R.id.tv_qq_userinfo));

        click(info, R.id.ll_sign_userinfo);
        EditText sign = popup().getContentView().findViewById(R.id.et_eidt_userinfo);
        sign.setText("123456789012345678");
        // The signature field takes the same 18 digits, since its limit is 30.
        assertEquals("(18/30)", ((TextView) popup().getContentView().findViewById(R.id.tv_edit_userinfo)).getText().toString());
    }
}
