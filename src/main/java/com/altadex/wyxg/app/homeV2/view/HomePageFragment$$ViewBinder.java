/*
 * Fills HomePageFragment's recycler view and swipe-refresh layout fields from its inflated view,
 * and clears them in unbind. findRequiredView throws if either id is missing, so the layout must
 * contain both.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_page_recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.home_page_recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.home_page_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.home_page_refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once refreshLayout is null, StartRefreshTask's null check skips its work on a torn-down
    // view.
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
