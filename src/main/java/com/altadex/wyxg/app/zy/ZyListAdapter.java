/*
 * RecyclerView adapter for the template rows. It holds the item list and the playing position, and
 * gives every bound row new click listeners for its play icon and for the whole row. Each listener
 * carries the adapter, the position and the holder.
 */
package com.altadex.wyxg.app.zy;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.R;

import java.util.ArrayList;
import java.util.List;

public class ZyListAdapter extends RecyclerView.Adapter {

    List<ZyTempleteEntity.ItemsBean> items = new ArrayList<>();
    boolean playing;
    /**
     * -1 matches no position, so while it holds, every bound row is reset to a stopped icon.
     */
    int playingPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ZyItemHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ZyItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zy_list, parent, false);
        ZyItemHolder itemHolder = new ZyItemHolder(view);
        itemHolder.thumbImage.setImageResource(R.drawable.zy_template_icon);
        return itemHolder;
    }

    public void bindItem(final ZyItemHolder holder , final int position) {
        holder.titleText.setText(items.get(position).name);

        holder.playIcon.setOnClickListener(new ZyItemClickListener(this, position, holder));

        // A recycled holder may still show another row's animation, so every row other than the
        // playing one is reset; the playing row is left as it is.
        if(playingPosition != position)
            holder.stopPlayAnimation();

        holder.itemView.setOnClickListener(new ZyItemDetailClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ZyTempleteEntity.ItemsBean> items) {
        // The list is replaced, not copied, and nothing is notified here, so the caller must
        // notify the adapter before the rows change.
        this.items = items;
    }
}
