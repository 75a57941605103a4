/*
 * List adapter for the messages of one chat, with two row layouts: received messages use view type
 * 0 and every other direction uses type 1. Each row shows the avatar from the message's head_img
 * attribute and the text body. A timestamp appears only when the message's time is not close to
 * the previous message's. Type 1 rows also show the send state. Rows recycle views through a
 * MessageViewHolder tag, and because ListView recycles per view type, a type 1 row always gets a
 * send-layout view with stateIcon set.
 */
package com.altadex.wyxg.app.message.a;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.altadex.wyxg.R;

import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private List<EMMessage> messages;

    public MessageListAdapter(List<EMMessage> messages) {
        this.messages = messages;
    }

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }


    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    public EMMessage getMessage(int index) {
        return messages.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        // Anything not RECEIVE, whatever its other direction, counts as type 1 and is drawn with
        // the send layout.
        return messages.get(position).direct() == EMMessage.Direct.RECEIVE ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values getItemViewType returns, since ListView
        // keeps a separate recycle pool for each type.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when messages are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MessageViewHolder holder;
        if (view == null) {
            holder = new MessageViewHolder();
            // Only the send layout looks up iv_state. Receive holders keep a null stateIcon, which
            // is only read in the type 1 branch below.
            if (getItemViewType(position) == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_receive, parent,
                    false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_send, parent,
                    false);
                ImageView stateIcon = (ImageView) view.findViewById(R.id.iv_state);
                holder.stateIcon = stateIcon;
            }
            SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
            TextView msgText = (TextView) view.findViewById(R.id.tv_msg);
            TextView timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.avatar = avatar;
            holder.msgText = msgText;
            holder.timeText = timeText;
            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) view.getTag();
        }

        final EMMessage msg = getMessage(position);
        // A message without head_img yields an empty string, which is still parsed into a Uri and
        // set on the avatar.
        String headImgUrl = msg.getStringAttribute("head_img", "");
        long msgTime = msg.getMsgTime();

        // 与上一条消息时间不够接近时才显示时间
        if (position == 0) {
            holder.timeText.setText(DateUtils.getTimestampString(new Date(msgTime)));
            holder.timeText.setVisibility(View.VISIBLE);
        } else {
            EMMessage prevMessage = getMessage(position - 1);
            // Compared only with the message directly above. The row must be set to GONE
            // explicitly, because a recycled view may have shown a time before.
            if (DateUtils.isCloseEnough(msgTime, prevMessage.getMsgTime())) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setText(DateUtils.getTimestampString(new Date(msgTime)));
                holder.timeText.setVisibility(View.VISIBLE);
            }
        }

        holder.avatar.setImageURI(Uri.parse(headImgUrl));

        // Non-text messages clear msgText, so a recycled row never shows the previous
        // message's text.
        if (msg.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody body = (EMTextMessageBody) msg.getBody();
            String content = body.getMessage();
            holder.msgText.setText(content);
        } else {
            holder.msgText.setText("");
        }

        // 自己发送的消息才需要处理状态
        if (getItemViewType(position) == 1) {
            // SUCCESS hides the icon, INPROGRESS shows an animated progress icon, and any other
            // status shows the error icon.
            if (msg.status() == EMMessage.Status.SUCCESS) {
                holder.stateIcon.setVisibility(View.GONE);
            } else if (msg.status() == EMMessage.Status.INPROGRESS) {
                holder.stateIcon.setVisibility(View.VISIBLE);
                // The progress resource is cast to AnimationDrawable below, so it must stay an
                // animation drawable.
                holder.stateIcon.setImageResource(R.drawable.send_msg_progress_anim);
                AnimationDrawable drawable = (AnimationDrawable) holder.stateIcon.getDrawable();
                // AnimationDrawable.start does nothing while the animation is running, so it is
                // stopped first to restart from the first frame.
                if (drawable.isRunning()) {
                    drawable.stop();
                }
                drawable.start();
            } else {
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.msg_error);
            }
        }

        return view;
    }

    /**
     * Caches the row's child views. stateIcon is only filled for send-layout rows.
     */
    static class MessageViewHolder {
        TextView timeText;
        SimpleDraweeView avatar;
        ImageView stateIcon;
        TextView msgText;
    }
}
