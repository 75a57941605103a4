/*
 * Binds one LatestEntity to a song row: the cover image from the song code, title, user name,
 * formatted create time, play and like counts, an optional tag icon, and the lyric. A lyric
 * missing from the entity is fetched on each bind through the shared OkHttp client and handed,
 * with this holder, to a LyricCallback. Holders are reused for different songs, so bind resets the
 * tag icon and lyric before setting them.
 */
package com.altadex.wyxg.app.latest;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.rv.BaseHolder;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.ui.DateFormatter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LatestHolder extends BaseHolder<LatestEntity> {
    public SimpleDraweeView songImage;
    public TextView userName;
    public TextView lyric;
    public TextView listenNum;
    public TextView likeNum;
    public TextView createTime;
    public TextView songName;
    public ImageView tagIcon;
    /**
     * Set by LatestAdapter at creation; when false the tag icon is hidden whatever the song data
     * says.
     */
    public boolean showTags=true;

    public LatestHolder(View itemView) {
        super(itemView);
        this.songImage = (SimpleDraweeView) itemView.findViewById(R.id.song_img);
        this.songName = (TextView) itemView.findViewById(R.id.song_name);
        this.userName = (TextView) itemView.findViewById(R.id.user_name);
        this.lyric = (TextView) itemView.findViewById(R.id.lyric);
        this.listenNum = (TextView) itemView.findViewById(R.id.listen_num);
        this.likeNum = (TextView) itemView.findViewById(R.id.like_num);
        this.createTime = (TextView) itemView.findViewById(R.id.create_time);
        this.tagIcon = (ImageView) itemView.findViewById(R.id.tag);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void bind(final LatestEntity song) {
        super.bind(song);

        this.songImage.setImageURI(Uri.parse(UrlUtils.getPngUrl(song.code)));
        this.songName.setText(song.title);
        this.userName.setText(song.getUser_name());

        if (!android.text.TextUtils.isEmpty(song.create_time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The ParsePosition form returns a result instead of throwing when the text does not
            // match the pattern.
            Date param = format.parse(song.create_time, new ParsePosition(0));
            createTime.setText(DateFormatter.format(param));
        }

        this.listenNum.setText(song.play_count);
        this.likeNum.setText(song.up_count);

        // Hidden first so a reused row does not keep the previous song's icon.
        this.tagIcon.setVisibility(View.GONE);
        try {
            // Decodes the tag in place on the entity, so later binds work on the decoded text.
            song.tag = java.net.URLDecoder.decode(song.tag, "utf-8");
            if (!TextUtils.isEmpty(song.tag)) {
                // A non-empty tag decides alone: one fixed value shows the sing icon, another the
                // tune icon, and any other value leaves it hidden.
                if ("演唱".equals(song.tag)) {
                    this.tagIcon.setVisibility(View.VISIBLE);
                    this.tagIcon.setImageResource(R.drawable.sing_tag);
                } else if ("改曲".equals(song.tag)) {
                    this.tagIcon.setVisibility(View.VISIBLE);
                    this.tagIcon.setImageResource(R.drawable.tune_tag);
                }
            }else {
                // With no tag, gai is checked before sing, so a song with both set to "1" shows
                // the tune icon.
                if("1".equals(song.gai)){
                    this.tagIcon.setVisibility(View.VISIBLE);
                    this.tagIcon.setImageResource(R.drawable.tune_tag);
                }else if("1".equals(song.sing)){
                    this.tagIcon.setVisibility(View.VISIBLE);
                    this.tagIcon.setImageResource(R.drawable.sing_tag);
                }
            }

            // Applied last so it overrides every choice above.
            if(showTags==false){
                this.tagIcon.setVisibility(View.GONE);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The lyric view names the song it shows, so a late fetch for an earlier song is dropped.
        this.lyric.setTag(song);
        if (TextUtils.isEmpty(song.lyric)) {
            // A reused row would otherwise still show the previous song's lyric.
            this.lyric.setText("");
            // lyrics are not part of the list data, so fetch them separately
            CacheControl cacheControl = new CacheControl.Builder().maxAge(1800, TimeUnit.SECONDS).build();
            // The cache rule lets a stored reply up to 1800 seconds (30 minutes) old be used
            // instead of a fresh fetch.
            Request request = new Request.Builder().cacheControl(cacheControl).url(UrlUtils.getLrcUrl(song.code)).build();
            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
            // The callback gets this holder and song, and the holder may be rebound before it
            // returns; LyricUpdater then leaves the row alone.
            call.enqueue(new LyricCallback(this,song));
        } else {
            // A row with no lyric shows none until the fetch returns.
            this.lyric.setText(song.lyric);
        }

        // A new listener is made on each bind and carries the current song, so a click on a reused
        // row acts on the song it now shows.
        itemView.setOnClickListener(new LatestItemClickListener(this,song));
    }
}
