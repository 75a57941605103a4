/*
 * A PopupWindow whose constructors each end in the matching platform constructor and then apply
 * the same defaults. The popup takes focus, is dismissed by touches outside it, gets an empty
 * background and uses a fixed animation style.
 */
package com.altadex.wyxg.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class XGPopupWindow extends PopupWindow {


    public XGPopupWindow(Context context) {
        this(context, null);
    }

    public XGPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XGPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPopup();
    }

    public XGPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPopup();
    }

    public XGPopupWindow(View contentView) {
        // The content view is shown with a width and height of 0 until a size is set.
        this(contentView, 0, 0);
    }

    public XGPopupWindow(int width, int height) {
        this(null, width, height);
    }

    public XGPopupWindow(View contentView, int width, int height) {
        this(contentView, width, height, false);
    }

    public XGPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        initPopup();
    }

    public XGPopupWindow() {
        initPopup();
    }

    /**
     * Runs after the platform constructor, so it overrides its settings: a popup built through the
     * three-argument content-view constructor is given focusable false, then ends up focusable.
     */
    private void initPopup() {

        setFocusable(true);
        setOutsideTouchable(true);
        // An empty background is set because some platform versions dismiss a popup on an outside
        // touch or the back key only when it has a background.
        setBackgroundDrawable(new BitmapDrawable());
        // popup animation style resource
        setAnimationStyle(2131493183);

    }
}
