/*
 * List adapter with one row per chat conversation from the Hyphenate SDK. Each row summarises a
 * conversation through its last message: the name and avatar attributes on it, chosen by whether
 * that message was received or sent, plus its timestamp, the unread badge and a text preview. Rows
 * reuse inflated views through a ConversationViewHolder stored as the view's tag. The list passed
 * in is kept, not copied, so getCount and getView follow its current contents.
 */
package com.altadex.wyxg.app.message.a;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.altadex.wyxg.R;

import java.util.Date;
import java.util.List;

public class ConversationAdapter extends BaseAdapter {
    private List<EMConversation> conversations;

    public ConversationAdapter(List<EMConversation> conversations) {
        this.conversations = conversations;
    }

    @Override
    public Object getItem(int i) {
        return getConversation(i);
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getConversation, which do not check for
        // null, are never asked for an item.
        return conversations == null ? 0 : conversations.size();
    }

    public EMConversation getConversation(int index) {
        return conversations.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay tied to a conversation when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ConversationViewHolder holder;
        // A null view means nothing to recycle: inflate the row and cache its child views in a
        // holder. A recycled view already carries its holder as the tag.
        if (view == null) {
            holder = new ConversationViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_conversation, parent, false);
            TextView msgText = (TextView) view.findViewById(R.id.tv_msg);
            TextView timeText = (TextView) view.findViewById(R.id.tv_time);
            TextView unreadText = (TextView) view.findViewById(R.id.tv_unread);
            TextView nameText = (TextView) view.findViewById(R.id.tv_username);
            SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
            holder.msgText = msgText;
            holder.timeText = timeText;
            holder.unreadText = unreadText;
            holder.nameText = nameText;
            holder.avatar = avatar;
            view.setTag(holder);
        } else {
            holder = (ConversationViewHolder) view.getTag();
        }

        EMConversation conversation = getConversation(position);

        EMMessage msg = conversation.getLastMessage();

        // Received messages supply nick_name/head_img, while sent ones supply
        // other_name/other_img. A missing name attribute shows as empty text, and the avatar is
        // only updated when the URL is non-empty.
        if (msg.direct() == EMMessage.Direct.RECEIVE) {
            holder.nameText.setText(msg.getStringAttribute("nick_name", ""));
            String headImgUrl = msg.getStringAttribute("head_img", "");
            if(!TextUtils.isEmpty(headImgUrl)) {
                holder.avatar.setImageURI(Uri.parse(headImgUrl));
            }
        } else {
            holder.nameText.setText(msg.getStringAttribute("other_name", ""));
            String headImgUrl = msg.getStringAttribute("other_img", "");
            if(!TextUtils.isEmpty(headImgUrl)) {
                holder.avatar.setImageURI(Uri.parse(headImgUrl));
            }
        }

        long msgTime = msg.getMsgTime();

        int unreadMsgCount = conversation.getUnreadMsgCount();

        holder.timeText.setText(DateUtils.getTimestampString(new Date(msgTime)));

        // Counts above 99 show "99+" (150 gives "99+"). Counts from 1 to 99 show the number (7
        // gives "7"). Zero or less hides the badge, so a recycled row loses the old count.
        if (unreadMsgCount > 99) {
            holder.unreadText.setText("99+");
            holder.unreadText.setVisibility(View.VISIBLE);
        } else if (unreadMsgCount > 0) {
            holder.unreadText.setText(unreadMsgCount + "");
            holder.unreadText.setVisibility(View.VISIBLE);
        } else {
            holder.unreadText.setVisibility(View.GONE);
        }

        // Only text messages have a preview. Other types set empty text so a recycled row does not
        // show the previous conversation's message.
        if (msg.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody body = (EMTextMessageBody) msg.getBody();
            holder.msgText.setText(body.getMessage());
        } else {
            holder.msgText.setText("");
        }

        return view;
    }

    /**
     * Caches the row's child views so getView skips findViewById on recycled rows.
     */
    static class ConversationViewHolder {
        TextView timeText;
        TextView nameText;
        TextView unreadText;
        SimpleDraweeView avatar;
        TextView msgText;
    }
}
