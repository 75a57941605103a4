/*
 * Hands each debounced click on its user-info view to the activity's onClick, passing the view so
 * the handler receives it.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClick3 extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;

  final UserInfoActivity activity;

  UserInfoClick3(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
