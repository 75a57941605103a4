/*
 * Holds only the given item view, adding no fields or lookups.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
