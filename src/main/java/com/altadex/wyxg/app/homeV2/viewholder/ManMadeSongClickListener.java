/*
 * Opens the man-made songs list through PageJumper on click, using the context of the view passed
 * in at construction rather than the clicked one.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;

class ManMadeSongClickListener implements View.OnClickListener{
    final SingHolder holder;
    final View view;
    ManMadeSongClickListener(SingHolder holder,View view){
        this.holder=holder;
        this.view=view;
    }

    @Override
    public void onClick(View v) {
        PageJumper.openManMadeSongs(view.getContext());
    }
}
