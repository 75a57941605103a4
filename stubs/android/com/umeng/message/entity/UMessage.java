/* Part of the Umeng push stand-in (see PushAgent): a push message and its extras. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    /**
     * Only the extras map exists here, while the Umeng UMessage also carries fields such as title,
     * text and custom.
     */
    public Map<String, String> extra = new HashMap<>();
}
