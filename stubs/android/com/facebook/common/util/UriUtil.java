/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.common.util;

public class UriUtil {
    public static final String LOCAL_RESOURCE_SCHEME = "res";
}
