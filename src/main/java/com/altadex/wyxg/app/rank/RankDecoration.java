/*
 * Item decoration that adds a 2dp gap under rows of view types 1 and 3 and paints that gap.
 * getItemOffsets reserves the space and onDraw fills it, light gray under type 1 and white under
 * type 3. Other types get no gap. Both methods look up the type through the child's adapter
 * position.
 */
package com.altadex.wyxg.app.rank;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.DensityUtils;

public class RankDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;

    public RankDecoration() {
        // One Paint is reused for every row, and its color is set before each rectangle is drawn.
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the strip shows only in the space the offset
        // keeps clear.
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);
            int viewType = parent.getAdapter().getItemViewType(position);
            int left = view.getLeft();
            // The strip starts at the row's bottom edge and spans 2dp, the same space
            // getItemOffsets leaves below it. For example, a row ending at 300px on a 3x screen
            // gets a strip from 300 to 306.
            int top = view.getBottom();
            int right = view.getRight();
            int bottom = view.getBottom() + DensityUtils.dpToPx(2);
            // divider strip below each item row
            switch (viewType) {
                case 1:
                    paint.setColor(parent.getContext().getResources().getColor(R.color.background_light_gray));
                    c.drawRect(left, top, right, bottom, paint);
                    break;
                case 3:
                    paint.setColor(parent.getContext().getResources().getColor(R.color.white));
                    c.drawRect(left, top, right, bottom, paint);
                    break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(position);
        // Both branches reserve the same 2dp bottom offset; only onDraw colors them differently.
        if (viewType == 1) {
            outRect.set(0, 0, 0, DensityUtils.dpToPx(2));
        } else if (viewType == 3) {
            outRect.set(0, 0, 0, DensityUtils.dpToPx(2));
        }
    }
}
