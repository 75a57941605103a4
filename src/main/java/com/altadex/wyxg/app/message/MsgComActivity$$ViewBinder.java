/*
 * Looks up each of MsgComActivity's header and list views by resource id in the given source and
 * assigns it to the matching package-visible field; unbind nulls those same fields. The back
 * button is the one view that also gets a listener, a MsgComBackClickListener holding this binder
 * and the target. The ids here must stay in step with the @Bind fields of MsgComActivity, since
 * each one is required.
 */
package com.altadex.wyxg.app.message;

import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

/**
 * Binds each header and list view by id; findRequiredView fails if the layout lacks any of them.
 */
public class MsgComActivity$$ViewBinder<T extends MsgComActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, the activity itself in ButterKnife.bind(this); the
   * description strings are used only in the error raised when a view is missing or of the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    // The back button also gets a debounced click listener that calls the activity's onClick,
    // which marks messages read before leaving.
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    ((View) view).setOnClickListener(new MsgComBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view = finder.findRequiredView(source, R.id.header_root, "field 'headerRoot'");
    target.headerRoot = finder.castView(view, R.id.header_root, "field 'headerRoot'");
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'lvMsg'");
    target.lvMsg = finder.castView(view, R.id.lv_msg, "field 'lvMsg'");
    view = finder.findRequiredView(source, R.id.lv_nodata, "field 'lvNodata'");
    target.lvNodata = finder.castView(view, R.id.lv_nodata, "field 'lvNodata'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
    // tv_msg_comment_nodata binds to tvNodata, the one field whose name does not follow its id.
    view = finder.findRequiredView(source, R.id.tv_msg_comment_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_msg_comment_nodata, "field 'tvNodata'");
  }

  /**
   * Clears every bound view so the activity does not hold views after unbinding.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.headerRoot = null;
    target.lvMsg = null;
    target.lvNodata = null;
    target.rlNodata = null;
    target.tvNodata = null;
  }
}
