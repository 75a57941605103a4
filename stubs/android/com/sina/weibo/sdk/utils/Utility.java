/* Part of the Weibo SDK stand-in (see auth.sso.SsoHandler): ids for shared objects. */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
