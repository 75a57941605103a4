/*
 * Connects the views of a NewPost layout to its fields and click handlers, and clears those fields
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on target. Six of the views also get a listener built from this binder and the
 * target. unbind nulls exactly the eleven fields that bind set.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;

public class NewPost$$ViewBinder<T extends NewPost> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so binding stops with an error carrying the description
   * string when the layout lacks any of these ids. The strings name the field and, where one
   * applies, the onClick method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // The variable view still holds the raw view at this point, so the listener goes on the same
    // view that was just cast and stored.
    view.setOnClickListener(new NewPostClickListener1(this,target));
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu' and method 'onClick'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view.setOnClickListener(new NewPostClickListener2(this,target));
    view = finder.findRequiredView(source, R.id.header_root, "field 'headerRoot'");
    target.headerRoot = finder.castView(view, R.id.header_root, "field 'headerRoot'");
    view = finder.findRequiredView(source, R.id.et_new_post, "field 'etNewPost' and method 'onClick'");
    target.etNewPost = finder.castView(view, R.id.et_new_post, "field 'etNewPost'");
    view.setOnClickListener(new NewPostClickListener3(this,target));
    view = finder.findRequiredView(source, R.id.iv_new_post_cancel, "field 'ivNewPostCancel' and method 'onClick'");
    target.ivNewPostCancel = finder.castView(view, R.id.iv_new_post_cancel, "field 'ivNewPostCancel'");
    view.setOnClickListener(new NewPostClickListener4(this,target));
    view = finder.findRequiredView(source, R.id.iv_new_post_display, "field 'ivNewPostDisplay' and method 'onClick'");
    target.ivNewPostDisplay = finder.castView(view, R.id.iv_new_post_display, "field 'ivNewPostDisplay'");
    view.setOnClickListener(new NewPostClickListener5(this,target));
    view = finder.findRequiredView(source, R.id.iv_new_post_choose_photo, "field 'ivNewPostChoosePhoto' and method 'onClick'");
    target.ivNewPostChoosePhoto = finder.castView(view, R.id.iv_new_post_choose_photo, "field 'ivNewPostChoosePhoto'");
    view.setOnClickListener(new NewPostClickListener6(this,target));
    view = finder.findRequiredView(source, R.id.rl_new_post, "field 'rlPost'");
    target.rlPost = finder.castView(view, R.id.rl_new_post, "field 'rlPost'");
    view = finder.findRequiredView(source, R.id.sheild_new_post, "field 'sheild'");
    // sheild is declared as a plain View, so it is stored without a castView step.
    target.sheild = view;
    view = finder.findRequiredView(source, R.id.rl_new_post_display, "field 'rlDisplay'");
    target.rlDisplay = finder.castView(view, R.id.rl_new_post_display, "field 'rlDisplay'");
  }

  /**
   * Nulls every bound field so the target keeps no view references after unbinding. The listeners
   * set during bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.headerRoot = null;
    target.etNewPost = null;
    target.ivNewPostCancel = null;
    target.ivNewPostDisplay = null;
    target.ivNewPostChoosePhoto = null;
    target.rlPost = null;
    target.sheild = null;
    target.rlDisplay = null;
  }
}
