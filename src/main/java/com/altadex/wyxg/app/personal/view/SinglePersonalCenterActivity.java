/*
 * Hosts PersonalCenterFragment for the user id in the "userId" extra, with false passed to
 * newInstance, inside a FrameLayout built in code.
 */
package com.altadex.wyxg.app.personal.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;

/**
 * Another user's personal page (extra "userId"): the personal center in its viewing mode.
 */
public class SinglePersonalCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so the transaction can target it and the FragmentManager can
        // restore the fragment into it after recreation.
        container.setId(R.id.personal_center_container);
        setContentView(container);
        // After recreation the FragmentManager has already restored the fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.personal_center_container, PersonalCenterFragment.newInstance(getIntent().getStringExtra("userId"), false))
                    .commit();
        }
    }
}
