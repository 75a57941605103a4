/*
 * Danmaku context that carries its own DanmakuFactory, made once per context when create() builds
 * it.
 */
package com.altadex.wyxg.app.danmaku;

public class DanmakuDisplayContext extends master.flame.danmaku.danmaku.model.android.DanmakuContext{
    public final DanmakuFactory factory = DanmakuFactory.create();

    public static DanmakuDisplayContext create() {
        return new DanmakuDisplayContext();
    }
}
