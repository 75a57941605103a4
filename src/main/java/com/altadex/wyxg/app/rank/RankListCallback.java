/*
 * Turns the ranking JSON into the flat list RankAdapter shows and hands it to RankActivity.
 * fastjson parses the response into RankListEntity. Up to 30 songs are split into a top-ten block
 * and a remainder, and the list is built as header, top-ten items, second header, remaining items.
 * The loading dialog is dismissed after success and also on error.
 */
package com.altadex.wyxg.app.rank;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.rank.entity.RankBaseEntity;
import com.altadex.wyxg.app.rank.entity.RankHeaderEntity;
import com.altadex.wyxg.app.rank.entity.RankItemEntity;
import com.altadex.wyxg.app.rank.entity.RankListEntity;
import com.altadex.wyxg.app.rank.entity.Top10HeaderEntity;
import com.altadex.wyxg.app.rank.entity.Top10ItemEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

class RankListCallback extends StringCallback {
    final RankActivity activity;

    RankListCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleRankList(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        // On error the adapter keeps whatever it showed before and only the dialog closes.
        // dismissAllowingStateLoss avoids the state-loss exception if the activity has already
        // saved its state.
        activity.loadingDialog.dismissAllowingStateLoss();
    }

    public void handleRankList(String json) {
        RankListEntity rankList = JSON.parseObject(json, RankListEntity.class);
        ArrayList<RankBaseEntity> topTenItems = new ArrayList<>();
        ArrayList<RankBaseEntity> rankItems = new ArrayList<>();
        if (rankList.getSongs().size() > 0) {
            // count is capped at 30. For example, 25 songs give ten top-ten entries ranked "1" to
            // "10" and fifteen rank entries ranked "11" to "25", for 27 rows including both
            // headers.
            int count = Math.min(30, rankList.getSongs().size());
            // the first ten songs form the top-ten section, the rest the plain ranking
            for (int index = 0; index < count; index++) {
                RankListEntity.SongsBean bean = rankList.getSongs().get(index);
                if (index < 10) {
                    Top10ItemEntity entity = new Top10ItemEntity();
                    entity.code = bean.getCode();
                    entity.num = bean.getPlay_count();
                    entity.songName = bean.getTitle();
                    entity.userName = bean.getUser_name();
                    entity.rank = (index+1)+"";
                    topTenItems.add(entity);
                } else {
                    RankItemEntity entity = new RankItemEntity();
                    entity.code = bean.getCode();
                    entity.num = bean.getPlay_count();
                    entity.songName = bean.getTitle();
                    entity.userName = bean.getUser_name();
                    entity.rank = (index+1)+"";
                    rankItems.add(entity);
                }
            }
        }

        // Both headers are added even when there are no songs, which leaves a two-row list.
        ArrayList<RankBaseEntity> items = new ArrayList<>();
        Top10HeaderEntity top10HeaderEntity = new Top10HeaderEntity();
        items.add(top10HeaderEntity);
        items.addAll(topTenItems);

        RankHeaderEntity rankHeaderEntity = new RankHeaderEntity();
        items.add(rankHeaderEntity);

        items.addAll(rankItems);
        // setItems replaces the adapter's list and notifies the change before the dialog is
        // dismissed.
        activity.adapter.setItems(items);
        activity.loadingDialog.dismissAllowingStateLoss();
    }
}
