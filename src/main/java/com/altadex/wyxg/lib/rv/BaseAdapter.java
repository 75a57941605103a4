/*
 * RecyclerView adapter over a list of ListItem entries: each item's getType() becomes its view
 * type, and binding hands the item to a BaseHolder.
 */
package com.altadex.wyxg.lib.rv;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<E extends ListItem> extends RecyclerView.Adapter {

    public List<E> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Subclasses must create BaseHolder instances in onCreateViewHolder, or this cast throws.
        bindItem((BaseHolder) holder, position);

    }

    public void bindItem(BaseHolder holder, int position) {

        E item = items.get(position);

        holder.bind(item);

    }

    @Override
    public int getItemCount() {

        return items.size();

    }

    @Override
    public int getItemViewType(int position) {

        ListItem item = items.get(position);

        return item.getType();

    }

    /**
     * Keeps the caller's list itself; neither this nor addItems notifies the RecyclerView.
     */
    public void setItems(ArrayList<E> data) {

        this.items = data;

    }

    public void addItems(ArrayList<E> data) {

        items.addAll(data);

    }

}
