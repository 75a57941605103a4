/*
 * Minimal RecyclerView holder that only wraps the given item view.
 */
package com.altadex.wyxg.app.personal.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(final View itemView) {
        super(itemView);
    }
    
}
