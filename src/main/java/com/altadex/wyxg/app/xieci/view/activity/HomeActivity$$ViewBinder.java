/*
 * Looks up the required drawer_layout view, casts it into the activity's drawerLayout field in
 * bind and clears it in unbind; the activity's drawer methods depend on this binding having run.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    target.drawerLayout = null;
  }
}
