/*
 * Wires the views of a FeedBackFragment's layout into its fields and attaches click listeners, in
 * the ButterKnife ViewBinder form. bind looks each view up by resource id, casts it to the field's
 * type and stores it on the target, while unbind clears the same eight fields. Every field set in
 * bind must be cleared in unbind, and both must match the @Bind fields of FeedBackFragment.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the given description when the id is absent from
   * source, so each of these views must exist in the layout; the string only feeds that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    ((View) view).setOnClickListener(new FeedBackClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view = finder.findRequiredView(source, R.id.header_root, "field 'headerRoot'");
    target.headerRoot = finder.castView(view, R.id.header_root, "field 'headerRoot'");
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent' and method 'onClick'");
    target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
    ((View) view).setOnClickListener(new FeedBackClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.input_number, "field 'inputNumber' and method 'onClick'");
    target.inputNumber = finder.castView(view, R.id.input_number, "field 'inputNumber'");
    ((View) view).setOnClickListener(new FeedBackClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.submit_feedback, "field 'submitFeedback' and method 'onClick'");
    target.submitFeedback = finder.castView(view, R.id.submit_feedback, "field 'submitFeedback'");
    ((View) view).setOnClickListener(new FeedBackClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.feed_back_root_view, "field 'rootView'");
    // The field is typed View, so no cast is needed.
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.headerRoot = null;
    target.feedbackContent = null;
    target.inputNumber = null;
    target.submitFeedback = null;
    target.rootView = null;
  }
}
