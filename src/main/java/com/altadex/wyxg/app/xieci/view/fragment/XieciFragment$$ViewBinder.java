/*
 * ButterKnife binder for XieciFragment. bind fills the fragment's view fields from the inflated
 * layout and gives each clickable view its own listener, and unbind clears those fields again.
 * XieciFragment.onCreateView reaches bind through ButterKnife.bind, and onDestroyView reaches
 * unbind through ButterKnife.unbind.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

/**
 * Binds XieciFragment's views; the back, save, add-line and next views route their clicks to
 * onClick through XieciClickListener to XieciClickListener5.
 */
public class XieciFragment$$ViewBinder<T extends XieciFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method when an id is missing,
   * so a layout without any one of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rootView = finder.findRequiredView(source, R.id.xieci_root, "field 'rootView'");
    target.headerRoot = finder.findRequiredView(source, R.id.header_root, "field 'headerRoot'");
    target.topConainer = finder.findRequiredView(source, R.id.top_container, "field 'topConainer'");
    target.songNameMargin = finder.findRequiredView(source, R.id.song_name_margin, "field 'songNameMargin'");
    // castView checks that the found view really is an EditText before it is stored; the
    // ScrollView and LinearLayout below are checked the same way.
    target.songName = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.song_name, "field 'songName'"), R.id.song_name, "field 'songName'");
    target.scrollView = finder.<ScrollView>castView(finder.<View>findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    target.scrollContent = finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    target.lyricContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.lyric_container, "field 'lyricContainer'"), R.id.lyric_container, "field 'lyricContainer'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "method 'onClick'");
    view.setOnClickListener(new XieciClickListener(this, target));
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "method 'onClick'");
    view.setOnClickListener(new XieciClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.add_lyric, "method 'onClick'");
    view.setOnClickListener(new XieciClickListener3(this, target));
    // The next button and its background are both stored as fields, and each one gets its own
    // listener instance.
    view = finder.findRequiredView(source, R.id.xieci_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = view;
    view.setOnClickListener(new XieciClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.next_background, "field 'nextBackground' and method 'onClick'");
    target.nextBackground = view;
    view.setOnClickListener(new XieciClickListener5(this, target));
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.headerRoot = null;
    target.topConainer = null;
    target.songNameMargin = null;
    target.songName = null;
    target.scrollView = null;
    target.scrollContent = null;
    target.lyricContainer = null;
    target.nextButton = null;
    target.nextBackground = null;
  }
}
