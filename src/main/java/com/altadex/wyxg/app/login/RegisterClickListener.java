package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener on the register button; RegisterActivity.onClick checks phone, password
 * and code, then starts the phone-exists lookup.
 */
class RegisterClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder; final RegisterActivity activity;

  RegisterClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
