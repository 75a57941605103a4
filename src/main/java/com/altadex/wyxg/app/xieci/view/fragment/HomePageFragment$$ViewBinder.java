/*
 * Binds the recycler view and the refresh layout of a HomePageFragment by looking each one up in
 * the source and casting it into the target's field. unbind sets both back to null. No click
 * handlers are attached.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689718, "field 'homePageRecyclerView'");
    target.homePageRecyclerView = finder.castView(view, 2131689718, "field 'homePageRecyclerView'");
    // Both lookups are required, so a layout lacking either view fails here in bind.
    view = finder.findRequiredView(source, 2131689717, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131689717, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.homePageRecyclerView = null;
    target.refreshLayout = null;
  }
}
