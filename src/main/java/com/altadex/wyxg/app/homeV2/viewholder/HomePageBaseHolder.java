/*
 * Common base for home page row holders: each subclass sets up fixed content in init and fills it
 * from a home page entity in bind.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;

public abstract class HomePageBaseHolder extends RecyclerView.ViewHolder {

    public HomePageBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void init();

    public abstract void bind(HomePageBaseEntity homePageBaseEntity);
}
