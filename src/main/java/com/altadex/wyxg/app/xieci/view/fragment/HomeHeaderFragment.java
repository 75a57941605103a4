/*
 * Drawer-style header with a title, a left menu and a right menu, and no presenter or model, since
 * both factories return null. Once the view exists, onViewCreated puts the header in main-page
 * mode through updateHeaderForMode. Clicks on all three views reach onClick, and only the left
 * menu acts: it posts a toggle-drawer event on the default EventBus. The bound fields must be
 * filled before onViewCreated reaches updateHeaderForMode, or it throws NullPointerException.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.event.base.MainThreadEvent;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.MvpPresenter;

import de.greenrobot.event.EventBus;

public class HomeHeaderFragment extends BaseMvpFragment {
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected Object createModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_drawer_head_normal;
    }

    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header always starts in mode 921, which shows the right menu with its icon-font
        // text.
        updateHeaderForMode(921);
    }

    public void onEventMainThread(MainThreadEvent event) {

    }

    // 919: about page, 920: feedback page, 921: main page
    private void updateHeaderForMode(int flag) {
        // A flag other than 919, 920 or 921 leaves the views unchanged. Mode 921 sets the right
        // menu VISIBLE again, undoing the GONE set by 919 or 920.
        switch (flag){
            case 920:
                drawerRightMenu.setVisibility(View.GONE);
                drawerTitle.setText("问题反馈");
                break;
            case 919:
                drawerRightMenu.setVisibility(View.GONE);
                drawerTitle.setText("关于我们");
                break;
            case 921:
                drawerRightMenu.setVisibility(View.VISIBLE);
                // getActivity() is non-null only while the fragment is attached, which holds in
                // onViewCreated.
                drawerRightMenu.setText(getActivity().getResources().getString(R.string.font_love));
                drawerTitle.setText("写歌");
                break;
        }
    }

    @OnClick({R.id.drawer_title,R.id.drawer_left_menu,R.id.drawer_right_menu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.drawer_title:
                break;
            case R.id.drawer_left_menu:
                // The toggle request is posted as an ApiException whose message names the event
                // type. Title and right-menu clicks fall through with no action.
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                break;
            case R.id.drawer_right_menu:
                break;
        }
    }
}
