/*
 * Forwarding layer over ScreenUtils: each method passes its argument straight through. The
 * overloads without a Context fill in BaseApplication's context.
 */
package com.altadex.wyxg.utils;

import android.content.Context;

import com.altadex.wyxg.lib.mvp.BaseApplication;

/**
 * dp and sp conversions; the logic stands in ScreenUtils, these take the application context when
 * none is passed.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dpToPx(int dp) {
        return ScreenUtils.dpToPx(BaseApplication.getContext(), dp);
    }

    /**
     * dp2px, dip2px and dipToPx are aliases of dpToPx(int) and give the same result.
     */
    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dip2px(int dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(int dp) {
        return dpToPx(dp);
    }

    public static int spToPx(Context context, int sp) {
        return ScreenUtils.spToPx(context, sp);
    }

    public static int spToPx(int sp) {
        return ScreenUtils.spToPx(BaseApplication.getContext(), sp);
    }

    public static int getWidthByDesignValue720(int value) {
        return ScreenUtils.scaleBy720(value);
    }
}
