package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener on the reset-password next button; it passes the view to
 * ResetPasswordActivity.onClick, which dispatches on the view id.
 */
class ResetNextClickListener extends DebouncingOnClickListener {
  final ResetPasswordActivity$$ViewBinder binder; final ResetPasswordActivity activity;

  ResetNextClickListener(ResetPasswordActivity$$ViewBinder binder, ResetPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
