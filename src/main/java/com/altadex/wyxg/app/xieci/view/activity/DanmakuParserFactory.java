/*
 * A danmaku parser whose parse step ignores any input and returns a freshly created, empty
 * Danmakus collection.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

class DanmakuParserFactory extends BaseDanmakuParser {
    final HomePagePlayActivity activity;

    DanmakuParserFactory(final HomePagePlayActivity homePagePlayActivity) {
        this.activity = homePagePlayActivity;
    }

    @Override
    protected IDanmakus parse() {
        return createParser();
    }

    /**
     * Each call builds a new collection, so separate parses never share one.
     */
    protected Danmakus createParser() {
        return new Danmakus();
    }
}
