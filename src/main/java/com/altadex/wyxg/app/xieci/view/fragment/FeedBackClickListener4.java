/*
 * Forwards clicks from a feedback view to FeedBackFragment.onClick, relying on the
 * DebouncingOnClickListener base for filtering rapid repeats.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListener4 extends DebouncingOnClickListener {
  final FeedBackFragment$$ViewBinder viewBinder;
  final FeedBackFragment fragment;

  FeedBackClickListener4(FeedBackFragment$$ViewBinder viewBinder,
      FeedBackFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
