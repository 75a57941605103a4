/*
 * Binds ZyPlayActivity's ten view fields by resource id and attaches a click listener to the four
 * views its onClick handles. Each findRequiredView call fails with the given description if the
 * layout lacks that id, and castView converts the view to the field's type. unbind nulls the same
 * ten fields.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class ZyPlayActivity$$ViewBinder<T extends ZyPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused, so each listener is set on the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    // The description names both the field and onClick, since this view also gets a listener
    // below.
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // Each clickable view gets its own listener class, built from this binder and the target
    // activity.
    view.setOnClickListener(new ZyPlayClickListener(this,target));
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu' and method 'onClick'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view.setOnClickListener(new ZyPlayClickListener2(this,target));
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.content_container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.iv_play_audition, "field 'ivPlayAudition' and method 'onClick'");
    target.ivPlayAudition = finder.castView(view, R.id.iv_play_audition, "field 'ivPlayAudition'");
    view.setOnClickListener(new ZyPlayClickListener3(this,target));
    view = finder.findRequiredView(source, R.id.tv_play_current_time, "field 'tvPlayCurrentTime'");
    target.tvPlayCurrentTime = finder.castView(view, R.id.tv_play_current_time, "field 'tvPlayCurrentTime'");
    view = finder.findRequiredView(source, R.id.sb_audition, "field 'sbAudition'");
    target.sbAudition = finder.castView(view, R.id.sb_audition, "field 'sbAudition'");
    view = finder.findRequiredView(source, R.id.tv_play_total_time, "field 'tvPlayTotalTime'");
    target.tvPlayTotalTime = finder.castView(view, R.id.tv_play_total_time, "field 'tvPlayTotalTime'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // zy_record is bound to the field record, the button that opens the recording screen in
    // onClick.
    view = finder.findRequiredView(source, R.id.zy_record, "field 'record' and method 'onClick'");
    target.record = finder.castView(view, R.id.zy_record, "field 'record'");
    view.setOnClickListener(new ZyPlayClickListener4(this,target));
  }

  /**
   * Clears the references only; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.contentContainer = null;
    target.ivPlayAudition = null;
    target.tvPlayCurrentTime = null;
    target.sbAudition = null;
    target.tvPlayTotalTime = null;
    target.scrollView = null;
    target.record = null;
  }
}
