/*
 * Shows the about screen. onCreate inflates activity_about, binds the header and version views,
 * and initViews sets the title and back icon, hides the right menu and shows the version name from
 * AppInfoUtils; tapping the left icon closes the screen.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.AppInfoUtils;

public class AboutActivity extends BaseActivity {

	@Bind(R.id.drawer_title)
	TextView drawerTitle;
	@Bind(R.id.drawer_left_menu)
	ImageView drawerLeftMenu;
	@Bind(R.id.drawer_right_menu)
	TextView drawerRightMenu;
	@Bind(R.id.header_root)
	RelativeLayout headerRoot;
	@Bind(R.id.about_version)
	TextView aboutVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout; initViews would hit null fields otherwise.
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		drawerTitle.setText("关于我们");
		drawerLeftMenu.setImageResource(R.drawable.btn_play_back_to_xieci);
		drawerRightMenu.setVisibility(View.GONE);
		aboutVersion.setText("版本:"+ AppInfoUtils.getVersionName());
	}

	@OnClick(R.id.drawer_left_menu)
	public void onClick() {
		finish();
	}
}
