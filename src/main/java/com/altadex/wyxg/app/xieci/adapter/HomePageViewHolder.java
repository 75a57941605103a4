/*
 * Holds five views of a home-page list item. The constructor looks each up once by id, so binding
 * code can set them directly without repeated findViewById calls.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;

public class HomePageViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;
    public TextView name;
    public TextView userName;
    public RelativeLayout container;
    public TextView num;

    /**
     * Each cast must match the view type in the layout, or the constructor throws
     * ClassCastException.
     */
    public HomePageViewHolder(View itemView) {
        super(itemView);
        image = (SimpleDraweeView) itemView.findViewById(R.id.home_page_item_img);
        name = (TextView) itemView.findViewById(R.id.home_page_item_name);
        num = (TextView) itemView.findViewById(R.id.home_page_item_num);
        container = (RelativeLayout) itemView.findViewById(R.id.image_container);
        userName = (TextView) itemView.findViewById(R.id.item_user_name);
    }
}
