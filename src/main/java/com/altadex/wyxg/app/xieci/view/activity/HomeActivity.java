/*
 * Hosts the main screen: a left drawer holding PersonalDrawerFragment and a content container
 * whose fragment changes in response to drawer event strings. showMessage maps each event to a
 * fragment, selectTab turns an integer tab from the launch intent, a new intent or saved state
 * into one of those events, and showFragment swaps the container. While alive, the activity is
 * AppStore's appComponent, through which other code opens the play page, toggles or locks the
 * drawer and shows or hides the footer.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.draft.LyricDraftFragment;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.personal.view.MessageFragment;
import com.altadex.wyxg.app.personal.view.PersonalCenterFragment;
import com.altadex.wyxg.app.xieci.model.SoundModel;
import com.altadex.wyxg.app.xieci.presenter.DrawerPresenter;
import com.altadex.wyxg.app.xieci.view.DrawerView;
import com.altadex.wyxg.app.xieci.view.fragment.AboutFragment;
import com.altadex.wyxg.app.xieci.view.fragment.FeedBackFragment;
import com.altadex.wyxg.app.xieci.view.fragment.HomePageCotainerFragment;
import com.altadex.wyxg.app.xieci.view.fragment.MusicSceneFragment;
import com.altadex.wyxg.app.xieci.view.fragment.PersonalDrawerFragment;
import com.altadex.wyxg.app.xieci.view.fragment.PlayFragment;
import com.altadex.wyxg.app.xieci.view.fragment.SettingFragment;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.AppComponent;
import com.altadex.wyxg.lib.mvp.AppStore;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpActivity;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.utils.MusicPlayer;

/**
 * app主页的Activity，作为Fragment容器 包含侧滑的fragment和主界面container<br/>
 * <ul> <strong>对BaseMvpActivity的功能扩展:</strong>
 * <li>fragment切换</li>
 * <li>统一加载圈显示LoadingDlg: {@link #showLoading()}</li>
 * <li>底部容器显示开关:{@link #showSoftInput()}/{@link #hideSoftInput}</li>
 * <li>打开播放页:{@link #nextMusic}</li>
 * <li>实现drawerLayout的控制:{@link #toggleDrawer} {@link #enableDrawer()}
 * {@link #disableDrawer()}</li>
 * <li>处理侧滑菜单的点击事件:{@link #showMessage(String)}</li>
 * <li>返回键退出:重写onbackPress {@link #onBackPressed()}</li></ul>
 * @see #createModel()
 * @see #createPresenter()
 */
