/*
 * Part of the stand-in for DanmakuFlameMaster (master.flame.danmaku, com.github.ctiao), which no registry serves:
 * the members the app calls, under readable names; the drawing is done by ui.widget.DanmakuView.
 */
package master.flame.danmaku.danmaku.model;

/** Moves from a begin point to an end point (or along line paths) after a delay. */
public class SpecialDanmaku extends R2LDanmaku {
    public float beginX, beginY, endX, endY;
    public long translationDuration, translationStartDelay;
    public LinePath[] linePaths;

    public static class LinePath {
        final float[] begin, end;

        public LinePath(float[] begin, float[] end) {
            this.begin = begin;
            this.end = end;
        }

        public float[] getBeginPoint() {
            return begin;
        }

        public float[] getEndPoint() {
            return end;
        }
    }

    public SpecialDanmaku() {
        super(new Duration(0));
    }

    public void setTranslationData(float beginX, float beginY, float endX, float endY, long translationDuration, long translationStartDelay) {
        this.beginX = beginX;
        this.beginY = beginY;
        this.endX = endX;
        this.endY = endY;
        this.translationDuration = translationDuration;
        this.translationStartDelay = translationStartDelay;
        duration.setValue(translationStartDelay + translationDuration);
    }

    public void setLinePathData(float[][] points) {
        linePaths = new LinePath[points.length - 1];
        for (int i = 0; i < linePaths.length; i++) {
            linePaths[i] = new LinePath(points[i], points[i + 1]);
        }
    }

    @Override
    public void layout(IDisplayer displayer, float x, float y) {
        long elapsed = (timer == null ? 0 : timer.currMillisecond - time) - translationStartDelay;
        float f = translationDuration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / (float) translationDuration));
        if (linePaths != null && linePaths.length > 0) {
            // This stub gives each segment an equal share of the move, while DanmakuFlameMaster
            // gives each a share by its length. For example, with three segments and f 0.5, f
            // times 3 is 1.5, so i is 1 and g is 0.5: halfway along the second segment.
            int i = Math.min(linePaths.length - 1, (int) (f * linePaths.length));
            float g = f * linePaths.length - i;
            float[] b = linePaths[i].begin, e = linePaths[i].end;
            this.x = b[0] + (e[0] - b[0]) * g;
            this.y = b[1] + (e[1] - b[1]) * g;
        } else {
            this.x = beginX + (endX - beginX) * f;
            this.y = beginY + (endY - beginY) * f;
        }
    }

    @Override
    public int getType() {
        return TYPE_SPECIAL;
    }
}
