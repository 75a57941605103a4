/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    /** What a danmaku view tells its owner. */
    public interface Callback {
        /** The view took its parser and context; it starts when told to. */
        void prepared();

        /** Every danmaku it had has gone by. */
        void drawingFinished();

        void danmakuShown(BaseDanmaku danmaku);

        void updateTimer(DanmakuTimer timer);
    }
}
