/*
 * Home page banner row in which the item view itself is the carousel, set up once in init and
 * filled by bind with image pages and a parallel list of link URLs. A tap on a page reaches
 * openBannerUrl through BannerPageListener, which looks up the URL at that page's index and opens
 * it in WebActivity.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.BannerFloorEntity;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.LogUtils;

import java.util.ArrayList;

public class BannerHolder extends HomePageBaseHolder {

    private ConvenientBanner banner;
    private ArrayList<String> urls;

    public BannerHolder(View itemView) {
        super(itemView);
        banner = (ConvenientBanner) itemView;
    }

    @Override
    public void init() {
        // Full list width, with a fixed height of 380 dip converted to pixels.
        banner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(380)));

        banner.setCanLoop(true);
        // Pages loop and advance on their own every 3000 ms.
        banner.startTurning(3000L);
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    }

    @Override
    public void bind(HomePageBaseEntity homePageBaseEntity) {
        if (homePageBaseEntity != null && homePageBaseEntity instanceof BannerFloorEntity) {
            // Kept for click lookups, so it must line up index by index with imgs.
            urls = (ArrayList<String>) ((BannerFloorEntity) homePageBaseEntity).urls;
            banner.setPages(new BannerViewCreator(this), ((BannerFloorEntity) homePageBaseEntity).imgs);
            banner.setOnItemClickListener(new BannerPageListener(this));
        }
    }

    void openBannerUrl(int position) {
        // An empty or null URL is ignored, so a page without a link does nothing when tapped.
        String urlStr = urls.get(position);
        if (!TextUtils.isEmpty(urlStr)) {
            Intent intent = new Intent(itemView.getContext(), WebActivity.class);
            LogUtils.logInfo("banner url------------:" + urlStr);
            intent.putExtra("url", urlStr);
            itemView.getContext().startActivity(intent);
        }
    }
}
