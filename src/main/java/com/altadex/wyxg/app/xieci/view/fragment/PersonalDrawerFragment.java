package com.altadex.wyxg.app.xieci.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * Drawer menu of the home screen; a tapped row sends its drawer message, and the home screen shows
 * that page.
 */
public class PersonalDrawerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Drawer rows and, at the same index, the message each one sends.
     */
    private static final int[] ITEMS = {R.id.drawer_item_chuangzuo, R.id.drawer_item_zuixin, R.id.drawer_item_geren,
            R.id.drawer_item_message, R.id.drawer_item_draft, R.id.drawer_item_music_scene, R.id.drawer_item_yijian,
            R.id.drawer_item_setting, R.id.drawer_item_guanyu};
    private static final String[] MESSAGES = {"EVENT_MSG_DRAWER_CHUANGZUO", "EVENT_MSG_DRAWER_ZUIXIN",
            "EVENT_MSG_DRAWER_GEREN", "EVENT_MSG_DRAWER_MESSAGE", "EVENT_MSG_DRAWER_DRAFT",
            "EVENT_MSG_DRAWER_MUSIC_SCENE", "EVENT_MSG_DRAWER_YIJIAN", "EVENT_MSG_DRAWER_SETTING",
            "EVENT_MSG_DRAWER_GUANYU"};

    public static PersonalDrawerFragment newInstance() {
        PersonalDrawerFragment fragment = new PersonalDrawerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_drawer, container, false);
        for (int id : ITEMS) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ITEMS.length; i++) {
            if (ITEMS[i] == v.getId()) {
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_DRAWER_BUTTON", MESSAGES[i]));
            }
        }
    }
}
