/*
 * Opens ZyXieciActivity for the tapped template in read-only mode. A ZyInfo with isEditable false
 * wraps the adapter item at the position captured when the listener was created, and it is sent as
 * "zy_info".
 */
package com.altadex.wyxg.app.zy;

import android.content.Intent;
import android.view.View;

class ZyItemDetailClickListener implements View.OnClickListener {
    final ZyListAdapter adapter;
    final int position;
    final ZyItemHolder holder;

    ZyItemDetailClickListener(ZyListAdapter adapter, int position, ZyItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ZyInfo info = new ZyInfo();
        info.isEditable = false;
        info.item = (ZyTempleteEntity.ItemsBean) adapter.items.get(position);
        Intent intent = new Intent(holder.itemView.getContext(), ZyXieciActivity.class);
        intent.putExtra("zy_info", info);
        holder.itemView.getContext().startActivity(intent);
    }
}
