/*
 * Carousel variant that shows neighbouring pages beside the current one. It turns off child
 * clipping on the pager container, narrows the pager with equal side margins and installs
 * SingFloorPageTransformer.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.ScreenUtils;

public class SingFloor extends ConvenientBanner {
    private CBLoopViewPager viewPager;
    private ViewGroup pagerContainer;

    public SingFloor(Context context) {
        this(context, null);
    }

    public SingFloor(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagerContainer = (ViewGroup) findViewById(R.id.pager_container);
        pagerContainer.setClipChildren(false);
        pagerContainer.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        viewPager=getViewPager();
        int pageMargin=DensityUtils.dip2px(30);
        viewPager.setPageMargin(pageMargin);
        MarginLayoutParams lp = (MarginLayoutParams) viewPager.getLayoutParams();
        // Each side margin is a third of the screen plus half the page gap. On a 1080 px screen
        // where 30 dip comes to 90 px, the pager is 1080 - 2 x (360 + 45) = 270 px wide, and the
        // unclipped neighbours fill the margins.
        lp.leftMargin = (ScreenUtils.getScreenWidth())/3+pageMargin/2;
        lp.rightMargin = (ScreenUtils.getScreenWidth())/3+pageMargin/2;
        viewPager.setLayoutParams(lp);
        // Keeps up to 10 pages alive on each side, so the neighbours shown in the margins already
        // exist.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setPageTransformer(true,new SingFloorPageTransformer(this));
    }
}
