/*
 * Hides or shows the soft keyboard through the activity's InputMethodManager; a null activity
 * makes either call do nothing.
 */
package com.altadex.wyxg.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs a window token, which comes from the decor view, and passes no hide
            // flags.
            if (activity.getWindow().getDecorView() != null)
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard on screen until something hides it explicitly.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

}
