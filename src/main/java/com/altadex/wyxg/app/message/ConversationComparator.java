/*
 * Orders chat conversations so the one whose last message is newest comes first. compare casts the
 * raw arguments to EMConversation and hands them to compareByTime.
 */
package com.altadex.wyxg.app.message;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {
    final EmActivity activity ;

    ConversationComparator(EmActivity owner) {
        this.activity = owner ;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        final EMConversation emConversation0 = (EMConversation)lhs;
        final EMConversation emConversation1 = (EMConversation)rhs;
        return compareByTime(emConversation0, emConversation1);
    }

    /**
     * Swapping c1 and c0 inside Long.compare gives descending order: with times 200 and 100, the
     * 200 conversation sorts ahead.
     */
    public int compareByTime(EMConversation c0, EMConversation c1) {
        // newest last message first
        return Long.compare(c1.getLastMessage().getMsgTime(), c0.getLastMessage().getMsgTime());
    }
}
