/* Part of the Hyphenate chat stand-in (see EMClient): the conversations of this device. */
package com.hyphenate.chat;

public class EMChatManager {
    public void loadAllConversations() {
    }
}
