/*
 * Feeds a ListView of notification rows from a list of MsgInfo records, and reuses row views
 * through a holder kept in each view's tag. For each row, getView reads the record's fields and
 * formats its timestamp for display. It also starts an asynchronous user lookup, and
 * UserInfoCallback fills in the name, avatar and content when the server replies. The adapter's
 * per-row fields are overwritten on each bind, so they reflect only the last row bound.
 */
package com.altadex.wyxg.app.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ui.DateFormatter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MsgAdapter extends BaseAdapter {
    private List<MsgInfo> msgList;
    Context context;
    /**
     * Package-visible and overwritten by every getView call, so it holds the image URL of the most
     * recently bound row.
     */
    String imageUrl;
    private String userId;
    private String type;
    private String time;
    private String content;
    String extra;

    public MsgAdapter(Context context, List<MsgInfo> msgList) {
        this.msgList = msgList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the activities' click handlers read rows from their own
        // list instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids shift if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Only newly inflated rows build a holder and run findViewById; recycled views take the
        // holder stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_messages, null);
            mViewHolder = new ViewHolder();
            mViewHolder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.comment_user_header);
            mViewHolder.name = (TextView) convertView.findViewById(R.id.comment_user_name);
            mViewHolder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
            mViewHolder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        MsgInfo msgInfo = msgList.get(position);
        userId = msgInfo.c();
        time = msgInfo.a();
        type = msgInfo.b();
        content = msgInfo.g();
        imageUrl = msgInfo.h();
        // Sends a network request on every bind, including rebinding a recycled row while
        // scrolling; the passed views are filled in later by the callback.
        loadUserInfo(userId, mViewHolder.name, mViewHolder.avatar, mViewHolder.contentView, type, content);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing starts at index 0 against yyyy-MM-dd HH:mm:ss; if the text does not match at the
        // start, parse returns null, and that null is what reaches DateFormatter.
        Date date = simpleDateFormat.parse(time, new ParsePosition(0));
        String s = DateFormatter.format(date);
        mViewHolder.timeView.setText(s);

        return convertView;
    }

    /**
     * The row's views, type, content and id go to the callback, so it can fill that row once the
     * reply arrives.
     */
    private void loadUserInfo(String serverId, TextView name, SimpleDraweeView logo, TextView contentView, String type, String content) {
        OkHttpUtils.get().url("https://api.songwriter.example/core/home/data/getUserById")
                .addParams("id", serverId)
                .build()
                .execute(new UserInfoCallback(this, name, logo, contentView, type, content,serverId));
    }


    /**
     * Caches a row's four child views; stored as the row view's tag.
     */
    class ViewHolder {

        SimpleDraweeView avatar;
        TextView name;
        TextView contentView;
        TextView timeView;
    }

}
