/*
 * Base screen that forces portrait, plays slide transitions on open and close, and reports page
 * start, page end, resume and pause to the Umeng analytics agent. It records whether it has
 * launched another page. On finish it uses that flag, AppStore's component and a stored preference
 * to decide whether to open home first.
 */
package com.altadex.wyxg.lib.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.utils.PreferenceUtils;

public class BaseActivity extends FragmentActivity {

	private String pageName;
	public Context activity;
	private boolean pageStatEnabled = true;
	/**
	 * Set by startActivity(Intent, Bundle) and never cleared, so once this page starts another
	 * one, finish no longer opens home.
	 */
	private boolean startedNext;

	public BaseActivity() {
		super();
		// The analytics page name defaults to the concrete subclass name until setPageName
		// replaces it.
		pageName = getClass().getSimpleName();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pageStatEnabled) {
			MobclickAgent.onPageStart(pageName);
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pageStatEnabled) {
			MobclickAgent.onPageEnd(pageName);
		}
		MobclickAgent.onPause(this);
	}

	public void setPageStatEnabled(boolean pageStatEnabled) {
		this.pageStatEnabled = pageStatEnabled;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Portrait is requested before super.onCreate runs.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		overridePendingTransition(com.altadex.wyxg.R.anim.in_from_right, com.altadex.wyxg.R.anim.out_to_left);
		// finish reads the preference through this field, so the field is still null if finish
		// runs before onCreate.
		activity = this;
	}

	@Override
	public void startActivity(Intent intent, Bundle options) {
		startedNext = true;
		super.startActivity(intent, options);
	}

	@Override
	public void finish() {
        // When no component is held, no other page was started from here and the flag is set,
        // home is opened so closing this page does not leave the app empty.
        if(AppStore.getInstance().appComponent==null && !startedNext){
            if (PreferenceUtils.getBoolean(activity, "FIRST_OPE", false)) {
                PageJumper.openHome(this, 0);
            }
        }
		super.finish();
		// Runs after super.finish so that the reverse slide takes the place of the default closing
		// animation.
		overridePendingTransition(com.altadex.wyxg.R.anim.in_from_left, com.altadex.wyxg.R.anim.out_to_right);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
