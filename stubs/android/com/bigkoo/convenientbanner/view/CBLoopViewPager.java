/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members
 * the app calls. The banner's pager.
 */
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

/**
 * A plain ViewPager, unlike the library's looping one.
 */
public class CBLoopViewPager extends ViewPager {
    public CBLoopViewPager(Context context) {
        super(context);
    }
}
