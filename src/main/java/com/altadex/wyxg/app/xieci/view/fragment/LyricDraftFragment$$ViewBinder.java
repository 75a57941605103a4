/*
 * Binds the views of a fragment's inflated layout to that fragment's fields and routes clicks on
 * the menu icon to its onClick method. bind looks up each view by id under the source, fails if
 * any is missing, and casts it into the matching field. unbind later clears the same four fields,
 * so a bind must come before the fields are used and an unbind must follow once the view is
 * destroyed.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class LyricDraftFragment$$ViewBinder<T extends LyricDraftFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    // The description string names both the field and the click method, and it appears in the
    // error thrown when the id is not found.
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // ButterKnife's debouncing listener stops a rapid double tap from calling onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.draft_list, "field 'draftList'");
    target.draftList = finder.castView(view, R.id.draft_list, "field 'draftList'");
    view = finder.findRequiredView(source, R.id.no_draft_layout, "field 'noDraftLayout'");
    target.noDraftLayout = finder.castView(view, R.id.no_draft_layout, "field 'noDraftLayout'");
  }

  /**
   * Only nulls the fields; the click listener stays on the view, which is discarded with the
   * layout.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.draftList = null;
    target.noDraftLayout = null;
  }
}
