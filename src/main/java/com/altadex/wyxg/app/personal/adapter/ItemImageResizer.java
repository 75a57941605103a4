/*
 * Resizes a home page item's container so that its height follows its measured width by a fixed
 * ratio.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.ViewGroup;

import com.altadex.wyxg.app.xieci.adapter.HomePageViewHolder;

class ItemImageResizer implements Runnable {
    final MusicItemAdapter adapter;

    final HomePageViewHolder holder;

    ItemImageResizer(MusicItemAdapter adapter, HomePageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        // The width is read from the measurement, so this must run after a measure pass. For
        // example, a width of 660 gives a height of 524, while an unmeasured width of 0 gives a
        // height of 0.
        final int width = holder.container.getMeasuredWidth();
        layoutParams.width = width;
        // keep a 330:262 width-to-height ratio
        layoutParams.height = (int) (((float) width) / 330.0f * 262.0f);
        holder.container.setLayoutParams(layoutParams);
    }
}
