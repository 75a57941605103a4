/*
 * Sizes the three cover views from the content area's inner width, treating that width as 750
 * design units.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.widget.RelativeLayout;

class GedanLayoutRunnable implements Runnable {

    final GedanHolder holder;

    GedanLayoutRunnable(GedanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        int width = holder.content.getWidth() - holder.content.getPaddingLeft() - holder.content.getPaddingRight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.firstCover.getLayoutParams();
        // For example, an inner width of 750 px makes the first cover 260 x 500 px, and 375 px
        // makes it 130 x 250 px; the int cast drops any fraction.
        params.width = (int) (width * 1.0f / 750 * 260);
        params.height = (int) (width * 1.0f / 750 * 500);
        holder.firstCover.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) holder.secondCover.getLayoutParams();
        // The second and third covers share 478 x 248 units, so at 750 px each is 478 x 248 px.
        params.width = (int) (width * 1.0f / 750 * 478);
        params.height = (int) (width * 1.0f / 750 * 248);
        holder.secondCover.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) holder.thirdCover.getLayoutParams();
        params.width = (int) (width * 1.0f / 750 * 478);
        params.height = (int) (width * 1.0f / 750 * 248);
        holder.thirdCover.setLayoutParams(params);
    }
}
