/* Part of the server replacement (see AppServer): JSON answers, through fastjson. */
package com.altadex.wyxg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Json {
    /** An object from key, value pairs. */
    public static String obj(Object... keyValues) {
        return with(new JSONObject(true), keyValues);
    }

    /** A copy of the row with more key, value pairs, such as a status. */
    static String with(JSONObject row, Object... keyValues) {
        JSONObject o = new JSONObject(true);
        o.putAll(row);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return JSON.toJSONString(o);
    }

    /** A list under the given key, with status 0, or -1 when it is empty (what the callers take as "no more"). */
    static String list(String key, List<?> items) {
        return obj("status", items.isEmpty() ? -1 : 0, key, items);
    }
}
