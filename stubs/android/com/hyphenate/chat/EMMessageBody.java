/* Part of the Hyphenate chat stand-in (see EMMessage): what a message carries. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
