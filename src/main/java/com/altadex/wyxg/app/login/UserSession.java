/*
 * Process-wide login session: a lazily created singleton holds the current profile, while the
 * logged-in flag, phone and user id live in preferences and survive restarts. Callers gate work
 * through runAfterLogin, which runs it at once or opens the login screen and parks it until
 * onCancel. setLoggedIn(false) replaces the profile and blanks the stored id and phone.
 */
package com.altadex.wyxg.app.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.altadex.wyxg.lib.mvp.BaseApplication;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class UserSession implements LoginActivity.CancelCallback {
    /**
     * Created on the first getInstance call under a lock on the class, so concurrent first calls
     * build one instance.
     */
    private static UserSession instance = null;

    public LoginUserInfo profile;

    /**
     * Holds at most one deferred action; a second runAfterLogin before login replaces the first.
     */
    private Runnable pendingAction;

    private UserSession() {
        profile = new LoginUserInfo();

        // The phone is restored from preferences so a restarted process keeps the last login
        // phone; it is an empty string when none was saved.
        profile.phone = loadSavedPhone();
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }

        return instance;
    }

    public static boolean isLogined() {
        return PreferenceUtils.getBoolean(BaseApplication.getContext(), "isLogined", false);
    }

    private static String loadSavedPhone() {
        return PreferenceUtils.getString(BaseApplication.getContext(), "login_phone", "");
    }

    public static void savePhone(String phone) {
        getInstance().profile.phone = phone;

        PreferenceUtils.putString2(BaseApplication.getContext(), "login_phone", phone);
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        PreferenceUtils.putBoolean2(BaseApplication.getContext(), "isLogined", isLoggedIn);

        // Logging out swaps in a fresh profile, then blanks id and phone both in memory and in
        // preferences.
        if (!isLoggedIn) {
            getInstance().profile = new LoginUserInfo();

            saveUserId("");
            savePhone("");
        }
    }

    public static void saveUserId(String id) {
        getInstance().profile.id = id;

        PreferenceUtils.putString2(BaseApplication.getContext(), "login_user_id", id);
    }

    public static String getSavedUserId() {
        return PreferenceUtils.getString(BaseApplication.getContext(), "login_user_id", "");
    }

    public static void runAfterLogin(Context context, Runnable action) {
        if (isLogined()) {
            action.run();
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);

            getInstance().pendingAction = action;
        }
    }

    @Override
    public void onCancel() {
        if (pendingAction != null) {
            pendingAction.run();

            // Cleared after running, so the action fires at most once.
            pendingAction = null;
        }
    }

    public static void runIfLoggedIn(SessionListener listener) {
        // Both the persisted flag and a non-empty phone are needed; otherwise nothing is fetched
        // and the listener is never called.
        if (isLogined() && !TextUtils.isEmpty(getInstance().profile.phone)) {
            fetchUser(getInstance().profile.phone, listener);
        }
    }


    public static void fetchUser(String phone, SessionListener listener) {
        OkHttpUtils.get()
                .url("https://service.lyricsapp.example/core/home/data/getUser")
                .addParams("phone", phone)
                .build()
                .execute(new GetUserCallback(phone, listener));
    }

    public static void logout() {
        setLoggedIn(false);
    }

    public boolean isProfileComplete() {
        // A profile counts as complete when gender and nickname are both non-empty;
        // GetUserCallback2 uses this to skip UserInfoActivity.
        return !TextUtils.isEmpty(getInstance().profile.gender) && !TextUtils.isEmpty(getInstance().profile.nickname);
    }

    public interface SessionListener {
        void onSessionChanged(int type, LoginUserInfo info);

        void onSessionCleared();

        void onSessionReady();
    }
}
