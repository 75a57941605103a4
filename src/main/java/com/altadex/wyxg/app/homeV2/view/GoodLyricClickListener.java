/*
 * Forwards a click on the back icon to GoodLyricActivity.onClick. The generated binder creates it
 * in bind, and DebouncingOnClickListener ignores repeat clicks until its re-enable has been posted
 * back.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodLyricClickListener extends DebouncingOnClickListener {
  final GoodLyricActivity$$ViewBinder binder;
  final GoodLyricActivity activity;

  GoodLyricClickListener(GoodLyricActivity$$ViewBinder binder, GoodLyricActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
