/*
 * Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: the members the app calls, under
 * readable names. The last child is the surface; the first child is the bottom view, laid at the right edge (wrap
 * its width), which a drag to the left reveals. A row opens when let go past half of the bottom view's width.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    /** LayDown: the bottom view lies still under the surface; PullOut: it is pulled in beside the surface. */
    public enum ShowMode { LayDown, PullOut }

    private ShowMode showMode = ShowMode.PullOut;
    private final int touchSlop;
    private float downX, downY, dragStart;
    private boolean dragging, open;
    SwipeItemManager manager;
    int position;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        show(open);
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    /** Opens or closes the row at once, without telling the item manager. */
    void show(boolean open) {
        this.open = open;
        slide(open ? -range() : 0);
    }

    private int range() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void slide(float x) {
        if (getChildCount() < 2) return;
        x = Math.max(-range(), Math.min(0, x));
        getSurfaceView().setTranslationX(x);
        getChildAt(0).setTranslationX(showMode == ShowMode.PullOut ? x + range() : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        show(open);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragStart = getSurfaceView() == null ? 0 : getSurfaceView().getTranslationX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
            if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || onInterceptTouchEvent(ev)) slide(dragStart + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only the position decides here, whereas the library's layout also opens or
                    // closes on a fast fling, whatever the distance.
                    boolean nowOpen = getSurfaceView().getTranslationX() < -range() / 2f;
                    if (manager != null) manager.changed(this, nowOpen);
                    // The row jumps straight to its end position, whereas the library settles it
                    // there with an animation.
                    show(nowOpen);
                }
                return true;
            default:
                return true;
        }
    }
}
