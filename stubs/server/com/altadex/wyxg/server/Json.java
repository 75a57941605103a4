/* Part of the server replacement (see AppServer): JSON answers, through fastjson. */
package com.altadex.wyxg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class Json {
    /** An object from key, value pairs. */
    public static String obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return JSON.toJSONString(o);
    }
}
