package com.altadex.wyxg.app.xieci.view.fragment;

import android.animation.Animator;
import android.view.View;

/**
 * Opening the create menu: the dim background shows at once, the button labels once the buttons
 * have arrived.
 */
class HomeShowAnimatorListener implements Animator.AnimatorListener {
    final HomePageCotainerFragment fragment;

    HomeShowAnimatorListener(HomePageCotainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.expanded = true;
        fragment.createBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.createText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
