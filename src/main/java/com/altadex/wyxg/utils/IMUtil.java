/*
 * Hides or shows the soft keyboard through the system InputMethodManager; both methods do nothing
 * when the activity is null.
 */
package com.altadex.wyxg.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IMUtil {

    public static void hideIM(Activity activity) {
        if (activity != null) {
            // Hiding uses the decor view's window token, so no particular focused view is
            // required.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏键盘
            if (activity.getWindow().getDecorView() != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void showIM(Activity activity, View view) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, unlike an
            // implicit show request.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
}
