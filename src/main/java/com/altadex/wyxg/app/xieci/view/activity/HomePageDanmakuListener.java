package com.altadex.wyxg.app.xieci.view.activity;

/**
 * Danmaku callback. Only prepared() does any work: it starts the activity's danmaku view. The other
 * callbacks are left empty.
 */
class HomePageDanmakuListener implements master.flame.danmaku.controller.DrawHandler.Callback {
    final HomePagePlayActivity activity;

    HomePageDanmakuListener(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void prepared() {
        this.activity.mDanmakuView.start();
    }

    @Override
    public void drawingFinished() {
    }

    @Override
    public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
    }

    @Override
    public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer timer) {
    }
}
