package com.altadex.wyxg.app.xieci.view.activity;

/**
 * Danmaku callback. Only a() does any work: it calls c() on the activity's danmaku view. The other
 * callbacks are left empty.
 */
class HomePageDanmakuListener implements master.flame.danmaku.a.d_2.a_2 {
    final HomePagePlayActivity activity;

    HomePageDanmakuListener(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.mDanmakuView.c();
    }

    @Override
    public void b() {
    }

    @Override
    public void a(master.flame.danmaku.b.a.c_2 danmaku) {
    }

    @Override
    public void a(master.flame.danmaku.b.a.e timer) {
    }
}
