/*
 * ViewHolder base whose bind receives the item that BaseAdapter.bindItem fetches; init and clear
 * are empty hooks for subclasses.
 */
package com.altadex.wyxg.lib.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHolder<E> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public void init() {

    }

    public void bind(E data) {

    }

    public void clear() {

    }
}
