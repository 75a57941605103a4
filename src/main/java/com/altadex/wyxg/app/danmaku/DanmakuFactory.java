package com.altadex.wyxg.app.danmaku;

import android.app.Activity;

import master.flame.danmaku.b.a.a.d_2;
import master.flame.danmaku.b.a.f;
import master.flame.danmaku.b.a.g;
import master.flame.danmaku.b.a.h;
import master.flame.danmaku.b.a.k;
import master.flame.danmaku.b.a.o;
import master.flame.danmaku.b.a.p;
import master.flame.danmaku.b.a.q;

/**
 * Builds danmakus by type code and keeps shared durations. When the display size changes, it
 * rescales the existing items.
 */
public class DanmakuFactory extends d_2{
    private float scale = 1;

    static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    /**
     * Returns null if the context is null. Otherwise the context's display, size and density are
     * used.
     */
    public master.flame.danmaku.b.a.c_2 createDanmakuFromContext(int type, master.flame.danmaku.b.a.a.c_2 context, Activity activity, int emitterCount) {
        master.flame.danmaku.b.a.c_2 danmaku = null;
        if (context != null) {
            this.i = context.c();
            danmaku = createDanmakuInt(activity, type, this.i.e(), this.i.f(), scale, context.l, emitterCount);
        }
        return danmaku;
    }

    public master.flame.danmaku.b.a.c_2 createDanmakuInt(Activity activity, int type, int w, int h, float scale, float densityDpi, int emitterCount) {
        return createDanmakuFloat(activity, type, (float) w, (float) h, scale, densityDpi, emitterCount);
    }

    public master.flame.danmaku.b.a.c_2 createDanmakuFloat(Activity activity, int type, float w, float h, float scale, float densityDpi, int emitterCount) {
        // The old display size is captured before the call to a() replaces it, so the old and new
        // sizes can give the rescale ratios.
        int mDispWidth = this.a, mDispHeight = this.b;
        boolean resetPrams = a(w, h, scale);
        if (e == null) {
            e = new f(c);
            e.a(densityDpi);
        } else if (resetPrams) {
            e.a(c);
        }
        if (f == null) {
            // Fixed-position types 4 and 5 share one 3800 ms duration, created once.
            f = new f(3800L);
        }
        if (resetPrams && w > 0) {
            d();
            float scaleX = 1, scaleY = 1;
            // If no earlier size was known, the ratios stay at 1 so items are not divided by zero.
            // For example, going from 720 to 1080 wide gives scaleX 1.5.
            if (mDispWidth > 0 && mDispHeight > 0) {
                scaleX = w / mDispWidth;
                scaleY = h / mDispHeight;
            }
            if (h > 0) {
                scaleDanmakus(scaleX, scaleY);
            }
        }
        master.flame.danmaku.b.a.c_2 danmaku = null;
        // Unknown type codes return null. Only type 7 items are added to the collection that
        // scaleDanmakus rescales. Type 8 needs an activity for its flower effect.
        switch (type) {
            case 1:
                danmaku = new p(e);
                break;
            case 4:
                danmaku = new g(f);
                break;
            case 5:
                danmaku = new h(f);
                break;
            case 6:
                danmaku = new o(e);
                break;

            case 7:
                danmaku = new q();
                this.h.a(danmaku);
                break;
            case 8:
                danmaku = new FlowerDanmaku(e, activity, emitterCount);
                break;
            default:
                break;
        }
        return danmaku;
    }

    private void scaleDanmakus(float scaleX, float scaleY) {
        k itr = h.e();
        while(itr.b()) {
            q danmaku = (q)itr.a();

            //重置宽高
            this.a(danmaku, danmaku.G, danmaku.H, danmaku.I, danmaku.J, danmaku.M, danmaku.N, scaleX, scaleY);
            //重置路径点
            if (danmaku.S != null && danmaku.S.length > 0) {
                int len = danmaku.S.length;
                // A path of len segments has len+1 points. Each segment writes its start at i and
                // its end at i+1, so a shared point is written twice.
                float [][] linepos = new float[len+1][2];
                for (int i = 0; i < len; i++) {
                    linepos[i] = danmaku.S[i].b();
                    linepos[i+1] = danmaku.S[i].c();
                }
                this.a(danmaku, linepos, scaleX, scaleY);
            }

        }

    }
}
