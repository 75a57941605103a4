/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** Scrolls from the right edge to the left over its duration. */
public class R2LDanmaku extends BaseDanmaku {
    protected float x;
    protected float y;

    public R2LDanmaku(Duration duration) {
        this.duration = duration;
    }

    /** The share of its duration gone by, 0..1. */
    protected float progress() {
        long elapsed = timer == null ? 0 : timer.currMillisecond - time;
        return getDuration() <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / (float) getDuration()));
    }

    @Override
    public void layout(IDisplayer displayer, float x, float y) {
        this.x = displayer.getWidth() - progress() * (displayer.getWidth() + paintWidth);
        this.y = y;
    }

    @Override
    public float getLeft() {
        return x;
    }

    @Override
    public float getTop() {
        return y;
    }

    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }
}
