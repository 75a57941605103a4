/* Part of the Hyphenate chat stand-in (see chat/EMClient): told when messages for the logged-in user arrive. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * The SDK's listener also has onCmdMessageReceived and read and delivery callbacks.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