public class HomeActivity extends BaseMvpActivity implements DrawerView,
		AppComponent {

	/**
	 * 输入法存放的Container
	 */
	private View footerContainer;
	@Bind(R.id.drawer_layout)
	DrawerLayout drawerLayout;
	private LoadingDialog loadingDialog;
	private FragmentManager fragmentManager;
	/**
	 * 主fragment容器
	 */
	private HomePageCotainerFragment homePageFragment;
	private FeedBackFragment feedBackFragment;
	private AboutFragment aboutFragment;
	private SettingFragment settingFragment;
	private MessageFragment messageFragment;
	private MusicSceneFragment musicSceneFragment;
	private Handler handler = new Handler();
	/**
	 * Set by the first back press at the root; a second press while it is still true exits.
	 * HomeResetFlagTask is posted 2000 ms after it is set.
	 */
	boolean backPressedOnce;

	/**
	 * 个人中心
	 */
	PersonalCenterFragment personalCenterFragment;

	/**
	 * 草稿箱
	 */
	private LyricDraftFragment lyricDraftFragment;

	@Override
	protected BasePresenter initPresenter() {
		return createPresenter();
	}

	@Override
	protected Object initModel() {
		return createModel();
	}

	/**
	 * initPresenter and initModel go through createPresenter and createModel, so a subclass can
	 * override these to supply a different presenter or model.
	 */
	protected DrawerPresenter createPresenter() {
		return new DrawerPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home;
	}

	protected SoundModel createModel() {
		return new SoundModel();
	}

	@Override
	public void showLoading() {
		// All three checks keep repeated calls from adding the same dialog fragment twice.
		if (loadingDialog != null && !loadingDialog.isAdded()
				&& !loadingDialog.isVisible() && !loadingDialog.isRemoving())
			loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
	}

	@Override
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isAdded()
				&& loadingDialog.isResumed()) loadingDialog.dismiss();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SystemBarTintManager mTintManager = new SystemBarTintManager(this);
		// enable status bar tint
		mTintManager.setStatusBarTintEnabled(true);
		// enable navigation bar tint
		mTintManager.setNavigationBarTintEnabled(true);
		//set a custom tint color for all system bars
		mTintManager.setTintColor(Color.parseColor("#383838"));
		// The tab is read early but applied by selectTab only at the end, once the content
		// fragments exist.
		readTabFromIntent(getIntent());
		AppStore.getInstance().appComponent = this;
		footerContainer = findViewById(R.id.footer_container);
		loadingDialog = LoadingDialog.newInstance(0);
		setPageStatEnabled(false);
		feedBackFragment = FeedBackFragment.newInstance();
		aboutFragment = AboutFragment.newInstance();
		settingFragment = SettingFragment.newInstance();
		messageFragment = MessageFragment.newInstance();
		musicSceneFragment = MusicSceneFragment.newInstance();

		homePageFragment = HomePageCotainerFragment.newInstance();
		lyricDraftFragment = LyricDraftFragment.newInstance();
		fragmentManager = getSupportFragmentManager();
		/**
		 * 在创作岛界面显示主页fragment
		 */
		showFragment(homePageFragment, R.id.content_container);
		showFragment(PersonalDrawerFragment.newInstance(), R.id.drawer_container);
		// Without a tab extra currentTab stays Integer.MIN_VALUE, which selects nothing and leaves
		// the home page shown.
		selectTab(currentTab);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		readTabFromIntent(intent);
		// A new intent without a tab extra re-selects the tab already held.
		selectTab(currentTab);
	}

	/**
	 * The footer is shown when the soft input hides and hidden when it shows.
	 */
	@Override
	public void hideSoftInput() {
		footerContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSoftInput() {
		footerContainer.setVisibility(View.GONE);
	}

	@Override
	public void nextMusic() {
		// The play page is added over the current content, not replacing it, and pushed on the
		// back stack so back removes it; commitAllowingStateLoss lets this run after state is
		// saved, at the risk of losing it on restore.
		fragmentManager
				.beginTransaction()
				.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_right,
						R.anim.in_from_right, R.anim.out_to_right)
				.addToBackStack("PlayFragment")
				.add(R.id.content_container, PlayFragment.newInstance())
				.commitAllowingStateLoss();
		MusicPlayer.getInstance().resetPosition();

	}

	@Override
	public void playBackArray() {
		onBackPressed();
	}

	@Override
	public void toggleDrawer() {
		if (drawerLayout != null) {
			if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
				drawerLayout.closeDrawer(Gravity.LEFT);
			} else {
				drawerLayout.openDrawer(Gravity.LEFT);
			}
		}
	}

	@Override
	public void showMessage(String msg) {
		// Null or empty events are ignored; an unknown one still closes an open drawer and then
		// does nothing.
		if (TextUtils.isEmpty(msg)) return;
		if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);
		}
		switch (msg) {
		case "EVENT_MSG_DRAWER_GEREN":
			// Goes through UserSession.runAfterLogin, which decides when
			// HomeShowPersonalCenterTask runs.
			UserSession.runAfterLogin(this, new HomeShowPersonalCenterTask(this));
			break;
		case "EVENT_MSG_DRAWER_DRAFT":
			showFragment(lyricDraftFragment, R.id.content_container);
			break;
		case "EVENT_MSG_DRAWER_ZUIXIN":
			// The two home cases reuse homePageFragment and differ only in the page passed to
			// selectPage, 5 here and 0 for CHUANGZUO.
			homePageFragment.selectPage(5);
			showFragment(homePageFragment, R.id.content_container);
			break;
		case "EVENT_MSG_DRAWER_CHUANGZUO":
			showFragment(homePageFragment, R.id.content_container);
			homePageFragment.selectPage(0);
			break;
		case "EVENT_MSG_DRAWER_YIJIAN":
			showFragment(feedBackFragment, R.id.content_container);
			break;
		case "EVENT_MSG_DRAWER_GUANYU":
			showFragment(aboutFragment, R.id.content_container);
			break;
		case "EVENT_MSG_DRAWER_SETTING":
			showFragment(settingFragment, R.id.content_container);
			break;
		case "EVENT_MSG_DRAWER_MESSAGE":
			showFragment(messageFragment, R.id.content_container);
			break;
		case "EVENT_MSG_DRAWER_MUSIC_SCENE":
			showFragment(musicSceneFragment, R.id.content_container);
			break;
		default:
			break;
		}
	}

	@Override
	public void disableDrawer() {
		// Locked closed blocks the user's swipe, but toggleDrawer can still open it in code;
		// enableDrawer undoes this.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	@Override
	public void enableDrawer() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	@Override
	public void onBackPressed() {
		// Any back-stack entry, such as the play page, is popped first; only with an empty stack
		// does the two-press exit apply, and the music stops after the activity's own back
		// handling.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack();
		} else {
			if (backPressedOnce) {
				super.onBackPressed();
				MusicPlayer.getInstance().stop();
			} else {
				Toast.makeText(this, "再次点击退出程序", Toast.LENGTH_SHORT).show();
				backPressedOnce = true;
				handler.postDelayed(new HomeResetFlagTask(this), 2000);
			}
		}
	}

	/**
	 * Only a fragment not yet added is placed, and replace drops whatever the container held. An
	 * already added fragment gets an empty commit, so asking for the current content changes
	 * nothing; null is ignored.
	 */
	final void showFragment(Fragment fragment, int layoutId) {
		if (fragment != null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			if (!fragment.isAdded()) {
				ft.replace(layoutId, fragment);
				ft.show(fragment);
			}
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * Integer.MIN_VALUE means no tab requested; selectTab maps it to no event.
	 */
	private int currentTab = Integer.MIN_VALUE;

	private void readTabFromIntent(Intent intent) {
		if (intent != null && intent.hasExtra("tab")) {
			currentTab = intent.getIntExtra("tab", Integer.MIN_VALUE);
		}
	}

	/**
	 * 代码跳转页面
	 */
	private void selectTab(int currentTab) {
		// Tabs 0 to 5 map to the CHUANGZUO, GEREN, DRAFT, YIJIAN, GUANYU and ZUIXIN events; for
		// example tab 1 reaches showMessage as EVENT_MSG_DRAWER_GEREN and goes through
		// runAfterLogin. Any other value leaves event null, so nothing happens.
		String event = null;
		switch (currentTab) {
		case 0:
			event = "EVENT_MSG_DRAWER_CHUANGZUO";
			break;
		case 1:
			event = "EVENT_MSG_DRAWER_GEREN";
			break;
		case 2:
			event = "EVENT_MSG_DRAWER_DRAFT";
			break;
		case 3:
			event = "EVENT_MSG_DRAWER_YIJIAN";
			break;
		case 4:
			event = "EVENT_MSG_DRAWER_GUANYU";
			break;
		case 5:
			event = "EVENT_MSG_DRAWER_ZUIXIN";
			break;
		}
		if (!TextUtils.isEmpty(event)) {
			showMessage(event);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (outState == null) {
			outState = new Bundle();
		}
		// Stored under tabType before super so it goes into the same bundle that
		// onRestoreInstanceState reads back.
		outState.putInt("tabType", currentTab);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate, so the restored tab is applied again on top of whatever the intent
		// selected.
		if (savedInstanceState != null) {
			currentTab = savedInstanceState.getInt("tabType");
			selectTab(currentTab);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the registration made in onCreate so AppStore stops reaching this destroyed
		// activity.
		AppStore.getInstance().appComponent = null;
	}
}
