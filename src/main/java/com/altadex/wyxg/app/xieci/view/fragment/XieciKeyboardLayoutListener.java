package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.utils.ScreenUtils;

import de.greenrobot.event.EventBus;

/**
 * Detects the soft keyboard from layout changes on the writing screen and switches between a
 * compact layout while it is shown and the full layout once it hides. Each switch posts an event
 * on the default EventBus, and the fragment's finished flag records that the compact layout is
 * active, so the restore runs once per hide rather than on every layout pass.
 */
class XieciKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XieciFragment fragment;

    XieciKeyboardLayoutListener(XieciFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {

        // Layout callbacks can fire while the fragment is detached; its views are left alone then.
        if (fragment.isAdded()) {

            int previousKeyboardHeight = fragment.rootView.getRootView().getHeight() - ScreenUtils.getStatusBarHeight();
            //得到键盘高度
            int heightDiff = previousKeyboardHeight - fragment.rootView.getHeight();
            int screenHeight = ScreenUtils.getScreenHeight();
            // The keyboard counts as shown above 15% of screen height: 860 exceeds 0.15 × 1920 =
            // 288.
            if (heightDiff > 0.15 * screenHeight) {
                // 虚拟键盘出现
                fragment.nextButton.setVisibility(View.GONE);
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_SHOW_SOFT_INPUT"));

                fragment.nextBackground.setClickable(false);
                fragment.headerRoot.setVisibility(View.GONE);
                fragment.topConainer.setPadding(0, 0, 0, 0);
                fragment.songNameMargin.setVisibility(View.GONE);

                // Set so the else branch knows a restore is due.
                fragment.finished = true;
            } else {
                if (fragment.finished) {
                    fragment.finished = false;
                    // 虚拟键盘隐藏
                    fragment.nextButton.setVisibility(View.VISIBLE);
                    fragment.nextBackground.setClickable(false);
                    EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_SOFT_INPUT"));
                    fragment.headerRoot.setVisibility(View.VISIBLE);
                    fragment.topConainer.setPadding(0, 0, 0, 0);
                    fragment.songNameMargin.setVisibility(View.VISIBLE);
                    // The delay lets the restored header and margin lay out before scrolling to
                    // the bottom.
                    fragment.scrollContent.postDelayed(new SoftInputScrollTask(this), 1000);
                }
            }
        }
    }
}
