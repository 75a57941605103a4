/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** The view's clock, in ms since it started (paused time left out). */
public class DanmakuTimer {
    public long currMillisecond;

    /**
     * Nothing is returned here, while DanmakuFlameMaster's update returns the ms gone by since the
     * previous update.
     */
    public void update(long ms) {
        currMillisecond = ms;
    }
}
