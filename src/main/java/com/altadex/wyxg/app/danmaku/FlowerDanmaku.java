/*
 * Right-to-left scrolling danmaku that starts a burst of flower particles at its current top-left
 * corner each time it is laid out while an activity is present.
 */
package com.altadex.wyxg.app.danmaku;

import android.app.Activity;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ScreenUtils;

import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.R2LDanmaku;

public class FlowerDanmaku extends R2LDanmaku {

    private Activity activity;
    private int emitterCount;

    public FlowerDanmaku(Duration f, Activity activity, int emitterCount) {
        super(f);
        this.activity = activity;
        this.emitterCount = emitterCount;
    }

    @Override
    public void layout(IDisplayer displayer, float v, float v2) {
        super.layout(displayer, v, v2);
        if (activity != null) {
            emitFlowers((int) getLeft(), (int) getTop());
        }
        LogUtils.logInfo("xxx:" + getType());
    }

    private void emitFlowers(int x, int y) {
        // The system holds at most 50 particles, each with a lifetime of 1000; emitterCount goes
        // in as the last constructor argument.
        com.plattysoft.leonids.ParticleSystem emitter = new com.plattysoft.leonids.ParticleSystem(activity, 50, R.drawable.flower, 1000L, emitterCount);
        // Speeds range from 0.07 to 0.16. Angles from 330 to 390 degrees span a 60-degree fan
        // centred on 0.
        emitter.setSpeedModuleAndAngleRange(0.07f, 0.16f, 330, 390);
        emitter.setRotationSpeedRange(0f, 180.0f);
        // Emits 50 particles per second for 100, from a point pushed down by scaleBy720(200) below
        // the danmaku's top.
        emitter.emit(x, ScreenUtils.scaleBy720(200) + y, 50, 100);
    }
}
