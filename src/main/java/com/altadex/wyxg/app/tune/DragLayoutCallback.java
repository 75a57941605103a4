/*
 * Sets the drag rules for a DragLayout through ViewDragHelper. Only the child with id drag_view
 * can be grabbed, and its horizontal position is clamped inside the layout's padding. Each
 * position change is forwarded to the layout's dragListener when one is set.
 */
package com.altadex.wyxg.app.tune;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.altadex.wyxg.R;

class DragLayoutCallback extends ViewDragHelper.Callback {
    final DragLayout layout;

    DragLayoutCallback(DragLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child.getId() == R.id.drag_view;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        final int leftBound = layout.getPaddingLeft();
        final int rightBound = layout.getWidth() - child.getWidth() - leftBound;

        // Clamps left into the range paddingLeft to width - childWidth - paddingLeft. For example,
        // width 1000, padding 20 and child 300 give 20..680, so left -5 becomes 20 and 700 becomes
        // 680. If the child is too wide for that room, the right bound wins.
        final int min = Math.max(left, leftBound);
        final int max = Math.min(min, rightBound);

        return max;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        if (layout.dragListener != null) {
            layout.dragListener.onDrag(changedView, left, top, dx, dy);
        }
        super.onViewPositionChanged(changedView, left, top, dx, dy);
    }
}
