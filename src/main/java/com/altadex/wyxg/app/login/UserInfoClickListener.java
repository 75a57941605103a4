/*
 * Debounced click listener holding a UserInfoActivity view binder and activity; each click is
 * forwarded with its view to UserInfoActivity.onClick.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener extends DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder; final UserInfoActivity activity;

  UserInfoClickListener(UserInfoActivity$$ViewBinder binder, UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
