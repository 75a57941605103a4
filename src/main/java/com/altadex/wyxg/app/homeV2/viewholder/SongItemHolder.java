/*
 * Caches the cover image, name and lyric views of one song item layout, looked up once by id in
 * the constructor so binders can set them directly.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;

public class SongItemHolder {
    public View itemView;
    public SimpleDraweeView songImg;
    public TextView songName;
    public TextView lyric;

    public SongItemHolder(View itemView) {
        this.itemView = itemView;
        songImg = (SimpleDraweeView) itemView.findViewById(R.id.song_img);
        songName = (TextView) itemView.findViewById(R.id.song_name);
        lyric = (TextView) itemView.findViewById(R.id.lyric);
    }
}
