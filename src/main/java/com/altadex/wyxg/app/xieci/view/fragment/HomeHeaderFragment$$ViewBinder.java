/*
 * Wires the three header views of a HomeHeaderFragment. bind looks up each view in the source,
 * stores it in the target's field and sends its clicks to the target's single onClick. unbind
 * clears the fields, so they are null again until the next bind.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HomeHeaderFragment$$ViewBinder<T extends HomeHeaderFragment> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689704, "field 'drawerTitle' and method 'onClick'");
    target.drawerTitle = finder.castView(view, 2131689704, "field 'drawerTitle'");
    // The debouncing listener calls doClick, which hands the clicked view to target.onClick, where
    // the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689636, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, 2131689636, "field 'drawerLeftMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689705, "field 'drawerRightMenu' and method 'onClick'");
    target.drawerRightMenu = finder.castView(view, 2131689705, "field 'drawerRightMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this, any use of the three fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
  }
}
