/*
 * Fades the header background in and the back button out as the scroll view moves through the
 * height of the demo image, and passes the same alpha to blendThemeColor.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.ScrollView;

import com.altadex.wyxg.R;

class ScrollAlphaRunnable implements Runnable {
    final HomePagePlayActivity activity;
    final ScrollView scrollView;

    ScrollAlphaRunnable(HomePagePlayActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // With scrollY at or past the image height nothing changes; a zero height fails this test,
        // so the division below never divides by zero.
        if(this.scrollView != null && this.scrollView.getScrollY() < this.activity.playDemoImg.getHeight() && this.scrollView.getScrollY() >= 0) {
            float alpha = 1.0F * (float)this.scrollView.getScrollY() / (float)this.activity.playDemoImg.getHeight();
            // Values near the ends snap, e.g. with height 600, scrollY 60 gives 0.1 and becomes 0,
            // and scrollY 540 gives 0.9 and becomes 1.
            if(alpha < 0.15F) {
                alpha = 0.0F;
            }

            if(alpha > 0.85F) {
                alpha = 1.0F;
            }

            this.activity.headerBg.setAlpha(alpha);
            if(alpha == 1.0F) {
                this.activity.demoPlayBack.setAlpha(1.0F);
                this.activity.demoPlayBack.setImageResource(R.drawable.btn_play_back_to_xieci);
            } else {
                this.activity.demoPlayBack.setAlpha(1.0F - alpha);
                this.activity.demoPlayBack.setImageResource(R.drawable.btn_play_back_to_xieci);
            }

            this.activity.blendThemeColor(alpha);
        }
    }
}
