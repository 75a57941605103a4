/*
 * Shows one post and then its comments in a RecyclerView: position 0 is the post (view type 1) and
 * every later position is a comment row (type 2). The post and the comment list live in fields
 * that setPost, setComments and addComment replace or change; only the two comment methods notify
 * the RecyclerView. With no comments, one type-2 row still appears and shows a no-data image
 * instead of comment content. Binding attaches click listeners that read the adapter's context,
 * post or a comment.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.engine.entity.MSCommentDetail;
import com.altadex.wyxg.app.xieci.engine.entity.PostDetails;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.ui.DateFormatter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MSDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows and read by ProfileClickListener when it opens a profile.
     */
    Context context;
    /**
     * Starts as a new PostDetails, so the field is not null before setPost; ProfileClickListener
     * reads it at click time.
     */
    PostDetails post;
    private List<MSCommentDetail> comments;

    public MSDetailAdapter(Context context) {
        this.context = context;
        post = new PostDetails();
        comments = new ArrayList<>();
    }

    /**
     * Does not notify the RecyclerView, so row 0 shows the new post only after the caller
     * refreshes the adapter.
     */
    public void setPost(PostDetails post) {
        this.post = post;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2; getItemViewType returns only those two.
        RecyclerView.ViewHolder vh = null;
        View v;
        if (viewType == 1) {
            v = LayoutInflater.from(context).inflate(R.layout.item_ms_detail_content, parent, false);
            vh = new MSHolder(v);
        } else if (viewType == 2) {
            v = LayoutInflater.from(context).inflate(R.layout.item_ms_comment, null);
            vh = new CommentViewHolder(v);
        }
        return vh;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            if (holder instanceof MSHolder) {
                ((MSHolder) holder).userName.setText(post.user_name);
                // The avatar URL is built from the phone by UrlUtils and is loaded only when a
                // phone is present.
                if (!TextUtils.isEmpty(post.phone)) {
                    ((MSHolder) holder).header.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(post.phone)));
                }
                ((MSHolder) holder).content.setText(post.content);

                // Only "1" selects the male icon; any other value, null included, shows the female
                // icon.
                String gender = post.gender;
                ((MSHolder) holder).genderIcon
                        .setImageResource(TextUtils.equals(gender, "1") ? R.drawable.male_home_icon : R.drawable.female_home_icon);

                String create_time = post.create_time;
                SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // With a ParsePosition, parse returns null instead of throwing when the text is
                // not in yyyy-MM-dd HH:mm:ss form.
                ParsePosition pos = new ParsePosition(0);
                Date strtodate = displayFormat.parse(create_time, pos);
                String str_time = DateFormatter.format(strtodate);
                ((MSHolder) holder).time.setText(str_time);
                ((MSHolder) holder).commentCount.setText(post.comments_count);

                // uri is null for an empty img_url but is used only in the non-empty branch.
                // Visibility is set both ways, so a recycled holder does not keep showing an
                // earlier image.
                Uri uri = TextUtils.isEmpty(post.img_url) ? null : Uri.parse(post.img_url);
                if (!TextUtils.isEmpty(post.img_url)) {
                    ((MSHolder) holder).image.setVisibility(View.VISIBLE);
                    loadImage(uri, ((MSHolder) holder).image);
                } else {
                    ((MSHolder) holder).image.setVisibility(View.GONE);
                }


                // One listener is shared by the avatar and the name.
                ProfileClickListener listener = new ProfileClickListener(this);
                ((MSHolder) holder).header.setOnClickListener(listener);
                ((MSHolder) holder).userName.setOnClickListener(listener);
            }
        }

        if (getItemViewType(position) == 2) {
            if (holder instanceof CommentViewHolder) {
                // An empty list still yields one comment row (see getItemCount); that row shows
                // only the no-data image.
                if (comments.size() == 0) {
                    ((CommentViewHolder) holder).noDataView.setVisibility(View.VISIBLE);
                    ((CommentViewHolder) holder).rootContainer.setVisibility(View.GONE);
                } else {
                    ((CommentViewHolder) holder).noDataView.setVisibility(View.GONE);
                    ((CommentViewHolder) holder).rootContainer.setVisibility(View.VISIBLE);
                    // Row 0 is the post, so comment rows are shifted by one: position 1 reads
                    // comments.get(0) and position 3 reads comments.get(2).
                    MSCommentDetail comment = comments.get(position - 1);
                    if (!TextUtils.isEmpty(comment.phone)){
                        ((CommentViewHolder) holder).header.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(comment.phone)));
                    }
                    ((CommentViewHolder) holder).userName.setText(comment.user_name);
                    ((CommentViewHolder) holder).content.setText(comment.content);
                    String gender = comment.gender;
                    ((CommentViewHolder) holder).genderIcon.setImageResource(TextUtils
                            .equals(gender, "1") ? R.drawable.male_home_icon : R.drawable.female_home_icon);
                    String create_time = comment.create_time;
                    SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    ParsePosition pos = new ParsePosition(0);
                    Date strtodate = displayFormat.parse(create_time, pos);
                    String str_time = DateFormatter.format(strtodate);
                    ((CommentViewHolder) holder).time.setText(str_time);

                    // A non-empty parent is shown after the prefix "回复："; otherwise the text is
                    // hidden, which also clears it on recycled holders.
                    if (!TextUtils.isEmpty(comment.parent)) {
                        ((CommentViewHolder) holder).parentText.setVisibility(View.VISIBLE);
                        ((CommentViewHolder) holder).parentText.setText("回复：" + comment.parent);
                    } else {
                        ((CommentViewHolder) holder).parentText.setVisibility(View.GONE);
                    }
                    ((CommentViewHolder) holder).commentContainer.setOnClickListener(
                            new CommentUserNameClickListener(this, comment));
                    // The avatar and name share one CommentUserIdClickListener. The whole comment
                    // container above has a separate CommentUserNameClickListener. Both are built
                    // with this adapter and the comment.
                    CommentUserIdClickListener listener = new CommentUserIdClickListener(this, comment);
                    ((CommentViewHolder) holder).header.setOnClickListener(listener);
                    ((CommentViewHolder) holder).userName.setOnClickListener(listener);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row for the post plus either the comments or a single placeholder: 0 comments gives
        // 2 rows and 5 comments give 6. The last position then equals comments.size(), so position
        // - 1 stays in range.
        int itemCount;
        if (comments.size() == 0) {
            itemCount = 1;
        } else {
            itemCount = comments.size();
        }
        itemCount += 1;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position holds the post.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Keeps the caller's list itself, so addComment later changes that same list and needs it to
     * support insertion.
     */
    public void setComments(List<MSCommentDetail> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Inserting at index 0 places the new comment at row 1, directly under the post. On an empty
     * list, it takes the place of the no-data row.
     */
    public void addComment(MSCommentDetail comment) {
        comments.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Caches the views of the post row, found once by id in the constructor.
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
        /*图片*/
        SimpleDraweeView image;
        /*用户头像*/
        SimpleDraweeView header;
        /**
         * Set to the male or female icon from the post's gender.
         */
        ImageView genderIcon;

        public MSHolder(View v) {
            super(v);
            header = (SimpleDraweeView) v.findViewById(R.id.sdv_item_ms_userhead);
            userName = (TextView) v.findViewById(R.id.tv_item_ms_username);
            content = (TextView) v.findViewById(R.id.tv_item_ms_content);
            image = (SimpleDraweeView) v.findViewById(R.id.iv_item_ms_content);
            time = (TextView) v.findViewById(R.id.tv_item_ms_time);
            genderIcon = (ImageView) v.findViewById(R.id.iv_item_ms_gender);
            commentCount = (TextView) v.findViewById(R.id.tv_item_ms_comment);
        }
    }

    //评论
    private class CommentViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView header;
        TextView userName;
        TextView content;
        TextView time;
        TextView parentText;
        ImageView genderIcon;
        LinearLayout commentContainer;
        /**
         * rootContainer and noDataView are shown or hidden opposite to each other, depending on
         * whether any comments exist.
         */
        RelativeLayout rootContainer;
        ImageView noDataView;

        public CommentViewHolder(View v) {
            super(v);
            header = (SimpleDraweeView) v.findViewById(R.id.comment_user_header);
            userName = (TextView) v.findViewById(R.id.comment_user_name);
            content = (TextView) v.findViewById(R.id.comment_content);
            time = (TextView) v.findViewById(R.id.comment_time);
            genderIcon = (ImageView) v.findViewById(R.id.gender_icon);
            parentText = (TextView) v.findViewById(R.id.tv_item_ms_commet_parent);
            commentContainer = (LinearLayout) v.findViewById(R.id.ll_item_ms_comment);
            rootContainer = (RelativeLayout) v.findViewById(R.id.rl_item_ms_comment);
            noDataView = (ImageView) v.findViewById(R.id.iv_item_ms_comment_no_data);
        }
    }

    /**
     * Builds a Fresco controller for the uri and gives it an AspectRatioImageListener made from
     * this adapter and the view, so that listener receives this view's load events.
     */
    private void loadImage(Uri uri, SimpleDraweeView view) {
        AspectRatioImageListener listener = new AspectRatioImageListener(this, view);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri)
                .build());
    }

    /**
     * A reply hook that takes the comment text as a string.
     */
    public interface CommentCallback {
        void onReply(String comment);
    }

    /**
     * Null until setCallback is called.
     */
    CommentCallback callback;

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

}
