/*
 * Looks up AuditionFragment's views by id in bind, storing seven of them in fields and wiring four
 * click listeners. unbind clears those seven fields. findRequiredView fails when an id is missing
 * from the layout, and the quoted text names the field or method in that error.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

/**
 * Binds AuditionFragment's views; back, publish, play and record route their clicks to onClick.
 */
public class AuditionFragment$$ViewBinder<T extends AuditionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "method 'onClick'");
    // Every listener receives this binder and the same target fragment.
    view.setOnClickListener(new AuditionClickListener1(this, target));
    // castView checks the found view's type and reports the same field text on a mismatch.
    target.drawerTitle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'"), R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "method 'onClick'");
    view.setOnClickListener(new AuditionClickListener2(this, target));
    target.contentContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.content_container, "field 'contentContainer'"), R.id.content_container, "field 'contentContainer'");
    target.scrollView = finder.<ScrollView>castView(finder.<View>findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    // iv_play_audition is both a field and a click target, so it is found once and reused for the
    // cast and for the listener.
    view = finder.findRequiredView(source, R.id.iv_play_audition, "field 'ivPlayAudition' and method 'onClick'");
    target.ivPlayAudition = finder.<ImageView>castView(view, R.id.iv_play_audition, "field 'ivPlayAudition'");
    view.setOnClickListener(new AuditionClickListener3(this, target));
    target.tvPlayCurrentTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_play_current_time, "field 'tvPlayCurrentTime'"), R.id.tv_play_current_time, "field 'tvPlayCurrentTime'");
    target.sbAudition = finder.<SeekBar>castView(finder.<View>findRequiredView(source, R.id.sb_audition, "field 'sbAudition'"), R.id.sb_audition, "field 'sbAudition'");
    target.tvPlayTotalTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_play_total_time, "field 'tvPlayTotalTime'"), R.id.tv_play_total_time, "field 'tvPlayTotalTime'");
    view = finder.findRequiredView(source, R.id.audition_record, "method 'onClick'");
    view.setOnClickListener(new AuditionClickListener4(this, target));
  }

  /**
   * unbind nulls only the fields and leaves the click listeners set on the views.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.contentContainer = null;
    target.scrollView = null;
    target.ivPlayAudition = null;
    target.tvPlayCurrentTime = null;
    target.sbAudition = null;
    target.tvPlayTotalTime = null;
  }
}
