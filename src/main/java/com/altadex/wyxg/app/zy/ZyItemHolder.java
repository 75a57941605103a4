/*
 * Holds the thumbnail, title and play icon of one list row. startPlayAnimation swaps an
 * AnimationDrawable into the play icon and starts it, and stopPlayAnimation replaces it with a
 * still frame.
 */
package com.altadex.wyxg.app.zy;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altadex.wyxg.R;

public class ZyItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumbImage;
    public TextView titleText;
    public ImageView playIcon;
    public View itemView;

    public ZyItemHolder(View view) {
        super(view);
        itemView = view;
        thumbImage = (ImageView) view.findViewById(R.id.zy_item_img);
        titleText = (TextView) view.findViewById(R.id.zy_item_text);
        playIcon = (ImageView) view.findViewById(R.id.zy_item_play);
        ((AnimationDrawable)playIcon.getDrawable()).stop();
    }

    public void startPlayAnimation(){
        playIcon.setImageResource(R.drawable.zy_play_drawable);
        ((AnimationDrawable)playIcon.getDrawable()).start();
    }

    public void stopPlayAnimation(){
        playIcon.setImageResource(R.drawable.zy_play_3);
        playIcon.clearAnimation();
    }
}
