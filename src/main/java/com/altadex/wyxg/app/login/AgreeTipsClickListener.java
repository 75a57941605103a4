/*
 * Debounced click listener that the view binder sets on the agree-tips view; clicks go to
 * RegisterActivity.onClick, which opens the agreement page.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeTipsClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder; final RegisterActivity activity;

  AgreeTipsClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
