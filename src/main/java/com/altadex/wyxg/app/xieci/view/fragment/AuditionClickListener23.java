/*
 * Passes clicks on a bound audition view to AuditionFragment.onClick; the
 * DebouncingOnClickListener base class drops repeat clicks that arrive too quickly.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuditionClickListener23 extends DebouncingOnClickListener {
  final AuditionFragment$$ViewBinder viewBinder;
  final AuditionFragment fragment;

  AuditionClickListener23(AuditionFragment$$ViewBinder viewBinder,
      AuditionFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
