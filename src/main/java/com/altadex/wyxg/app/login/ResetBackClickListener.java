package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that the view binder sets on ResetPasswordActivity's back button;
 * ResetPasswordActivity.onClick responds by calling onBackPressed.
 */
class ResetBackClickListener extends DebouncingOnClickListener {
  final ResetPasswordActivity$$ViewBinder binder; final ResetPasswordActivity activity;

  ResetBackClickListener(ResetPasswordActivity$$ViewBinder binder, ResetPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
