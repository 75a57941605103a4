/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** One comment on the screen: its text, look, start time and how it moves (the subclass). */
public abstract class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_SPECIAL = 7;

    /** When it appears, in ms of the view's clock. */
    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize;
    public int borderColor;
    public int padding;
    public byte priority;
    /** Size with padding, set by the cache stuffer's measure. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    public boolean isLive;
    /** Drawn on the highlighted background (one's own comments, gifts). */
    public boolean highlighted;
    public Duration duration;
    /** The row the view gave it, -1 before it is shown. */
    public int line = -1;
    protected DanmakuTimer timer;

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }

    public long getDuration() {
        return duration == null ? 0 : duration.value;
    }

    public boolean isShown(long now) {
        return now >= time && now < time + getDuration();
    }

    public boolean isTimeOut(long now) {
        return now >= time + getDuration();
    }

    /** Places it for the timer's current time; y is its row's top. */
    public abstract void layout(IDisplayer displayer, float x, float y);

    public abstract float getLeft();

    public abstract float getTop();

    public abstract int getType();
}
