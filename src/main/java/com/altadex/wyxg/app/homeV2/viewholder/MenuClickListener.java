/*
 * One listener shared by several home menu entries; it tells them apart by the clicked view's id
 * and opens the music scene, topic or rank page using the holder's item view context.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;

class MenuClickListener implements View.OnClickListener{
    final MenuHolder holder;
    MenuClickListener(MenuHolder holder){
        this.holder=holder;
    }
    @Override
    public void onClick(View v) {
        // A click from a view with any other id falls through the switch without navigating.
        switch (v.getId()) {
            case R.id.home_floor_jingdian:
                PageJumper.openMusicScene(holder.itemView.getContext());
                break;
            case R.id.home_floor_huodong:
                PageJumper.openNewTopic(holder.itemView.getContext());
                break;
            case R.id.home_floor_bangdan:
                PageJumper.openRank(holder.itemView.getContext());
                break;
        }
    }
}
