/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members the app
 * calls. A pager of pages made by the given holders, with a row of indicator dots, turning to the next page at
 * the given interval (back to the first after the last when it may loop) and reporting taps on a page.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorRow;
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener itemClickListener;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private long interval;
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            int next = viewPager.getCurrentItem() + 1;
            // canLoop only affects this automatic turn: the adapter holds exactly data.size()
            // pages, so a manual swipe stops at the first and last page, unlike the library's loop
            // pager, which lets the user swipe round.
            if (count > 1 && (next < count || canLoop)) {
                viewPager.setCurrentItem(next % count);
            }
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorRow = new LinearLayout(context);
        indicatorRow.setGravity(Gravity.CENTER);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorRow, rowParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * Turning goes on while the user touches the banner, whereas the library pauses it on touch
     * and resumes it on release.
     */
    public ConvenientBanner startTurning(long interval) {
        this.interval = interval;
        removeCallbacks(turnTask);
        postDelayed(turnTask, interval);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turnTask);
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data == null ? new ArrayList<T>() : data;
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(0, false);
        showIndicator(0);
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        showIndicator(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    private void showIndicator(int current) {
        indicatorRow.removeAllViews();
        if (indicatorIds == null || data.size() < 2) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorIds[i == current ? 1 : 0]);
            dot.setPadding(6, 12, 6, 12);
            indicatorRow.addView(dot);
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
