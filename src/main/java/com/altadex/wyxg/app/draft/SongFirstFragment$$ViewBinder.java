/*
 * ButterKnife binder for SongFirstFragment. The bind method finds the draft RecyclerView and the
 * empty-state RelativeLayout by id in the source and stores them in the fragment's fields. It
 * fails, naming the quoted field, when a view is missing or has the wrong type. The unbind method
 * clears both fields.
 */
package com.altadex.wyxg.app.draft;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class SongFirstFragment$$ViewBinder<T extends SongFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.draft_list_song_first, "field 'draftList'");
    target.draftList = (RecyclerView) finder.castView(view, R.id.draft_list_song_first, "field 'draftList'");
    view = finder.findRequiredView(source, R.id.no_draft_layout, "field 'noDraftLayout'");
    target.noDraftLayout = (RelativeLayout) finder.castView(view, R.id.no_draft_layout, "field 'noDraftLayout'");
  }

  @Override public void unbind(T target) {
    target.draftList = null;
    target.noDraftLayout = null;
  }
}
