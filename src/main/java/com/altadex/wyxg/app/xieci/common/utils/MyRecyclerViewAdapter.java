package com.altadex.wyxg.app.xieci.common.utils;

import android.support.v7.widget.RecyclerView;

public abstract class MyRecyclerViewAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    // row type of the item at the given position, read by MarginDecoration
    public abstract int getRowType(int position);
}
