/*
 * Hosts XieciFragment in fragment_container. It passes the fragment the draft id, which is null
 * unless the intent carries "draftId", and the "activity_id" extra.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.os.Bundle;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.fragment.XieciFragment;
import com.altadex.wyxg.lib.mvp.BaseActivity;

public class XieciActivity extends BaseActivity {
    private String draftId;
    private boolean isDraft;
    private String activityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieci);
        if (getIntent().hasExtra("draftId")) {
            this.isDraft = true;
            this.draftId = getIntent().getStringExtra("draftId");
        }
        this.activityId = getIntent().getStringExtra("activity_id");
        XieciFragment fragment = XieciFragment.newInstance(this.draftId, this.activityId);
        // After recreation the fragment manager restores the earlier fragment, so a fragment is
        // added only on first creation; otherwise the instance built above is dropped.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }
}
