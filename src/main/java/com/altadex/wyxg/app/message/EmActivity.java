/*
 * Keeps its own list of conversations, refilled from the chat SDK on each resume and sorted with
 * NullSafeConversationComparator. That list is shared with ConversationAdapter, so every refresh
 * clears and refills it in place before notifying the adapter. A message listener registered in
 * onCreate and removed in onDestroy reloads the list when messages arrive. Taps read a
 * conversation's last message to find the peer's name and image; long presses show a popup with a
 * delete action.
 */
package com.altadex.wyxg.app.message;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.message.a.ConversationAdapter;
import com.altadex.wyxg.lib.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 私信: the chat conversations, newest first. A tap opens the chat, a long press offers to delete
 * the conversation.
 */
public class EmActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Holds the most recent popup; each long press replaces it with a new one.
     */
    PopupWindow popupWindow;
    /**
     * The same list object is handed to the adapter, so it is never reassigned, only cleared and
     * refilled.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private View emptyView;
    private ConversationMessageListener messageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_comment);
        ((TextView) findViewById(R.id.drawer_title)).setText("私信");
        findViewById(R.id.drawer_right_menu).setVisibility(View.GONE);
        ImageView back = (ImageView) findViewById(R.id.drawer_left_menu);
        back.setImageResource(R.drawable.btn_play_back_to_xieci);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_msg_comment_nodata)).setText("还没有私信哦!");
        emptyView = findViewById(R.id.rl_nodata);
        ListView listView = (ListView) findViewById(R.id.lv_msg);
        adapter = new ConversationAdapter(conversations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        messageListener = new ConversationMessageListener(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up conversations that changed while another screen, such
        // as the chat, was on top.
        refreshConversations();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops the SDK from calling into this activity after it is
        // destroyed.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    final void refreshConversations() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no message are left out, so the last message read on a tap is not
            // null while the list is current.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new NullSafeConversationComparator(this));
        adapter.notifyDataSetChanged();
        // The empty view shows exactly when no conversation passed the filter.
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = adapter.getConversation(position);
        EMMessage msg = conversation.getLastMessage();
        // the peer's name and image: the sender's own for received messages, the "other_" ones for sent ones
        boolean received = msg.direct() == EMMessage.Direct.RECEIVE;
        // The empty-string defaults mean a message sent without these attributes opens the chat
        // with an empty name and image.
        PageJumper.openChat(this, conversation.getUserName(), msg.getStringAttribute(received ? "head_img" : "other_img", ""),
                msg.getStringAttribute(received ? "nick_name" : "other_name", ""));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        TextView delete = new TextView(this);
        delete.setText(R.string.message_delete);
        // The padding is in raw pixels, so its size on screen varies with screen density.
        delete.setPadding(48, 32, 48, 32);
        delete.setBackgroundColor(0xffffffff);
        delete.setOnClickListener(new DeleteConversationClickListener(this, adapter.getConversation(position)));
        // -2 is WRAP_CONTENT for width and height; true makes the popup focusable so it takes the
        // back key.
        popupWindow = new PopupWindow(delete, -2, -2, true);
        // A background drawable, even a transparent one, lets the popup close on a touch outside
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Places the popup a third of the row's width in from the row's left edge and lifts it by
        // half the row's height, so it overlaps the pressed row.
        popupWindow.showAsDropDown(view, view.getWidth() / 3, -view.getHeight() / 2);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
