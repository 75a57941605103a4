/*
 * Hosts the home screen: a three-page ViewPager with a title indicator, a header with drawer and
 * search icons, and a create button that fans out two shortcut icons over a background that fades
 * in. onViewCreated looks up the views and registers this fragment as their click listener, and
 * onClick dispatches by view id. showCreateMenu and hideCreateMenu animate the create menu open
 * and closed, and the expanded flag picks between them. selectPage lets outside code move the
 * pager and indicator to a stored page.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.view.HomePageFragment;
import com.altadex.wyxg.app.homeV2.view.NewTopicFragment;
import com.altadex.wyxg.app.latest.LatestHomeFragment;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.view.activity.SearchActivity;
import com.altadex.wyxg.app.xieci.view.activity.XieciActivity;
import com.altadex.wyxg.app.xieci.view.view.XGIndicator;
import com.altadex.wyxg.app.zy.ZyListActivity;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.ScreenUtils;

import de.greenrobot.event.EventBus;

public class HomePageCotainerFragment extends BaseFragment implements View.OnClickListener {


    private ViewPager viewPager;
    XGIndicator indicator;
    private View drawerLeftMenu;
    /**
     * Page index kept by selectPage and passed to the indicator in onViewCreated, so a choice made
     * before the view exists is not lost.
     */
    private int currentPage;
    private ImageView searchIcon;
    private ImageView createButton;
    ImageView lyricFirst;
    private ImageView musicFirst;
    View createBg;
    /**
     * When true, the next create button tap runs hideCreateMenu; when false, it runs
     * showCreateMenu.
     */
    boolean expanded;
    LinearLayout createText;
    TextView lyricFirstText;


    public static HomePageCotainerFragment newInstance(){
        Bundle args = new Bundle();
        HomePageCotainerFragment fragment = new HomePageCotainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_homepage_container, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchIcon = (ImageView) view.findViewById(R.id.iv_search);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);
        indicator = (XGIndicator)view.findViewById(R.id.indicator);

        viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new HomePageScrollListener(this));
        // A limit of 5 exceeds the three pages, so the pager keeps all of them alive instead of
        // destroying off-screen ones.
        viewPager.setOffscreenPageLimit(5);
        indicator.setTitles(new String[]{"推荐","最新","活动"});
        indicator.setViewPager(viewPager);

        drawerLeftMenu = view.findViewById(R.id.drawer_left_menu);
        drawerLeftMenu.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        indicator.setCurrentItem(currentPage);

        createButton = (ImageView) view.findViewById(R.id.create_button);
        createButton.setOnClickListener(this);
        lyricFirst = (ImageView) view.findViewById(R.id.lyric_first);
        musicFirst = (ImageView) view.findViewById(R.id.music_first);
        createBg = view.findViewById(R.id.create_bg);
        createBg.setOnClickListener(this);
        createText = (LinearLayout) view.findViewById(R.id.create_text);

        lyricFirst.setOnClickListener(this);
        musicFirst.setOnClickListener(this);
        lyricFirstText = (TextView) view.findViewById(R.id.lyric_first_text);
        musicFirstText = (TextView) view.findViewById(R.id.music_first_text);
    }

    private TextView musicFirstText;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.drawer_left_menu:
                // Only the toggle event is posted here, unlike the feedback screen, which also
                // posts the enable event.
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                break;
            case R.id.iv_search:
                Intent intent = new Intent(hostActivity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.create_bg:
                hideCreateMenu();
                break;
            case R.id.lyric_first:
                // Each shortcut starts its screen and then collapses the menu. This one also
                // records an analytics event under a fixed key.
                Intent intent1 = new Intent(getActivity(), XieciActivity.class);
                getActivity().startActivity(intent1);
                MobclickAgent.onEvent(getActivity(), "home_createSong");
                hideCreateMenu();
                break;
            case R.id.music_first:
                Intent intent2 = new Intent(hostActivity, ZyListActivity.class);
                hostActivity.startActivity(intent2);
                hideCreateMenu();
                break;
            case R.id.create_button:
                if(expanded) {
                    hideCreateMenu();
                }else{
                    showCreateMenu();
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    class HomePagerAdapter extends FragmentPagerAdapter{

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives HomePageFragment, 1 gives LatestHomeFragment, and any other index
            // gives NewTopicFragment. getCount of 3 limits positions to 0..2.
            return position==0? HomePageFragment.newInstance():(position==1? LatestHomeFragment.newInstance(): NewTopicFragment.newInstance());
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps an outside page code to a pager index: 5 becomes 1 and 0 stays 0, while any other value
     * leaves currentPage unchanged, e.g. selectPage(3) after selectPage(5) still shows index 1.
     * The null checks cover calls made before onViewCreated has looked up the views.
     */
    public void selectPage(int page) {

        if(page==5){
            currentPage = 1;
        }else if(page==0){
            currentPage = 0;
        }
        if(viewPager!=null) {
            viewPager.setCurrentItem(currentPage);
        }
        if(indicator!=null) {
            indicator.setCurrentItem(currentPage);
        }
    }


    /**
     * The background fade-in and lyricFirst's slide, scale and rise play alongside the create
     * button's rotation from 0 to -135 degrees, which waits 100 ms first. AnimatorSet.Builder ties
     * every with, before and after call to the animation given to play. So musicFirst's slide,
     * scale and rise all start once the rotation ends, wherever they sit in the chain.
     * setDuration(100) applies to each child.
     */
    private void showCreateMenu() {
        AnimatorSet createMenuShowAnimatorSet = new AnimatorSet();

        ObjectAnimator mainButtonRotation = ObjectAnimator.ofFloat(createButton, "rotation", 0, -135);
        ObjectAnimator createBgAlpha = ObjectAnimator.ofFloat(createBg, "alpha", 0.1f, 0.5f);

        // Example with a 1080 px wide screen and, hypothetically, dp2px returning three times its
        // input: -(540 - 342 + 255 + 450 - 210) = -693, so lyricFirst moves 693 px left.
        float lyricMenuShowTO = -(ScreenUtils.getScreenWidth() / 2 - DensityUtils.dp2px(114)
                + DensityUtils.dp2px(170) / 2 + DensityUtils.dp2px(150) - DensityUtils.dp2px(70));

        ObjectAnimator lyricFirstShowX = ObjectAnimator.ofFloat(lyricFirst, "translationX", 0, lyricMenuShowTO);


        // With the same numbers, -((540 - 255) - 342 - 210) = 267, so musicFirst moves right.
        ObjectAnimator musicFirstShowX = ObjectAnimator.ofFloat(musicFirst, "translationX", 0,
                -((ScreenUtils.getScreenWidth() / 2 - DensityUtils.dp2px(170) / 2) - DensityUtils.dp2px(114) - DensityUtils.dp2px(70)));

        musicFirstShowX.setInterpolator(new AnticipateInterpolator());

        createMenuShowAnimatorSet.setDuration(100);
        createMenuShowAnimatorSet.setupEndValues();
        createMenuShowAnimatorSet.setInterpolator(new DecelerateInterpolator());
        createMenuShowAnimatorSet.addListener(new HomeShowAnimatorListener(this));
        createMenuShowAnimatorSet.play(mainButtonRotation)
                .with(createBgAlpha)
                .with(lyricFirstShowX)
                .before(musicFirstShowX).with(ObjectAnimator.ofFloat(lyricFirst, "scaleX", 40, 75))
                .with(ObjectAnimator.ofFloat(lyricFirst, "scaleY", 40, 75))
                .before(ObjectAnimator.ofFloat(musicFirst, "scaleX", 40, 75))
                .before(ObjectAnimator.ofFloat(musicFirst, "scaleY", 40, 75))
                .with(ObjectAnimator.ofFloat(lyricFirst, "translationY", 0, -DensityUtils.dp2px(321))).before(ObjectAnimator.ofFloat(musicFirst, "translationY", 0, -DensityUtils.dp2px(321)))
                .after(100);
        createMenuShowAnimatorSet.start();
    }

    /**
     * Reverses showCreateMenu, with start and end values swapped and no initial delay. Here the
     * background fade and musicFirst's slide, scale and drop play alongside the rotation back to
     * 0, and lyricFirst's slide, scale and drop follow once the rotation ends. The offsets are
     * recomputed with the same formulas, so each icon starts from where showCreateMenu moved it,
     * provided the screen width is unchanged.
     */
    private void hideCreateMenu() {
        AnimatorSet createMenuShowAnimatorSet = new AnimatorSet();

        ObjectAnimator mainButtonRotation = ObjectAnimator.ofFloat(createButton, "rotation", -135, 0);
        ObjectAnimator createBgAlpha = ObjectAnimator.ofFloat(createBg, "alpha", 0.5f, 0.1f);

        float lyricMenuShowTO = -(ScreenUtils.getScreenWidth() / 2 - DensityUtils.dp2px(114)
                + DensityUtils.dp2px(170) / 2 + DensityUtils.dp2px(150) - DensityUtils.dp2px(70));

        ObjectAnimator lyricFirstShowX = ObjectAnimator.ofFloat(lyricFirst, "translationX", lyricMenuShowTO, 0);

        ObjectAnimator musicFirstShowX = ObjectAnimator.ofFloat(musicFirst, "translationX",
                -((ScreenUtils.getScreenWidth() / 2 - DensityUtils.dp2px(170) / 2) - DensityUtils.dp2px(114) - DensityUtils.dp2px(70)), 0);

        createMenuShowAnimatorSet.setDuration(100);
        createMenuShowAnimatorSet.setupEndValues();
        createMenuShowAnimatorSet.setInterpolator(new AccelerateInterpolator());
        createMenuShowAnimatorSet.addListener(new HomeHideAnimatorListener(this));
        createMenuShowAnimatorSet.play(mainButtonRotation)
                .with(createBgAlpha)
                .before(lyricFirstShowX)
                .with(musicFirstShowX)
                .before(ObjectAnimator.ofFloat(lyricFirst, "scaleX", 75, 40))
                .before(ObjectAnimator.ofFloat(lyricFirst, "scaleY", 75, 40))
                .with(ObjectAnimator.ofFloat(musicFirst, "scaleX", 75, 40))
                .with(ObjectAnimator.ofFloat(musicFirst, "scaleY", 75, 40))
                .before(ObjectAnimator.ofFloat(lyricFirst, "translationY", -DensityUtils.dp2px(321), 0)).with(ObjectAnimator.ofFloat(musicFirst, "translationY", -DensityUtils.dp2px(321), 0));
        createMenuShowAnimatorSet.start();
    }
}
