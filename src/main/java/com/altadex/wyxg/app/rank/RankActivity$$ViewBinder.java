/*
 * ButterKnife binder for RankActivity. bind looks up the title, back-menu and recycler views in
 * the source, casts them into the activity's fields, and attaches a RankClickListener to the back
 * menu. unbind clears the same three fields.
 */
package com.altadex.wyxg.app.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so all three ids
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // The listener is attached while view still refers to the back menu, before view is reused for
    // the recycler view.
    view.setOnClickListener(new RankClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rank_recycler_view, "field 'rankRecyclerView'");
    target.rankRecyclerView = finder.castView(view, R.id.rank_recycler_view, "field 'rankRecyclerView'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the back-menu view.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.rankRecyclerView = null;
  }
}
