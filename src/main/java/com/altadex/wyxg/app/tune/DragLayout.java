/*
 * Horizontal LinearLayout whose touch handling goes through a ViewDragHelper built with
 * DragLayoutCallback. TuningActivity registers itself as the OnDragListener and scrolls its note
 * container by each horizontal delta.
 */
package com.altadex.wyxg.app.tune;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 调谱页面使用的拖动layout
 */
public class DragLayout extends LinearLayout {

    private ViewDragHelper dragHelper;

    public DragLayout(Context context) {
        super(context);
        initDragHelper(context);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper(context);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper(context);
    }

    private void initDragHelper(Context context) {
        setOrientation(HORIZONTAL);
        // A sensitivity of 1.0 keeps ViewDragHelper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragLayoutCallback(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper decide whether to take the gesture away from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always returns true, so the layout keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }


    /**
     * Package-visible, and null until setOnDragListener is called.
     */
    OnDragListener dragListener;

    public void setOnDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface OnDragListener {
        void onDrag(View view, int i, int i2, int dx, int dy);
    }

}
