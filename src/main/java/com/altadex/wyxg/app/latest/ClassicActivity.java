/*
 * Hosts one song-list fragment under a title bar, chosen by the integer PARAM_TYPE extra, which
 * defaults to 1. Types 1, 2 and 4 get a LatestFragment with a fixed title, and type 3 gets a
 * GexingTuijianFragment. Type 5 gets a LatestFragment titled from PARAM_NAME and given the
 * PARAM_GEDAN_ID extra. The left menu icon acts as back.
 */
package com.altadex.wyxg.app.latest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;

public class ClassicActivity extends BaseActivity {
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;

    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic);
        ButterKnife.bind(this);

        int type = getIntent().getIntExtra("PARAM_TYPE", 1);

        if (type == 1) {
            drawerTitle.setText("热门歌曲");
            currentFragment = LatestFragment.newInstance(type);
        } else if (type == 2) {
            drawerTitle.setText("经典");
            currentFragment = LatestFragment.newInstance(type);
        } else if (type == 3) {
            drawerTitle.setText("个性推荐");
            currentFragment = GexingTuijianFragment.newInstance();
        } else if (type == 4) {
            drawerTitle.setText("最美人声");
            currentFragment = LatestFragment.newInstance(type);
        } else if (type == 5) {
            if (getIntent().hasExtra("PARAM_NAME")) {
                drawerTitle.setText(getIntent().getStringExtra("PARAM_NAME"));
            }
            currentFragment = LatestFragment.newInstance(5);
            // Must be written into the arguments before the fragment is added, since
            // LatestFragment reads PARAM_GEDAN_ID when its view is created.
            currentFragment.getArguments().putString("PARAM_GEDAN_ID", getIntent().getStringExtra("PARAM_GEDAN_ID"));
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
        } else {
            // After recreation the fragment manager has already restored the earlier fragment, so
            // the one built above is dropped and the restored one is kept.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    @OnClick({R.id.drawer_left_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_left_menu:
                onBackPressed();
                break;
        }
    }
}
