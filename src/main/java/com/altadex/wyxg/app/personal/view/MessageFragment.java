/*
 * Fetches the logged-in user's messages on every resume and hands the reply to MessageCallback. It
 * sorts messages into three lists by MsgInfo.b() and shows, for each list, a badge counting the
 * items whose f() is "0". The three lists are final and are cleared and refilled in place. So the
 * intents built in onClick always carry the latest classification. For new data to reach the
 * badges, classifyMessages must run before sendMessage. The menu button asks the host, through
 * EventBus, to toggle the drawer.
 */
package com.altadex.wyxg.app.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.message.EmActivity;
import com.altadex.wyxg.app.message.MsgComActivity;
import com.altadex.wyxg.app.message.MsgFocusActivity;
import com.altadex.wyxg.app.message.MsgInfo;
import com.altadex.wyxg.app.message.MsgLikeActivity;
import com.altadex.wyxg.app.personal.common.entity.MsgEntity;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's 消息 page: the user's site messages sorted into 关注 (follows and system notices),
 * 点赞 and 评论 (comments and replies), each with its unread count, and the 私信 chats.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {
    MsgEntity msgEntity;
    List<MsgInfo> messages = new ArrayList<>();
    /**
     * Declared as ArrayList rather than List because putParcelableArrayListExtra in onClick needs
     * an ArrayList of Parcelable items.
     */
    final ArrayList<MsgInfo> focusList = new ArrayList<>();
    final ArrayList<MsgInfo> likeList = new ArrayList<>();
    final ArrayList<MsgInfo> commentList = new ArrayList<>();
    /**
     * The badges are set in onCreateView, and sendMessage writes through them, so it needs the
     * view to exist first.
     */
    private TextView focusCount;
    private TextView likeCount;
    private TextView commentCount;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        focusCount = (TextView) view.findViewById(R.id.message_focus_count);
        likeCount = (TextView) view.findViewById(R.id.message_like_count);
        commentCount = (TextView) view.findViewById(R.id.message_comment_count);
        for (int id : new int[]{R.id.drawer_left_menu, R.id.message_focus, R.id.message_like, R.id.message_comment, R.id.message_chat}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // On a fresh fragment no reply has arrived yet, so all three lists are empty and every
        // badge is hidden. On a recreated view the counts come from the lists the fragment already
        // holds.
        sendMessage();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no logged-in user no request is sent, and the lists and badges keep whatever they
        // last held.
        if (UserSession.isLogined()) {
            OkHttpUtils.get()
                    .url("https://service.songapp.example/core/home/data/getMessageByReceiveId")
                    .addParams("receive_id", UserSession.getSavedUserId())
                    .build()
                    .execute(new MessageCallback(this));
        }
    }

    /** Sorts by type: "0" like, "1" comment and "3" reply, the rest (follow "2", system "4") follow. */
    final void classifyMessages(List<MsgInfo> list) {
        // Clearing first means that classifying the same reply twice gives the same buckets, not
        // doubled ones. A null list leaves every bucket empty.
        focusList.clear();
        likeList.clear();
        commentList.clear();
        if (list == null) {
            return;
        }
        // Example: types "0", "1", "2", "3", "4" give one like, two comments ("1" and "3") and two
        // follows. Any other value, including null, also lands in focusList, because equals is
        // called on the constant.
        for (MsgInfo info : list) {
            if ("0".equals(info.b())) {
                likeList.add(info);
            } else if ("1".equals(info.b()) || "3".equals(info.b())) {
                commentList.add(info);
            } else {
                focusList.add(info);
            }
        }
    }

    /** Shows the unread count of each kind. */
    final void sendMessage() {
        // Reads only the three lists, so new data shows only after classifyMessages has refilled
        // them.
        showUnread(focusCount, focusList);
        showUnread(likeCount, likeList);
        showUnread(commentCount, commentList);
    }

    private void showUnread(TextView view, List<MsgInfo> list) {
        // Example: items whose f() values are "0", "1", "0" give a badge of 2. A count of 0 hides
        // the badge with GONE instead of showing "0".
        int unread = 0;
        for (MsgInfo info : list) {
            if ("0".equals(info.f())) unread++;
        }
        view.setText(String.valueOf(unread));
        view.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_left_menu:
                // The drawer toggle travels as an ApiException that carries the event name, the
                // same event AboutFragment posts for its menu button.
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                break;
            case R.id.message_focus:
                // Each row passes its bucket under its own extra key ("listfocus", "listlike",
                // "listcom"), as classified at the moment of the tap.
                startActivity(new Intent(hostActivity, MsgFocusActivity.class).putParcelableArrayListExtra("listfocus", focusList));
                break;
            case R.id.message_like:
                startActivity(new Intent(hostActivity, MsgLikeActivity.class).putParcelableArrayListExtra("listlike", likeList));
                break;
            case R.id.message_comment:
                startActivity(new Intent(hostActivity, MsgComActivity.class).putParcelableArrayListExtra("listcom", commentList));
                break;
            case R.id.message_chat:
                startActivity(new Intent(hostActivity, EmActivity.class));
                break;
        }
    }
}
