/*
 * Binds ZyXieciActivity's nine view fields by resource id and attaches click listeners to the left
 * menu, right menu and next views, the three its onClick handles. A missing id makes
 * findRequiredView fail with the field description. unbind nulls all nine fields again.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class ZyXieciActivity$$ViewBinder<T extends ZyXieciActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // Each clickable view has its own listener class built from this binder and the target.
    view.setOnClickListener(new ZyXieciClickListener(this,target));
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu' and method 'onClick'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view.setOnClickListener(new ZyXieciClickListener2(this,target));
    view = finder.findRequiredView(source, R.id.song_title, "field 'songTitle'");
    target.songTitle = finder.castView(view, R.id.song_title, "field 'songTitle'");
    // The field content holds the view with id content_container; initViews looks the same id up
    // again.
    view = finder.findRequiredView(source, R.id.content_container, "field 'content'");
    target.content = finder.castView(view, R.id.content_container, "field 'content'");
    view = finder.findRequiredView(source, R.id.top_tips, "field 'topTips'");
    target.topTips = finder.castView(view, R.id.top_tips, "field 'topTips'");
    // next is a Button whose listener leads to the onClick branch that opens the preview.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new ZyXieciClickListener3(this,target));
    view = finder.findRequiredView(source, R.id.next_container, "field 'nextContainer'");
    target.nextContainer = finder.castView(view, R.id.next_container, "field 'nextContainer'");
    // LyricLoadTask adds its global layout listeners to this root view's tree observer.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  /**
   * Only references are cleared; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.songTitle = null;
    target.content = null;
    target.topTips = null;
    target.next = null;
    target.nextContainer = null;
    target.rootView = null;
  }
}
