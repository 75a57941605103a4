/*
 * Part of the stand-in for AndroidSwipeLayout (see com.daimajia.swipe.SwipeLayout).
 */
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: one row open at a time; Multiple: any number. */
    public enum Mode { Single, Multiple }
}
