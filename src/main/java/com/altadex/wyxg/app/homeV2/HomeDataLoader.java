/*
 * Builds the home page as a fixed list of floor objects and fills them from six independent GET
 * requests. loadFloors adds the seven floors in display order and starts the requests. Each
 * response handler writes its part into the matching floor field and calls postFloorsUpdated,
 * which sends the whole floors list over EventBus for the presenter to show. Replies arrive in any
 * order, so every post carries all floors, filled or not. The menu floor has no request here.
 */
package com.altadex.wyxg.app.homeV2;

import com.altadex.wyxg.app.homeV2.common.entity.BannerFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.GedanFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.GoodLyricFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HotSongFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HotWriterFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.MenuEntity;
import com.altadex.wyxg.app.homeV2.common.entity.SingFloorEntity;
import com.altadex.wyxg.app.homeV2.common.response.HomePageResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页数据管理器
 */
public class HomeDataLoader {
    /**
     * Filled by BannerCallback and then handed to the banner floor as its image and link lists, so
     * the floor and the loader share the same list objects.
     */
    ArrayList<String> bannerUrls = new ArrayList<>();
    ArrayList<String> bannerLinks = new ArrayList<>();
    public List<HomePageBaseEntity> floors = new ArrayList<>();

    BannerFloorEntity bannerFloor = new BannerFloorEntity();
    final HotSongFloorEntity hotSongFloor = new HotSongFloorEntity();
    HotWriterFloorEntity hotWriterFloor = new HotWriterFloorEntity();
    private MenuEntity menuFloor = new MenuEntity();
    SingFloorEntity singFloor = new SingFloorEntity();
    GedanFloorEntity gedanFloor = new GedanFloorEntity();
    GoodLyricFloorEntity goodLyricFloor = new GoodLyricFloorEntity();

    /**
     * Not guarded against repeat calls: a second call appends the same seven floor objects again,
     * giving fourteen entries, and reissues every request.
     */
    public void loadFloors() {
        floors.add(bannerFloor);
        floors.add(menuFloor);
        floors.add(hotSongFloor);
        floors.add(singFloor);
        floors.add(hotWriterFloor);
        floors.add(gedanFloor);
        floors.add(goodLyricFloor);

        requestRecommends();
        requestRecommendUsers();
        requestBanners();
        requestSongs();
        requestGedans();
        requestGoodLyrics();
    }

    private void requestGoodLyrics() {
        String url = "https://service.homefeed.example/core/home/data/getHaogeci";
        OkHttpUtils.get().url(url).build().execute(new GoodLyricCallback(this));
    }

    private void requestGedans() {
        String url = "https://service.homefeed.example/core/home/data/getGedans";
        OkHttpUtils.get().url(url)
                .build()
                .execute(new GedanCallback(this));
    }

    private void requestSongs() {
        String url = "https://service.homefeed.example/core/home/data/getSingTuijian";
        OkHttpUtils.get().url(url)
                .addParams("start", "0")
                .addParams("length", "10")
                .build()
                .execute(new SingCallback(this));
    }

    private void requestBanners() {
        String url = "https://service.homefeed.example/core/home/data/getbanners";
        OkHttpUtils.get().url(url).build().execute(new BannerCallback(this));
    }

    private void requestRecommendUsers() {
        String url = "https://service.homefeed.example/core/home/data/getRecommendUser";
        // One-slot holder the callback writes its parsed result into. A fresh array per request
        // keeps slot 0 null until that reply parses.
        final HotWriterFloorEntity[] result = new HotWriterFloorEntity[1];
        OkHttpUtils.get().url(url).build().execute(new RecommendUserCallback(this, result));
    }

    private void requestRecommends() {
        String url = "https://service.homefeed.example/core/home/data/getTuijian";
        OkHttpUtils.get().url(url)
                .addParams("start", "0")
                .addParams("length", "6")
                .build()
                .execute(new RecommendCallback(this));
    }

    /**
     * Posts the live floors list, not a copy, under the key the presenter filters on. It is called
     * from the response handlers, so one load can post several times.
     */
    final void postFloorsUpdated(){
        HomePageResponse response = new HomePageResponse("TYPE_UPDATA_FLOORS");
        response.items = floors;
        EventBus.getDefault().post(response);
    }
}
