/*
 * Sends a click on a bound find-password view to the activity's onClick together with the clicked
 * view.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordClick2 extends DebouncingOnClickListener {
  final FindPasswordActivity$$ViewBinder binder;

  final FindPasswordActivity activity;

  FindPasswordClick2(FindPasswordActivity$$ViewBinder binder, FindPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only for clicks that ButterKnife's debouncing base class lets through.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
