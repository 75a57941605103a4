package com.altadex.wyxg.app.xieci.view.fragment;

import android.animation.Animator;
import android.view.View;

/**
 * Closing the create menu: the button labels go at once, the dim background once the buttons are
 * back.
 */
class HomeHideAnimatorListener implements Animator.AnimatorListener {
    final HomePageCotainerFragment fragment;

    HomeHideAnimatorListener(HomePageCotainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.expanded = false;
        fragment.createText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.createBg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
