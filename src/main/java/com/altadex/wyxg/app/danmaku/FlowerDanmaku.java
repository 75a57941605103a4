package com.altadex.wyxg.app.danmaku;

import android.app.Activity;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ScreenUtils;

import master.flame.danmaku.b.a.f;
import master.flame.danmaku.b.a.m;
import master.flame.danmaku.b.a.p;

/**
 * A danmaku that starts a particle burst of flower drawables each time it is laid out, as long as
 * an activity was supplied.
 */
public class FlowerDanmaku extends p {

    private Activity activity;
    private int emitterCount;

    public FlowerDanmaku(f f, Activity activity, int emitterCount) {
        super(f);
        this.activity = activity;
        this.emitterCount = emitterCount;
    }

    @Override
    public void a(m displayer, float v, float v2) {
        super.a(displayer, v, v2);
        if (activity != null) {
            // With no activity, no particle system can be attached, so the burst is skipped and
            // only the base layout runs.
            emitFlowers((int) l(), (int) m());
        }
        LogUtils.logInfo("xxx:" + j());
    }

    private void emitFlowers(int x, int y) {
        com.plattysoft.leonids.c_2 emitter = new com.plattysoft.leonids.c_2(activity, 50, R.drawable.flower, 1000L, emitterCount);
        emitter.a(0.07f, 0.16f, 330, 390);
        emitter.a(0f, 180.0f);
        // The emitter sits 200 units lower than the danmaku's position. The 200 is scaled against
        // a 720-wide design through ScreenUtils.scaleBy720.
        emitter.a(x, ScreenUtils.scaleBy720(200) + y, 50, 100);
    }
}
