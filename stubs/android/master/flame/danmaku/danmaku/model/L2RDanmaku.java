/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** Scrolls from the left edge to the right over its duration. */
public class L2RDanmaku extends R2LDanmaku {
    public L2RDanmaku(Duration duration) {
        super(duration);
    }

    @Override
    public void layout(IDisplayer displayer, float x, float y) {
        this.x = progress() * (displayer.getWidth() + paintWidth) - paintWidth;
        this.y = y;
    }

    @Override
    public int getType() {
        return TYPE_SCROLL_LR;
    }
}
