/*
 * Screen and drawing helpers for display size, status bar height, width-based scaling, colour
 * blending, unique ids, text metrics and dp/sp conversion. Display values come from the
 * application singleton's WindowManager and resources, and the only shared state is the id
 * counter.
 */
package com.altadex.wyxg.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.util.concurrent.atomic.AtomicInteger;

public class ScreenUtils {

    public static int getScreenWidth() {
        WindowManager mWindowManager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        WindowManager mWindowManager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {

        int statusBarHeight = -1;
        try {
            // Reads the status_bar_height resource id from the internal dimen class by reflection,
            // then turns it into pixels; if any step fails the result stays -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = BaseApplication.getInstance().getResources().getDimensionPixelSize(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int scaleByWidth(int value, int resValue) {
        int W = getScreenWidth();
        // Multiplies before dividing so little precision is lost. Value 100 with resValue 720 on a
        // 1080-pixel-wide screen gives 150, and a resValue of 0 throws ArithmeticException.
        return (value * W / resValue);
    }

    public static int scaleBy720(int value) {
        return scaleByWidth(value, 720);
    }

    public static int blendColor(float percent, int colorId0, int colorId1) {
        int c = 0;
        int color0 = BaseApplication.getInstance().getResources().getColor(colorId0);
        int color1 = BaseApplication.getInstance().getResources().getColor(colorId1);
        // Each channel moves in a straight line from color0 to color1, so red 0 to 200 at percent
        // 0.25 gives 50. The result is always opaque because Color.rgb is given no alpha.
        int red = (int) ((Color.red(color1) - Color.red(color0)) * percent + Color.red(color0));
        int green = (int) ((Color.green(color1) - Color.green(color0)) * percent + Color.green(color0));
        int blue = (int) (Color.blue(color0) + (Color.blue(color1) - Color.blue(color0)) * percent);
        c = Color.rgb(red, green, blue);
        return c;
    }

    private static final AtomicInteger idCounter = new AtomicInteger(1);

    public static int nextId() {
        for (; ; ) {
            int result = idCounter.get();
            int newValue = result + 1;
            // Keeps ids within 1..0xFFFFFF: the call that finds 0xFFFFFF returns it and sets the
            // counter back to 1. A failed compareAndSet means another thread moved the counter
            // first, so the loop tries again.
            if (newValue > 0xffffff) newValue = 1;
            if (idCounter.compareAndSet(result, newValue)) return result;
        }
    }

    public static float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so an ascent of -30 and a descent of 8 give a height of 38.
        return fm.descent - fm.ascent;
    }

    public static float getTextOffsetTop(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Distance from the top of the line, leading included, down to the baseline: leading 0 and
        // ascent -30 give 30.
        return fm.leading - fm.ascent;
    }

    public static int dpToPx(Context context, float dpIn) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive input to the nearest pixel: 3dp at density 1.5 is 4.5, which
        // becomes 5.
        return (int) (dpIn * scale + 0.5f);
    }

    public static int spToPx(Context context, float spIn) {
        // scaledDensity includes the user's font size setting, so sp results change with that
        // setting.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spIn * scale + 0.5f);
    }

}
