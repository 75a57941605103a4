/*
 * When a popup item is tapped, deletes one chat conversation through the chat SDK, passing true as
 * the second argument, then closes the activity's popup and reloads its conversation list.
 */
package com.altadex.wyxg.app.message;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

class DeleteConversationClickListener implements View.OnClickListener {
    final EmActivity activity ;
    final EMConversation conversation ;

    DeleteConversationClickListener(EmActivity activity, EMConversation conversation) {
        this.activity = activity ;
        this.conversation = conversation ;
    }

    @Override
    public void onClick(View v) {
        EMClient.getInstance().chatManager().deleteConversation(conversation.getUserName(), true);
        activity.popupWindow.dismiss();
        // Runs after the delete so the rebuilt list no longer shows this conversation.
        activity.refreshConversations();
    }
}
