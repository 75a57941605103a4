/* Part of the Hyphenate chat stand-in (see EMClient): the options init takes. */
package com.hyphenate.chat;

public class EMOptions {
}
