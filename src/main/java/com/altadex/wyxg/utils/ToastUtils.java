/*
 * Shows short toasts with the application context, at most one every two seconds.
 */
package com.altadex.wyxg.utils;

import android.os.Handler;
import android.widget.Toast;

import com.altadex.wyxg.lib.mvp.BaseApplication;

public class ToastUtils {

    /**
     * new Handler() binds to the looper of the thread that first loads this class.
     */
    private static Handler handler = new Handler();
    private static int msg = 1623;
    private static int delayMillis = 2000;

    public static void showToast(String str) {
        // A pending marker message with what 1623 means a toast was shown less than 2000 ms ago,
        // so this one is dropped rather than queued. Both overloads share the same marker.
        if (!handler.hasMessages(msg)) {
            Toast.makeText(BaseApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(msg, delayMillis);
        }
    }

    public static void showToast(int str) {
        if (!handler.hasMessages(msg)) {
            Toast.makeText(BaseApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(msg, delayMillis);
        }
    }

}
