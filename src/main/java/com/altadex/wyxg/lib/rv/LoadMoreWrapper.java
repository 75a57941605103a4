/*
 * Adapter that wraps another adapter and, once a load-more view is set, adds one extra row after
 * its items. Positions before that row pass count, type, holder creation and binding on to the
 * inner adapter. The extra row gets its own type and a holder around the given view, and each bind
 * of it calls the OnLoadMoreListener. The row spans the full width in both grid and staggered grid
 * layouts.
 */
package com.altadex.wyxg.lib.rv;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private RecyclerView.Adapter innerAdapter;

    /**
     * Inner adapters must not use this view type, or their rows would be taken for the load-more
     * row.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private int loadMoreState = 0;

    private OnLoadMoreListener loadMoreListener;

    private View loadMoreView;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {

        this.innerAdapter = adapter;

    }

    private boolean hasLoadMore() {

        return loadMoreView != null || loadMoreState != 0;

    }

    /**
     * Positions at or past the inner count are the extra row; with 10 inner items and a footer,
     * the count is 11 and position 10 is the footer.
     */
    boolean isLoadMorePosition(int position) {

        return hasLoadMore() && position >= innerAdapter.getItemCount();

    }

    @Override
    public int getItemViewType(int position) {

        if (isLoadMorePosition(position)) {

            return ITEM_TYPE_LOAD_MORE;

        }

        return innerAdapter.getItemViewType(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE_LOAD_MORE) {

            if (loadMoreView != null) {

                // Every holder of this type wraps the same loadMoreView instance.
                holder = new SimpleHolder(loadMoreView);

            }

        } else {

            holder = innerAdapter.onCreateViewHolder(parent, viewType);

        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isLoadMorePosition(position)) {

            // Binding the row triggers the next page and repeats each time the row is rebound, so
            // the listener must tolerate repeated calls.
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }

        } else {

            innerAdapter.onBindViewHolder(holder, position);

        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        SpanLookupHelper.SpanSizeProvider listener = new LoadMoreSpanLookup(this);

        // Lets the inner adapter attach first, then wraps whatever span lookup the grid has, so
        // the footer fills a grid row.
        SpanLookupHelper.attach(innerAdapter, recyclerView, listener);

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        innerAdapter.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();

        if(isLoadMorePosition(position)) {

            applyFullSpan(holder);

        }

    }

    private void applyFullSpan(RecyclerView.ViewHolder holder) {

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

        // Only staggered grid params can span fully; in other layouts the footer is left as it is.
        if (lp == null || !(lp instanceof  StaggeredGridLayoutManager.LayoutParams)) {

            return;

        }

        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;

        p.setFullSpan(true);

    }

    @Override
    public int getItemCount() {

        int itemCount = innerAdapter.getItemCount();

        itemCount += hasLoadMore() ? 1 : 0;

        return itemCount;

    }

    public static class SimpleHolder extends RecyclerView.ViewHolder {
        public SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {

        // A null listener is ignored, so this cannot clear an existing listener.
        if (loadMoreListener != null) {

            this.loadMoreListener = loadMoreListener;

        }

        return this;

    }

    public LoadMoreWrapper setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper addFooterView(View loadMoreView) {
        return setLoadMoreView(loadMoreView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
