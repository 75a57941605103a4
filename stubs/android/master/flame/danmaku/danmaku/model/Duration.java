/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** How long a danmaku stays on screen: a base value times a speed factor. */
public class Duration {
    private long base;
    private float factor = 1;
    public long value;

    public Duration(long base) {
        setValue(base);
    }

    public void setValue(long base) {
        this.base = base;
        value = (long) (base * factor);
    }

    public void setFactor(float factor) {
        this.factor = factor;
        value = (long) (base * factor);
    }
}
