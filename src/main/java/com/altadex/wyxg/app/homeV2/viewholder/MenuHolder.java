/*
 * Row of three fixed menu entries: init attaches a single shared MenuClickListener instance to all
 * three, and bind has nothing to fill.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;

public class MenuHolder extends HomePageBaseHolder {

    public LinearLayout activityEntry;
    public LinearLayout classicEntry;
    public LinearLayout chartEntry;

    public MenuHolder(View itemView) {
        super(itemView);
        activityEntry = (LinearLayout) itemView.findViewById(R.id.home_floor_huodong);
        classicEntry = (LinearLayout) itemView.findViewById(R.id.home_floor_jingdian);
        chartEntry = (LinearLayout) itemView.findViewById(R.id.home_floor_bangdan);
    }

    @Override
    public void init() {
        MenuClickListener listener = new MenuClickListener(this);
        activityEntry.setOnClickListener(listener);
        classicEntry.setOnClickListener(listener);
        chartEntry.setOnClickListener(listener);
    }

    /**
     * Left empty because the entries take no entity data, so the row looks the same whatever
     * entity is passed.
     */
    @Override
    public void bind(HomePageBaseEntity homePageBaseEntity) {

    }

}
