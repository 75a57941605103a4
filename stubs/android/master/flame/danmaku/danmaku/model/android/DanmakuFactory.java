/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.R2LDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;

/** Makes danmaku with the durations of the current viewport. */
public class DanmakuFactory {
    public static final long COMMON_DANMAKU_DURATION = 3800;

    public int CURRENT_DISP_WIDTH, CURRENT_DISP_HEIGHT;
    public long REAL_DANMAKU_DURATION = COMMON_DANMAKU_DURATION;
    public long MAX_DANMAKU_DURATION = COMMON_DANMAKU_DURATION;
    public Duration MAX_Duration_Scroll_Danmaku;
    public Duration MAX_Duration_Fix_Danmaku;
    public IDanmakus sSpecialDanmakus = new Danmakus();
    public IDisplayer sLastDisp;
    DanmakuContext context;

    /** A scrolling danmaku (type 1) timed by the owning context's speed factor; other types give null. */
    public BaseDanmaku createDanmaku(int type) {
        if (MAX_Duration_Scroll_Danmaku == null) {
            MAX_Duration_Scroll_Danmaku = new Duration(REAL_DANMAKU_DURATION);
            MAX_Duration_Scroll_Danmaku.setFactor(context == null ? 1 : context.scrollSpeedFactor);
        }
        // The library also makes danmaku of types 4 to 7 (fixed bottom, fixed top, left-to-right
        // and special), where this stub gives null.
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new R2LDanmaku(MAX_Duration_Scroll_Danmaku) : null;
    }

    /** Takes a new viewport size; true when it changed. */
    public boolean updateViewportState(float width, float height, float viewportSizeFactor) {
        // Unlike the library, the size factor is ignored here: it does not count as a change and
        // it does not rescale the scroll duration to the new width.
        boolean changed = CURRENT_DISP_WIDTH != (int) width || CURRENT_DISP_HEIGHT != (int) height;
        CURRENT_DISP_WIDTH = (int) width;
        CURRENT_DISP_HEIGHT = (int) height;
        return changed;
    }

    public void updateMaxDanmakuDuration() {
        long scroll = MAX_Duration_Scroll_Danmaku == null ? 0 : MAX_Duration_Scroll_Danmaku.value;
        long fix = MAX_Duration_Fix_Danmaku == null ? 0 : MAX_Duration_Fix_Danmaku.value;
        MAX_DANMAKU_DURATION = Math.max(scroll, fix);
    }

    public void fillTranslationData(SpecialDanmaku item, float beginX, float beginY, float endX, float endY,
                                    long translationDuration, long translationStartDelay, float scaleX, float scaleY) {
        item.setTranslationData(beginX * scaleX, beginY * scaleY, endX * scaleX, endY * scaleY, translationDuration, translationStartDelay);
    }

    public void fillLinePathData(SpecialDanmaku item, float[][] points, float scaleX, float scaleY) {
        for (float[] point : points) {
            point[0] *= scaleX;
            point[1] *= scaleY;
        }
        item.setLinePathData(points);
    }
}
