/* Part of the Hyphenate chat stand-in (see EMClient): this app uses no groups. */
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
