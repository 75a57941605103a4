/*
 * Opens or creates the SDK conversation with the user from the extras, mirrors its messages into a
 * list shared with MessageListAdapter, and refreshes that list at start, after each send and when
 * messages arrive. Arrivals come in on the SDK's thread and reach the list through the handler,
 * which ChatMessageListener posts to. The message listener lives from onCreate to onDestroy.
 */
package com.altadex.wyxg.app.message;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.message.a.MessageListAdapter;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user named by the "username" extra ("other_name"/"other_img" describe
 * that user). Each sent message carries both sides' names and images, so the other side's
 * conversation list can show who wrote.
 */
public class EmChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it run there.
     */
    Handler handler = new Handler();
    MessageListAdapter messageAdapter;
    private final List<EMMessage> messages = new ArrayList<>();
    private ListView listView;
    private EditText input;
    private String username;
    private String otherImg;
    private String otherName;
    private EMConversation conversation;
    private ChatMessageListener messageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_em_chat);
        username = getIntent().getStringExtra("username");
        otherImg = getIntent().getStringExtra("other_img");
        otherName = getIntent().getStringExtra("other_name");
        ((TextView) findViewById(R.id.drawer_title)).setText(otherName);
        ImageView back = (ImageView) findViewById(R.id.drawer_left_menu);
        back.setOnClickListener(this);
        findViewById(R.id.chat_send).setOnClickListener(this);
        input = (EditText) findViewById(R.id.chat_input);
        listView = (ListView) findViewById(R.id.chat_list);
        messageAdapter = new MessageListAdapter(messages);
        listView.setAdapter(messageAdapter);
        // The true flag creates the conversation when none exists yet, so a first chat starts
        // empty.
        conversation = EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, true);
        messageListener = new ChatMessageListener(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // The first fill runs only after the adapter, list view and conversation it uses are all
        // set.
        refreshMessages();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    final void refreshMessages() {
        if (conversation == null) {
            return;
        }
        // Every refresh marks all messages read, including ones that arrive while the chat is
        // open.
        conversation.markAllMessagesAsRead();
        messages.clear();
        // The SDK's messages are copied into the adapter's own list, which is cleared first so
        // nothing appears twice.
        messages.addAll(conversation.getAllMessages());
        messageAdapter.notifyDataSetChanged();
        // Moves the list to the last, newest message.
        listView.setSelection(messages.size() - 1);
    }

    @Override
    public void onClick(View v) {
        // Every click other than the back button is treated as the send button.
        if (v.getId() == R.id.drawer_left_menu) {
            onBackPressed();
            return;
        }
        // Input that is only whitespace trims to empty and nothing is sent; the field keeps its
        // text in that case.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage msg = EMMessage.createTxtSendMessage(text, username);
        // The sender's own name and avatar (built from the phone number) plus the recipient's as
        // given to this page; EmActivity reads these back as nick_name/head_img for received
        // messages and other_name/other_img for sent ones.
        msg.setAttribute("nick_name", UserSession.getInstance().profile.nickname);
        msg.setAttribute("head_img", UrlUtils.getUserPngUrl(UserSession.getInstance().profile.phone));
        msg.setAttribute("other_name", otherName);
        msg.setAttribute("other_img", otherImg);
        msg.setMessageStatusCallback(new MessageSendCallback(this));
        EMClient.getInstance().chatManager().sendMessage(msg);
        // The field is cleared and the list refreshed right after the message is handed to the
        // SDK, without waiting for the send result.
        input.setText("");
        refreshMessages();
    }
}
