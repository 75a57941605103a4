/*
 * Shows one user's profile page: a header with name and avatar, a four-page pager (works, likes,
 * focus, fans) tied to a custom tab indicator, and buttons that depend on editable mode. Arguments
 * from newInstance are read in onCreateView, then initViews finds the views, builds the pager and
 * indicator, and starts the user-info request and, outside editable mode, the focus-status
 * request. Network callbacks and listeners are handed this fragment itself and work through its
 * package-visible fields. EventBus delivery is limited to the span from onStart to onStop, during
 * which onEventMainThread updates tab counts or opens a per-song popup menu.
 */
package com.altadex.wyxg.app.personal.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.personal.common.UserEvent;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.utils.StorageUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    private ImageView titleColorView;
    PersonalCenterIndicator indicator;
    private ViewPager viewPager;

    private PersonalIndicatorItem workTab;
    private PersonalIndicatorItem likeTab;
    private PersonalIndicatorItem focusTab;
    private PersonalIndicatorItem fansTab;

    TextView userNameView;
    SimpleDraweeView userHeaderView;
    private ImageView leftMenuButton;
    TextView titleNameView;
    /**
     * Package-visible so that helpers in this package that are given this fragment can reach them;
     * userId is replaced from the arguments in onCreateView before initViews uses it.
     */
    String userId = "";
    String userName = "";
    String userAvatar = "";
    TextView focusButton;
    private TextView contactButton;
    private LinearLayout editButton;
    /**
     * True shows only the edit button and makes the left button toggle the drawer; false shows the
     * focus and contact buttons and makes the left button go back.
     */
    private boolean editable;
    private TabPagerAdapter pagerAdapter;
    private View rootView;

    /**
     * The Bundle keys "userId" and "PARAM_EDITABLE" must match the reads in onCreateView.
     */
    public static PersonalCenterFragment newInstance(String userId, boolean editable) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putBoolean("PARAM_EDITABLE", editable);
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before the view is returned so that userId and editable are set when onViewCreated
        // runs initViews; getArguments is dereferenced directly, so the fragment must be created
        // through newInstance.
        userId = this.getArguments().getString("userId");
        editable = this.getArguments().getBoolean("PARAM_EDITABLE");
        return inflater.inflate(R.layout.activity_personal_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
    	titleColorView = (ImageView) view.findViewById(R.id.personal_center_title_color);
		rootView = view.findViewById(R.id.personal_center_root);
		
		indicator = (PersonalCenterIndicator) view.findViewById(R.id.id_stickynavlayout_indicator);
		// Only the works tab starts in the theme color because the pager opens on page 0; the
		// other tabs keep their default colors until updateIndicatorColor blends them during a
		// drag.
		workTab = new PersonalIndicatorItem(hostActivity, "作品");
		workTab.nameView.setTextColor(getResources().getColor(R.color.theme_color_dark));
		workTab.numView.setTextColor(getResources().getColor(R.color.theme_color_dark));
		
		likeTab = new PersonalIndicatorItem(hostActivity, "喜欢");
		focusTab = new PersonalIndicatorItem(hostActivity, "关注");
		fansTab = new PersonalIndicatorItem(hostActivity, "粉丝");
		
		indicator.addView(workTab.itemView);
		indicator.addView(likeTab.itemView);
		indicator.addView(focusTab.itemView);
		indicator.addView(fansTab.itemView);
		// The tabs are added after inflation, when onFinishInflate's refreshIndicator saw no
		// children and returned early, so the indicator needs this second call.
		indicator.refreshIndicator();
    	
		viewPager = (ViewPager) view.findViewById(R.id.id_stickynavlayout_viewpager);
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
		// Page order must match the tab order added to the indicator, since updateScroll maps a
		// pager position to the indicator child at the same index.
		pagerAdapter.addPage(MusicItemFragment.newInstance(userId, 1072), "作品");
		pagerAdapter.addPage(PersonalLikeFragment.newInstance(userId), "喜欢");
		pagerAdapter.addPage(PersonalFocusFragment.newInstance(userId), "关注");
		pagerAdapter.addPage(PersonalFolllowFragment.newInstance(userId), "粉丝");
		
		viewPager.setAdapter(pagerAdapter);
		// A limit of 4 keeps all four pages alive, so no page view is destroyed and reloaded when
		// the user moves between tabs.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(new PersonalCenterPageChangeListener(this));
		indicator.setViewPager(viewPager);

		indicator.setScrollingListener(new PersonalCenterScrollListener(this));
		
		userNameView = (TextView) view.findViewById(R.id.personal_center_user_name);
		userHeaderView = (SimpleDraweeView) view.findViewById(R.id.personal_center_user_header);
		loadUserInfo(userId);
		
		leftMenuButton = (ImageView) view.findViewById(R.id.drawer_left_menu);
		leftMenuButton.setOnClickListener(PersonalCenterFragment.this);
		titleNameView = (TextView) view.findViewById(R.id.personal_center_title_name);
		focusButton = (TextView) view.findViewById(R.id.personal_icon_focus);
		contactButton = (TextView) view.findViewById(R.id.personal_contact);
		// The profile id is stored on the button so that onClick can read it back as focusId.
		focusButton.setTag(R.id.item_tag_current_id, userId);
		
		editButton = (LinearLayout) view.findViewById(R.id.personal_icon_edit);
		
		editButton.setOnClickListener(PersonalCenterFragment.this);
		focusButton.setOnClickListener(PersonalCenterFragment.this);
		contactButton.setOnClickListener(PersonalCenterFragment.this);
		
		// Browse mode also swaps the menu icon for a back arrow and asks the server for the focus
		// status of this profile.
		if (editable) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			focusButton.setVisibility(View.VISIBLE);
			contactButton.setVisibility(View.VISIBLE);
			leftMenuButton.setImageResource(R.drawable.title_back_white);
			checkFocusStatus();
		}
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    final void checkFocusStatus() {
        // Nothing is requested in editable mode or when nobody is logged in, and onClick ignores
        // focus taps until the item_tag_focus tag has been set on the button.
        if (editable || !UserSession.isLogined()) {
            return;
        }
        focusButton.setOnClickListener(this);
        OkHttpUtils.get()
                .url("https://service.musicapp.example/core/home/data/getFocusByfocusId")
                .addParams("focus_id", userId)
                .build()
                .execute(new OthersFocusCallback(PersonalCenterFragment.this));
    }

	
    /**
     * Sends a type "2" message from the saved login user (send_id) to this profile (receive_id),
     * and SetMessageCallback handles the result.
     */
    final void sendMessage() {
        LogUtils.logInfo("curPerson:" + userId);
        OkHttpUtils.get()
                .url("https://service.musicapp.example/core/home/data/addMessage")
                .addParams("receive_id", userId)
                .addParams("send_id", UserSession.getSavedUserId())
                .addParams("type", "2")
                .build()
                .execute(new SetMessageCallback(PersonalCenterFragment.this));
    }
	
	/**
	 * Blends one tab's number and name colors through ScreenUtils.blendColor. During a drag the
	 * indicator reports 1 - offset for the current tab and offset for the next tab, so an offset
	 * of 0.3 gives ratios of 0.7 and 0.3.
	 */
	@SuppressWarnings("deprecation")
	void updateIndicatorColor(View cur, float ratio) {
		TextView numView = (TextView) cur.findViewById(R.id.personal_indicator_num);
		numView.setTextColor(ScreenUtils.blendColor(ratio, R.color.font_color_dark, R.color.theme_color_dark));
		TextView nameView = (TextView) cur.findViewById(R.id.personal_indicator_name);
		nameView.setTextColor(ScreenUtils.blendColor(ratio, R.color.font_light_gray, R.color.theme_color_dark));
	}

	private void loadUserInfo(String userId) {
		OkHttpUtils.get()
			.url("https://service.musicapp.example/core/home/data/getUserById")
			.addParams("id", userId)
			.build()
			.execute(new GetUserCallback(PersonalCenterFragment.this));
	}

	@Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started
        // and the bus does not hold it after it stops.
        EventBus.getDefault().register(this);
        
    }

	@Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Events for any other userId are dropped, so several profile pages can listen at once without
     * their counts mixing. Each count type sets the matching tab number. BTN_MORE reads songName,
     * userName and isLoginUser from extras, which must be non-null for that type, and passes the
     * event value as the song id.
     */
    public void onEventMainThread(UserEvent userEvent) {
    	if (!userId.equals(userEvent.userId)) {
    		return;
    	}
    	if ("UPDATE_WORK_NUM".equals(userEvent.getType())) {
    		workTab.numView.setText(userEvent.getValue());
    	} else if ("UPDATE_LIKE_NUM".equals(userEvent.getType())) {
    		likeTab.numView.setText(userEvent.getValue());
    	} else if ("UPDATE_FOCUS_NUM".equals(userEvent.getType())) {
    		focusTab.numView.setText(userEvent.getValue());
    	} else if ("UDPATE_FOLLOW_NUM".equals(userEvent.getType())) {
    		fansTab.numView.setText(userEvent.getValue());
    	} else if ("BTN_MORE".equals(userEvent.getType())) {
    		Bundle bundle = userEvent.extras;
    		String songName = bundle.getString("songName");
    		String userName = bundle.getString("userName");
    		boolean isLoginUser = bundle.getBoolean("isLoginUser");
    		showMusicItemDialog(userEvent.getValue(), userName, songName, isLoginUser);
    	}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.drawer_left_menu:
			    if (editable) { //如果是编辑模式, 侧滑菜单
                    EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                } else { //如果是浏览模式, 退回上一页
			        hostActivity.onBackPressed();
                }

			    break;
            case R.id.personal_icon_edit: {
                PageJumper.openUserInfo(hostActivity);
            }
                break;
			case R.id.personal_icon_focus:
			    // A logged-out tap starts the login flow and queues RefreshFragmentTask to run
			    // after it, rather than sending a focus request.
			    if (!UserSession.isLogined()) {
                    UserSession.runAfterLogin(hostActivity, new RefreshFragmentTask(PersonalCenterFragment.this));
                    return;
                }
                // The tag stays null until a focus status has been stored, so taps before that do
                // nothing; once set it holds a Boolean.
                if (v.getTag(R.id.item_tag_focus) == null) {
                    return;
                }
				boolean shouldFocus = (Boolean) v.getTag(R.id.item_tag_focus);
				String focusId = (String) v.getTag(R.id.item_tag_current_id);
				// A true tag calls delFocus with FocusCallback, and a false tag calls addFocus
				// with FocusDeleteCallback. Both send focus_id as the profile id and follow_id as
				// the logged-in user, and both pass the tapped view, which FocusToggleTask later
				// relabels through its owner.
				if (shouldFocus) {
				    OkHttpUtils.get()
				            .url("https://service.musicapp.example/core/home/data/delFocus")
				            .addParams("focus_id", focusId)
				            .addParams("follow_id", UserSession.getSavedUserId())
				            .build()
				            .execute(new FocusCallback(PersonalCenterFragment.this, v));
				} else {
				    OkHttpUtils.get()
                            .url("https://service.musicapp.example/core/home/data/addFocus")
                            .addParams("focus_id", focusId)
                            .addParams("follow_id", UserSession.getSavedUserId())
                            .build()
                            .execute(new FocusDeleteCallback(PersonalCenterFragment.this, v));
				}
				break;
		    //联系他
			case R.id.personal_contact:
			    // Opens a chat with this profile's id, name and avatar fields as they currently
			    // stand.
			    PageJumper.openChat(getContext(), userId, userName, userAvatar);
				break;
		}

	}
	/**
	 * Pages and titles are kept in two parallel lists filled together by addPage, so they always
	 * have the same length. Pages must be added before the adapter is attached to the pager,
	 * because getCount reads the list size directly.
	 */
	static class TabPagerAdapter extends FragmentPagerAdapter {
		
		private final List<Fragment> fragments = new ArrayList<Fragment>();
		private final List<String> titles = new ArrayList<String>();
		
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		public void addPage(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}
		
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
		
	}

    /**
     * Builds a bottom popup menu for one song, with musicUrl used as the song id. The delete entry
     * appears only when isLoginUser is true, and a single MusicItemClickListener serves delete,
     * download, ring and cancel. It holds the id, title, artist and the popup so it can close it.
     * rootView must already be set by initViews because it anchors the popup.
     */
    public void showMusicItemDialog(String musicUrl, String artistName, String songName, boolean isLoginUser) {
        final String songId = musicUrl;
        final String songTitle = songName;
        final String songArtist = artistName;
        LayoutInflater inflater = hostActivity.getLayoutInflater();

        View contentView = inflater.inflate(R.layout.dialog_music_item, null, false);

        TextView musicDeleteView = (TextView) contentView
                .findViewById(R.id.music_item_del);
        musicDeleteView.setVisibility(isLoginUser ? View.VISIBLE : View.GONE);
        TextView musicDownloadView = (TextView) contentView
                .findViewById(R.id.music_item_download);
        TextView musicRingView = (TextView) contentView
                .findViewById(R.id.music_item_ring);
        TextView songCancelView = (TextView) contentView
                .findViewById(R.id.popup_photo_cancel);

        // 创建PopupWindow对象
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 需要设置一下此参数，点击外边可消失
        pop.setAnimationStyle(R.style.xiegePopUpwindow);
        pop.setBackgroundDrawable(new BitmapDrawable());

        View.OnClickListener listener = new MusicItemClickListener(this, songId, songTitle, songArtist, pop);

        musicDeleteView.setOnClickListener(listener);
        musicDownloadView.setOnClickListener(listener);
        musicRingView.setOnClickListener(listener);
        songCancelView.setOnClickListener(listener);

        // Shown at the bottom of rootView with zero offsets; the dismiss listener is attached
        // afterwards, which still applies to the later dismissal.
        pop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // 设置pop关闭监听
        pop.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Asks the user to confirm deleting songName. The positive button's ConfirmDeleteListener
     * carries the id, and because the dialog is cancelable, back or an outside tap closes it the
     * same way as the negative button.
     */
    void showDeleteDialog(final String id, String songName) {
        new AlertDialog.Builder(hostActivity)
                .setMessage("是否要删除：" + songName + " ?")
                .setNegativeButton("取消", new DismissDialogListener(PersonalCenterFragment.this))
                .setPositiveButton("删除", new ConfirmDeleteListener(this, id))
                .setCancelable(true).create().show();
    }

    /**
     * Sends delKey as the code parameter of the delete request, and DeleteWorkCallback receives
     * the outcome.
     */
    final void deleteByCode(String delKey) {
        OkHttpUtils.get()
                .url("https://service.musicapp.example/core/home/data/delByCode")
                .addParams("code", delKey)
                .build()
                .execute(new DeleteWorkCallback(this));
    }

	/**
	 * Creates the "musicapp" folder under the external storage path if it is missing, then
	 * requests the MP3 for songId. The folder and the file name go to SongDownloadCallback; for
	 * example, song "Rain" by "Lin" gives "Rain-Lin.mp3". No separator is added between the
	 * storage path and "musicapp" here.
	 */
	final void downloadMusic(String songId, final String songName, final String songArtist) {
	    String fileDirectory = StorageUtils.getExternalStoragePath() + "musicapp";
	    File fileDirectoryFile = new File(fileDirectory);
	    if (!fileDirectoryFile.exists() && !fileDirectoryFile.isDirectory()) {
	        fileDirectoryFile.mkdirs();
        }
        OkHttpUtils.get()
                .url(UrlUtils.getMp3Url(songId))
                .build()
                .execute(new SongDownloadCallback(PersonalCenterFragment.this, fileDirectory, songName + "-" + songArtist + ".mp3", fileDirectory));
    }

    /**
     * Uses the same folder setup and request as downloadMusic, but also hands RingDownloadCallback
     * the song name and artist as separate values next to the file name.
     */
    final void downloadMusicWithInfo(String songId, final String songName, final String songArtist) {
        String fileDirectory = StorageUtils.getExternalStoragePath() + "musicapp";
        File fileDirectoryFile = new File(fileDirectory);
        if (!fileDirectoryFile.exists() && !fileDirectoryFile.isDirectory()) {
            fileDirectoryFile.mkdirs();
        }
        OkHttpUtils.get()
                .url(UrlUtils.getMp3Url(songId))
                .build()
                .execute(new RingDownloadCallback(PersonalCenterFragment.this, fileDirectory, songName + "-" + songArtist + ".mp3", songName, songArtist));
    }

}
