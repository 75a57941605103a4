/*
 * Part of the stand-in for AndroidSwipeLayout (see com.daimajia.swipe.SwipeLayout): a RecyclerView adapter whose
 * rows hold a SwipeLayout; subclasses bind each row through mItemManger.
 */
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeItemManager;
import com.daimajia.swipe.util.Attributes;

/**
 * Unlike the library's, it offers no openItem, closeItem or getOpenItems.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final SwipeItemManager mItemManger = new SwipeItemManager(this);

    /** The id of the SwipeLayout in the row's layout. */
    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.mode = mode;
    }
}
