/*
 * Builds danmaku objects of this app's types on top of the library factory, including a flower
 * danmaku that emits particles. createDanmakuFromContext takes the displayer's size and the
 * context's scroll speed factor and passes them through createDanmakuInt to createDanmakuFloat.
 * That method first updates the inherited viewport and duration state, then rescales any special
 * danmakus already made, then picks the class by type. The durations and the special-danmaku list
 * are inherited fields, shared by every danmaku this factory makes.
 */
package com.altadex.wyxg.app.danmaku;

import android.app.Activity;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.FBDanmaku;
import master.flame.danmaku.danmaku.model.FTDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakuIterator;
import master.flame.danmaku.danmaku.model.L2RDanmaku;
import master.flame.danmaku.danmaku.model.R2LDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuFactory extends master.flame.danmaku.danmaku.model.android.DanmakuFactory{
    private float scale = 1;

    static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    /**
     * Returns null when context is null. Otherwise it records the context's displayer as the last
     * display and sizes the danmaku to it.
     */
    public BaseDanmaku createDanmakuFromContext(int type, DanmakuContext context, Activity activity, int emitterCount) {
        BaseDanmaku danmaku = null;
        if (context != null) {
            this.sLastDisp = context.getDisplayer();
            danmaku = createDanmakuInt(activity, type, this.sLastDisp.getWidth(), this.sLastDisp.getHeight(), scale, context.scrollSpeedFactor, emitterCount);
        }
        return danmaku;
    }

    public BaseDanmaku createDanmakuInt(Activity activity, int type, int w, int h, float scale, float densityDpi, int emitterCount) {
        return createDanmakuFloat(activity, type, (float) w, (float) h, scale, densityDpi, emitterCount);
    }

    public BaseDanmaku createDanmakuFloat(Activity activity, int type, float w, float h, float scale, float densityDpi, int emitterCount) {
        // The old display size is captured before updateViewportState replaces it, so the old and new
        // sizes can give the rescale ratios.
        int mDispWidth = this.CURRENT_DISP_WIDTH, mDispHeight = this.CURRENT_DISP_HEIGHT;
        boolean resetPrams = updateViewportState(w, h, scale);
        // The scrolling duration is created once, with the passed value as its factor. Later calls
        // only reset its value, and only when the viewport changed, so the factor stays as first
        // set.
        if (MAX_Duration_Scroll_Danmaku == null) {
            MAX_Duration_Scroll_Danmaku = new Duration(REAL_DANMAKU_DURATION);
            MAX_Duration_Scroll_Danmaku.setFactor(densityDpi);
        } else if (resetPrams) {
            MAX_Duration_Scroll_Danmaku.setValue(REAL_DANMAKU_DURATION);
        }
        if (MAX_Duration_Fix_Danmaku == null) {
            MAX_Duration_Fix_Danmaku = new Duration(3800L);
        }
        // A changed viewport with nonzero width refreshes the max duration and rescales. Example:
        // an old size of 1280x720 and a new size of 1920x1080 give scaleX = scaleY = 1.5. With no
        // earlier size both ratios stay 1.
        if (resetPrams && w > 0) {
            updateMaxDanmakuDuration();
            float scaleX = 1, scaleY = 1;
            if (mDispWidth > 0 && mDispHeight > 0) {
                scaleX = w / mDispWidth;
                scaleY = h / mDispHeight;
            }
            if (h > 0) {
                scaleDanmakus(scaleX, scaleY);
            }
        }
        BaseDanmaku danmaku = null;
        // Types 1 and 6 scroll right-to-left and left-to-right, 4 and 5 are fixed bottom and top,
        // 7 is special and 8 is the flower. Any other type returns null.
        switch (type) {
            case 1:
                danmaku = new R2LDanmaku(MAX_Duration_Scroll_Danmaku);
                break;
            case 4:
                danmaku = new FBDanmaku(MAX_Duration_Fix_Danmaku);
                break;
            case 5:
                danmaku = new FTDanmaku(MAX_Duration_Fix_Danmaku);
                break;
            case 6:
                danmaku = new L2RDanmaku(MAX_Duration_Scroll_Danmaku);
                break;

            case 7:
                danmaku = new SpecialDanmaku();
                // Registering it in the special list lets later viewport changes rescale it too.
                this.sSpecialDanmakus.addItem(danmaku);
                break;
            case 8:
                danmaku = new FlowerDanmaku(MAX_Duration_Scroll_Danmaku, activity, emitterCount);
                break;
            default:
                break;
        }
        return danmaku;
    }

    /**
     * Re-applies translation and line-path data to every registered special danmaku, using the
     * given ratios.
     */
    private void scaleDanmakus(float scaleX, float scaleY) {
        IDanmakuIterator itr = sSpecialDanmakus.iterator();
        while(itr.hasNext()) {
            SpecialDanmaku danmaku = (SpecialDanmaku)itr.next();

            //重置宽高
            this.fillTranslationData(danmaku, danmaku.beginX, danmaku.beginY, danmaku.endX, danmaku.endY, danmaku.translationDuration, danmaku.translationStartDelay, scaleX, scaleY);
            //重置路径点
            if (danmaku.linePaths != null && danmaku.linePaths.length > 0) {
                int len = danmaku.linePaths.length;
                // Rebuilds a chain of len+1 points from the segments. Each pass writes the
                // segment's begin at i and its end at i+1, and the next pass overwrites i+1 with
                // the following begin. Example: two segments give begin0, begin1, end1.
                float [][] linepos = new float[len+1][2];
                for (int i = 0; i < len; i++) {
                    linepos[i] = danmaku.linePaths[i].getBeginPoint();
                    linepos[i+1] = danmaku.linePaths[i].getEndPoint();
                }
                this.fillLinePathData(danmaku, linepos, scaleX, scaleY);
            }

        }

    }
}
