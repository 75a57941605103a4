/*
 * List adapter for songs. Each row shows a cover image derived from the song code and the song
 * title, and a click opens that song's play page. Rows are recycled by storing a SongViewHolder in
 * the view's tag.
 */
package com.altadex.wyxg.app.homeV2.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;
import com.altadex.wyxg.utils.UrlUtils;

import java.util.ArrayList;

public class SongListAdapter extends BaseAdapter {
    private ArrayList<SongInfoEntity> songs;
    private Context context;

    public SongListAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount returns 0 before setSongs is called.
        songs = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SongViewHolder holder;
        // A fresh row inflates its views once and stores the holder in the tag. A recycled row
        // gets the holder back from the tag and only has its data replaced.
        if (convertView == null) {
            holder = new SongViewHolder(context);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (SongViewHolder) convertView.getTag();
        }
        String code = songs.get(position).getCode();
        holder.cover.setImageURI(Uri.parse(UrlUtils.getPngUrl(code)));
        holder.title.setText(songs.get(position).getTitle());
        // A new listener replaces the one from the row's previous position, so clicks follow the
        // code now shown.
        holder.itemView.setOnClickListener(new SongClickListener(this,holder,code));
        return convertView;
    }

    public void setSongs(ArrayList<SongInfoEntity> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    public static class SongViewHolder {
        private Context context;
        public SimpleDraweeView cover;
        public TextView title;
        public View itemView;

        public SongViewHolder(Context context) {
            this.context = context;
            itemView = LayoutInflater.from(context).inflate(R.layout.item_gexing_tuijian, null);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.tuijian_img);
            title = (TextView) itemView.findViewById(R.id.tuijian_song_name);
        }
    }
}
