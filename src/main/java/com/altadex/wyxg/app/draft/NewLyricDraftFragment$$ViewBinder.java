/*
 * Binds NewLyricDraftFragment's drawer title, drawer menu icon, draft list and empty-state layout
 * by id. Each lookup fails with the field's name in the message if the view is missing, and
 * castView converts the view to the field's type.
 */
package com.altadex.wyxg.app.draft;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class NewLyricDraftFragment$$ViewBinder<T extends NewLyricDraftFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = (TextView) finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    target.drawerLeftMenu = (ImageView) finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    view = finder.findRequiredView(source, R.id.draft_list, "field 'draftList'");
    target.draftList = (RecyclerView) finder.castView(view, R.id.draft_list, "field 'draftList'");
    view = finder.findRequiredView(source, R.id.no_draft_layout, "field 'noDraftLayout'");
    target.noDraftLayout = (RelativeLayout) finder.castView(view, R.id.no_draft_layout, "field 'noDraftLayout'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the same four fields that bind sets, so the fragment holds no reference to its
    // old views.
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.draftList = null;
    target.noDraftLayout = null;
  }
}
