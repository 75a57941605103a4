/*
 * Binds LyricFirstFragment's draft list and empty-state layout from its view by id, and clears
 * both fields on unbind.
 */
package com.altadex.wyxg.app.draft;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class LyricFirstFragment$$ViewBinder<T extends LyricFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field's name in the message if the id is absent; castView
    // then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.draft_list_lyric_first, "field 'draftList'");
    target.draftList = (RecyclerView) finder.castView(view, R.id.draft_list_lyric_first, "field 'draftList'");
    view = finder.findRequiredView(source, R.id.no_draft_layout, "field 'noDraftLayout'");
    target.noDraftLayout = (RelativeLayout) finder.castView(view, R.id.no_draft_layout, "field 'noDraftLayout'");
  }

  @Override
  public void unbind(T target) {
    target.draftList = null;
    target.noDraftLayout = null;
  }
}
