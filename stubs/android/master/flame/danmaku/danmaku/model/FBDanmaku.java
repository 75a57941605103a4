/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** Stands still, centred, in a row counted from the bottom. */
public class FBDanmaku extends FTDanmaku {
    public FBDanmaku(Duration duration) {
        super(duration);
    }

    @Override
    public void layout(IDisplayer displayer, float x, float y) {
        super.layout(displayer, x, y);
        this.y = displayer.getHeight() - paintHeight - y;
    }

    @Override
    public int getType() {
        return TYPE_FIX_BOTTOM;
    }
}
