/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** Stands still, centred, in a row counted from the top. */
public class FTDanmaku extends R2LDanmaku {
    public FTDanmaku(Duration duration) {
        super(duration);
    }

    @Override
    public void layout(IDisplayer displayer, float x, float y) {
        this.x = (displayer.getWidth() - paintWidth) / 2;
        this.y = y;
    }

    @Override
    public int getType() {
        return TYPE_FIX_TOP;
    }
}
