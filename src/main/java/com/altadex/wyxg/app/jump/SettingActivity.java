/*
 * Settings screen that inflates activity_setting in onCreate and keeps its setting_list container
 * in settingList; PageJumper.openSetting starts it.
 */
package com.altadex.wyxg.app.jump;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;

public class SettingActivity extends BaseActivity {
    LinearLayout settingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        settingList= (LinearLayout) findViewById(R.id.setting_list);
    }
}
