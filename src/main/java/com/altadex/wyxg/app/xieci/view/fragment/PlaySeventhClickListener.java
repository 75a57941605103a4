/*
 * Listener that PlayFragment's view binder attaches to one bound view; what the click does is
 * decided by the fragment, not by this class.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to PlayFragment's shared onClick after ButterKnife's debounce.
 */
class PlaySeventhClickListener extends DebouncingOnClickListener {
  final PlayFragment$$ViewBinder viewBinder;
  final PlayFragment fragment;

  PlaySeventhClickListener(PlayFragment$$ViewBinder viewBinder, PlayFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Reached only when ButterKnife's base class lets the click through its debounce.
    fragment.onClick(view);
  }
}
