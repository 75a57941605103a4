/*
 * Reports whether a click comes within 2000 ms of the previous call. The timestamp is one static
 * value shared by every caller.
 */
package com.altadex.wyxg.app.record;

public class ClickThrottle {
    private static long lastClickTime = 0L;

    public synchronized static boolean isRapidClick() {
        boolean isRapid = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 2000)
            isRapid = true;
        else
            isRapid = false;
        // The timestamp is updated on every call, rapid ones included. A run of clicks each under
        // 2 seconds apart therefore stays rapid.
        lastClickTime = currentTime;
        return isRapid;
    }

}
