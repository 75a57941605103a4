/*
 * Inflates the about layout, sets its title, hides the right menu button, puts the drawer icon on
 * the left button and fills in the version name from AppInfoUtils.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.AppInfoUtils;

import de.greenrobot.event.EventBus;

/**
 * The about page (AboutActivity's layout) inside the home screen; its left button opens the drawer.
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_about, container, false);
        ((TextView) view.findViewById(R.id.drawer_title)).setText("关于我们");
        view.findViewById(R.id.drawer_right_menu).setVisibility(View.GONE);
        ImageView menu = (ImageView) view.findViewById(R.id.drawer_left_menu);
        menu.setImageResource(R.drawable.drawer_menu);
        // Only the left button gets this listener, so every click that reaches onClick comes from
        // it.
        menu.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.about_version)).setText("版本:" + AppInfoUtils.getVersionName());
        return view;
    }

    @Override
    public void onClick(View v) {
        // Toggles the drawer with the same EventBus event that MessageFragment posts for its menu
        // button.
        EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
    }
}
