/*
 * Adds only setThumbResId, which loads the drawable from this view's resources as the thumb. An
 * unknown id throws Resources.NotFoundException.
 */
package com.altadex.wyxg.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar of the player and recorder screens; the thumb is given as a drawable resource.
 */
public class XGSeekBar extends SeekBar {

    public XGSeekBar(Context context) {
        super(context);
    }

    public XGSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbResId(int resId) {
        setThumb(getResources().getDrawable(resId));
    }
}
