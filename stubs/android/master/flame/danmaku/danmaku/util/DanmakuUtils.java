/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.util;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuUtils {
    public static void fillText(BaseDanmaku danmaku, CharSequence text) {
        // The library also splits a text with line-break marks into danmaku.lines; here it is only
        // stored.
        danmaku.text = text;
    }
}
