/*
 * Binds LatestFragment's list and pull-to-refresh views from the fragment's inflated layout, and
 * clears both on unbind, which LatestFragment triggers in onDestroyView.
 */
package com.altadex.wyxg.app.latest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class LatestFragment$$ViewBinder<T extends LatestFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
