/*
 * Hooks into the danmaku library's cache drawing. prepareDrawing does nothing, and releaseResource
 * replaces Spanned text with an empty string so the released danmaku no longer holds the styled
 * text; plain strings are kept.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.Spanned;

class SpannedDanmakuFilter extends master.flame.danmaku.danmaku.model.android.BaseCacheStuffer.Proxy {
    final HomePagePlayActivity activity;

    SpannedDanmakuFilter(HomePagePlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void prepareDrawing(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku, boolean flag) {
    }

    // 清除 Spanned 类型的弹幕文本
    @Override
    public void releaseResource(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        if(danmaku.text instanceof Spanned) {
            danmaku.text = "";
        }
    }
}
