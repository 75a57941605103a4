/*
 * Fills one message row once its sender's user record arrives. The response JSON supplies the name
 * and phone, which set the name text and the avatar URL, and the row's action code picks the
 * wording of the content line. The views, action, comment, target id and the adapter's imageUrl
 * value are captured at construction. The decoded name is also written to the adapter's shared
 * extra field, which the follow and system branches read back. After binding, name and avatar
 * clicks open the target user's page through MessageClickListener.
 */
package com.altadex.wyxg.app.message;

import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoCallback extends StringCallback {
    final MsgAdapter host;
    final TextView nameView;
    final SimpleDraweeView avatarView;
    final TextView contentView;
    final String action;
    final String comment;
    final String targetId;
    /** the row's song title, taken when the row is bound: the adapter's field then moves on to later rows */
    final String songTitle;
    public UserInfoCallback(MsgAdapter host, TextView nameView, SimpleDraweeView avatarView, TextView contentView, String action, String comment, String targetId) {
        this.host = host;
        this.nameView=nameView;
        this.avatarView=avatarView;
        this.contentView=contentView;
        this.action=action;
        this.comment=comment;
        this.targetId=targetId;
        this.songTitle=host.imageUrl;
    }

    @Override
    public void onResponse(String response) {
        bindUser((String)response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    public void bindUser(String response) {
        LogUtils.logDebug("get user by id:"+response);
        try {
            // A body that is not a JSON object throws here before any view is touched, so the row
            // keeps its earlier content and gets no click handlers.
            JSONObject jsonObject = new JSONObject(response);
            nameView.setTextColor(0xffacacac);
            // optString gives an empty string when "name" is absent. The value goes to the adapter
            // field rather than a local, so the "2" and "4" branches below read it from there.
            host.extra = jsonObject.optString("name");
            nameView.setText(host.extra);
            // The avatar URL is derived from the user's phone through UrlUtils.getUserPngUrl, not
            // taken from the response directly.
            avatarView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(jsonObject.optString("phone"))));
            contentView.setTextColor(0xff000000);
            // An action outside "0" to "4" matches no case and leaves the content text as it was,
            // although its color has already been set to black.
            switch (action){
                case "1":
                    //评论
                    SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(" 评论了《"+songTitle+"》:"+ comment);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#a0a0a0"));
                    // Index 4 is the opening 《, after the leading space and three characters.
                    // Ending at index + length + 2 greys 《, the title and 》: for a 2-character
                    // title, the span runs from 4 to 8.
                    int index=4;
                    spannableStringBuilder.setSpan(colorSpan, index, index+songTitle.length()+2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    contentView.setText(spannableStringBuilder);
                    break;
                case "0":
                    //点赞
                    SpannableStringBuilder spannableStringBuilder2=new SpannableStringBuilder("赞了你的歌曲《"+songTitle+"》");
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#a0a0a0"));
                    // Index 6 is the 《 after the six leading characters. For a 2-character title,
                    // the span runs from 6 to 10 and covers 《, the title and 》.
                    int index2=6;
                    spannableStringBuilder2.setSpan(colorSpan2, index2, index2+songTitle.length()+2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    contentView.setText(spannableStringBuilder2);
                    break;
                case "2":
                    //关注
                    SpannableStringBuilder spannableStringBuilder1=new SpannableStringBuilder(host.extra+" 关注了你");
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#00a0e9"));
                    int index1 = 0;
                    // Only the name at the start is colored blue. An empty name gives a
                    // zero-length span, leaving just the suffix.
                    spannableStringBuilder1.setSpan(colorSpan1, index1, host.extra.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    contentView.setText(spannableStringBuilder1);
                    break;
                case "3":
                    //回复
                    contentView.setText(" 回复了你的评论："+ comment);
                    break;
                case "4":
                    //系统消息
                    contentView.setText(host.extra+" 系统消息");
                    break;
            }
            // A single listener serves both views. It is attached only after a successful parse.
            MessageClickListener listener = new MessageClickListener(this);
            nameView.setOnClickListener(listener);
            avatarView.setOnClickListener(listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
