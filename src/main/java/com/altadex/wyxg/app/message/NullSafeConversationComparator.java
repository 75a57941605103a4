/*
 * Orders conversations so the newest last message comes first, the same way ConversationComparator
 * does, except that a pair with a null conversation counts as equal.
 */
package com.altadex.wyxg.app.message;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class NullSafeConversationComparator implements Comparator {
    final EmActivity activity ;

    NullSafeConversationComparator(EmActivity owner) {
        this.activity = owner ;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        final EMConversation emConversation1 = (EMConversation)lhs;
        final EMConversation emConversation2 = (EMConversation)rhs;
        return compareByTime(emConversation1, emConversation2);
    }
 
     public int compareByTime(EMConversation c0, EMConversation c1) {
        // Only the conversations themselves are checked: compare(null, c) and compare(c, null)
        // both return 0, so a null entry has no fixed place in the sorted order.
        if (c0 == null || c1 == null) {
            return 0;
        }
        // newest last message first
        return Long.compare(c1.getLastMessage().getMsgTime(), c0.getLastMessage().getMsgTime());
    }
}
