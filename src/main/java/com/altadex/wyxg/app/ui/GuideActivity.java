/*
 * Shows the first-run guide as four swipeable pages with a row of dot indicators. The page views
 * are inflated once and handed to the pager by PagesAdapter. A page change, whether by swipe or by
 * tapping a dot, keeps exactly one dot enabled through selectIndicator and currentPage. The button
 * on the last page posts GuideFinishRunnable. On pause the activity stores true under FIRST_OPE,
 * the flag SplashActivity reads to choose between this guide and the home screen, and then
 * finishes.
 */
package com.altadex.wyxg.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class GuideActivity extends BaseActivity
        implements View.OnClickListener{

    private ViewPager pager;
    private ImageView[] indicators;
    private Button enterButton;
    List<View> pageViews;
    int currentPage;
    private Handler handler = new Handler();

    /**
     * The array's length fixes the number of pages and indicator dots everywhere below.
     */
    private static final int[] pageLayouts = new int[]{
            R.layout.guid_view1,
            R.layout.guid_view2,
            R.layout.guid_view3,
            R.layout.guid_view4
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initPages();
        initIndicators();
        pager.setOnTouchListener(new GuideTouchListener(this));

        Executors.newSingleThreadScheduledExecutor();
    }

    private void initIndicators(){
        // The container must have at least one ImageView child per page, in page order; each dot's
        // tag is its page number for onClick.
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll);
        indicators = new ImageView[pageLayouts.length];
        for(int i = 0; i < pageLayouts.length; i++){
            indicators[i] = (ImageView) layout.getChildAt(i);
            indicators[i].setEnabled(false);
            indicators[i].setOnClickListener(this);
            indicators[i].setTag(i);
        }
        currentPage = 0;
        indicators[currentPage].setEnabled(true);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void initPages(){
        pageViews = new ArrayList<View>();
        for(int i= 0; i < pageLayouts.length; i++){
            // Only the last page carries the enter button, which is tagged "enter" so onClick can
            // tell it from the dots' integer tags.
            View pageView = LayoutInflater.from(this).inflate(pageLayouts[i],null);
            if(i == pageLayouts.length -1){

                enterButton = (Button)pageView.findViewById(R.id.btn_login);

                enterButton.setTag("enter");

                enterButton.setOnClickListener(this);
            }
            pageViews.add(pageView);
        }

        pager=(ViewPager)findViewById(R.id.vp_guide);
        PagesAdapter pagesAdapter = new PagesAdapter();
        pager.setAdapter(pagesAdapter);

        pager.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onClick(View v) {
        // An indicator's Integer tag never equals the string, so those clicks fall through and
        // unbox the tag as a page number.
        if(v.getTag().equals("enter")){
            handler.post(new GuideFinishRunnable(this));
        }else{
            int page = (int) v.getTag();
            setPage(page);
            // selectIndicator ignores a page that is already current, so it does no harm if the
            // page listener has already handled this change.
            selectIndicator(page);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the guide in any way records it as seen and ends it, so it is not resumed later.
        PreferenceUtils.putBoolean2(this, "FIRST_OPE", true);
        finish();
    }

    private void setPage(int page){
        if(page >= 0 && page < pageLayouts.length)
            pager.setCurrentItem(page);
    }

    private void selectIndicator(int page){
        // Enables the new dot before disabling the old one and ignores out-of-range or unchanged
        // pages, so one dot stays enabled.
        if(page >= 0 && page < pageLayouts.length && currentPage != page){
            indicators[page].setEnabled(true);
            indicators[currentPage].setEnabled(false);
            currentPage = page;
        }
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 ==arg1;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The views are kept in pageViews, so removing one from the container only detaches it
            // for reuse.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }
    }
}
