/*
 * Lists posts in a RecyclerView, one row per PostDetails, all using the same item layout and
 * MSHolder. setPosts replaces the list and notifies; appendPosts grows the current list in place.
 * Each bind fills in the text, gender icon, formatted time, pin label and optional image, then
 * attaches listeners. The row container opens the post's details and the avatar and name open its
 * author; each listener is built with this adapter and the post.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.engine.entity.PostDetails;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.ui.DateFormatter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
* 音乐圈Adapter
* */
public class MSrecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 before setPosts.
     */
    private List<PostDetails> posts;
    Context context;

    public MSrecyclerAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself; appendPosts later adds to that list, so it must accept
     * addAll.
     */
    public void setPosts(List<PostDetails> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; callers must call a notify method after appending for new
     * rows to appear.
     */
    public void appendPosts(List<PostDetails> posts) {
        this.posts.addAll(posts);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout.
        View v = LayoutInflater.from(context).inflate(R.layout.item_music_sence, parent, false);
        RecyclerView.ViewHolder vh = new MSHolder(v);
        return vh;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions map directly to list indexes, with no header row.
        PostDetails post = posts.get(position);

        if (holder instanceof MSHolder) {
            ((MSHolder) holder).userName.setText(post.user_name);
            if (!TextUtils.isEmpty(post.phone)){
                ((MSHolder) holder).header.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(post.phone)));
            }
            ((MSHolder) holder).content.setText(post.content);

            // Only "1" selects the male icon; any other value, null included, shows the female
            // one.
            String gender = post.gender;
            ((MSHolder) holder).genderIcon
                    .setImageResource(TextUtils.equals(gender,"1")?R.drawable.male_home_icon:R.drawable.female_home_icon);

            String create_time = post.create_time;
            SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // parse returns null rather than throwing when create_time does not match yyyy-MM-dd
            // HH:mm:ss.
            ParsePosition pos = new ParsePosition(0);
            Date strtodate = displayFormat.parse(create_time, pos);
            String str_time = DateFormatter.format(strtodate);
            ((MSHolder) holder).time.setText(str_time);
            ((MSHolder) holder).commentCount.setText(post.comments_count);
            String is_top = post.is_top;
            // "0" hides the pin label and "1" shows it. Any other value leaves the visibility from
            // the holder's previous bind.
            switch (is_top) {
                case "0":
                    ((MSHolder) holder).topLabel.setVisibility(View.GONE);
                    break;
                case "1":
                    ((MSHolder) holder).topLabel.setVisibility(View.VISIBLE);
                    break;
            }
            String img_url = post.img_url;
            // Visibility is set in both branches, so a recycled row does not keep an earlier
            // post's image.
            if (!TextUtils.isEmpty(img_url)) {
                ((MSHolder) holder).image.setVisibility(View.VISIBLE);
                ((MSHolder) holder).image.setImageURI(Uri.parse(img_url));
            } else {
                ((MSHolder) holder).image.setVisibility(View.GONE);
            }

            ((MSHolder) holder).container.setOnClickListener(new PostDetailsClickListener(this, post));

            // One listener is shared by the avatar and the name.
            PostUserClickListener listener = new PostUserClickListener(this, post);
            ((MSHolder) holder).header.setOnClickListener(listener);
            ((MSHolder) holder).userName.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Caches the views of one post row, found once by id in the constructor.
     */
    public static class MSHolder extends RecyclerView.ViewHolder {
        /*用户名*/
        TextView userName;
        /*帖子内容*/
        TextView content;
        /*发布时间*/
        TextView time;

        /*评论数量*/
        TextView commentCount;

        /**
         * Shown only when the post's is_top is "1".
         */
        TextView topLabel;

        LinearLayout container;

        ImageView genderIcon;

        /*图片*/
        SimpleDraweeView image;

        /*用户头像*/
        SimpleDraweeView header;

        public MSHolder(View v) {
            super(v);
            header = (SimpleDraweeView) v.findViewById(R.id.sdv_item_ms_userhead);
            userName = (TextView) v.findViewById(R.id.tv_item_ms_username);
            content = (TextView) v.findViewById(R.id.tv_item_ms_content);
            image = (SimpleDraweeView) v.findViewById(R.id.iv_item_ms_content);
            time = (TextView) v.findViewById(R.id.tv_item_ms_time);
            commentCount = (TextView) v.findViewById(R.id.tv_item_ms_comment);
            topLabel = (TextView) v.findViewById(R.id.tv_item_ms_top);
            container = (LinearLayout) v.findViewById(R.id.ll_item_music_sence);
            genderIcon = (ImageView) v.findViewById(R.id.iv_item_ms_gender);
        }
    }
}
