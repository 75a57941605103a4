/*
 * Connects AboutActivity's view fields to its layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target; the left menu icon also gets a
 * debounced click listener that forwards to target.onClick(). unbind nulls the same fields, and no
 * field may be read before bind has run.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    // findRequiredView fails instead of returning null when an id is missing, so the layout must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view = finder.findRequiredView(source, R.id.header_root, "field 'headerRoot'");
    target.headerRoot = finder.castView(view, R.id.header_root, "field 'headerRoot'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'aboutVersion'");
    target.aboutVersion = finder.castView(view, R.id.about_version, "field 'aboutVersion'");
  }

  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.headerRoot = null;
    target.aboutVersion = null;
  }
}
