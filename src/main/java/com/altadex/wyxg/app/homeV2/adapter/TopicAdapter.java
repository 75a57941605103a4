/*
 * RecyclerView adapter for a topic page: position 0 is a full-width cover image and every later
 * position is a song row for one code. Binding a song row sets its cover from the code, requests
 * that song's details and registers a click handler, and SongInfoCallback and SongInfoUpdater
 * later fill the row's text. Codes are held in one list that setCodes replaces and addCodes
 * extends.
 */
package com.altadex.wyxg.app.homeV2.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * Description：热门活动列表的adapter
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View footerView;
    private Context context;
    private ArrayList<String> codes;
    private String coverUrl;
    public TopicAdapter(Context conetxt) {
        this.context = conetxt;
        codes = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, so later addCodes calls append into that same list.
     */
    public void setCodes(ArrayList<String> codes) {
        this.codes = codes;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw. Call it before setCodes, whose notify rebinds the header, or the cover
     * shows only on the header's next bind.
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Does not notify, so the new rows appear only after a later redraw.
     */
    public void addCodes(ArrayList<String> codes) {
        this.codes.addAll(codes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            SimpleDraweeView draweeView = new SimpleDraweeView(context);
            // The header is 360dp tall and stretched to fill its bounds with FIT_XY.
            draweeView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(360)));
            draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            if (!TextUtils.isEmpty(coverUrl))
                draweeView.setImageURI(Uri.parse(coverUrl));
            holder = new SimpleHolder(draweeView);
        } else if (viewType == 2) {
            TextView textView = new TextView(context);
            holder = new SimpleHolder(textView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_topic_activity, null);
            holder = new TopicHolder(itemView);
        } else {
            holder = new FooterHolder(footerView);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Re-applies the cover on bind, so a URL set after the header was created still shows once
        // the header is rebound.
        if (getItemViewType(position) == 1 && holder instanceof SimpleHolder && !TextUtils.isEmpty(coverUrl)) {
            SimpleDraweeView draweeView = (SimpleDraweeView) ((SimpleHolder) holder).itemView;
            draweeView.setImageURI(Uri.parse(coverUrl));
        }
        if (getItemViewType(position) == 3 && holder instanceof TopicHolder) {
            // Codes are offset by one for the header row: with codes [a, b, c], positions 1 to 3
            // map to a, b and c.
            String code = codes.get(position - 1);
            ((TopicHolder) holder).cover.setImageURI(Uri.parse(UrlUtils.getPngUrl(code)));
            String url = "https://service.homefeed.example/core/home/data/getSongByCode";
            // Every bind, including rebinding a recycled row on scroll, sends one request for this
            // code's details.
            OkHttpUtils.get().url(url)
                    .addParams("code", code)
                    .build()
                    .execute(new SongInfoCallback(this,holder));
            ((TopicHolder) holder).container.setOnClickListener(new TopicClickListener(this,holder,code));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one item for the header, so an empty code list still shows the cover.
        return codes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        return 3;
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Holds the views of a song row. container is the click target, and the text fields are
     * written by SongInfoUpdater.
     */
    public static class TopicHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView cover;
        public TextView songName;
        public TextView userName;
        public TextView playCount;
        public RelativeLayout container;

        public TopicHolder(View itemView) {
            super(itemView);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.item_topic_song_img);
            songName = (TextView) itemView.findViewById(R.id.item_topic_song_name);
            playCount = (TextView) itemView.findViewById(R.id.item_topic_song_num);
            userName = (TextView) itemView.findViewById(R.id.item_topic_user_name);
            container = (RelativeLayout) itemView.findViewById(R.id.item_container);
        }

    }

    public static class SimpleHolder extends RecyclerView.ViewHolder {
        public SimpleHolder(View itemView) {
            super(itemView);
        }
    }
}
