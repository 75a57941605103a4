/*
 * Shows one user's songs in a three-column RecyclerView grid, fetched from getSongByUserId and
 * handed to MusicWorkCallback. newInstance stores the user id and type as arguments, and
 * onCreateView reads them back. onViewCreated builds the grid and makes the first request. While
 * started, the fragment listens on EventBus and repeats the request when an UPDATE_WORK_LIST event
 * arrives.
 */
package com.altadex.wyxg.app.personal.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.personal.adapter.MusicItemAdapter;
import com.altadex.wyxg.app.personal.common.UserEvent;
import com.altadex.wyxg.app.xieci.common.utils.MarginDecoration;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.DensityUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

/**
 * The works tab: the user's songs in a three-column grid like the likes tab. The list reloads
 * when a work is deleted (UPDATE_WORK_LIST).
 */
public class MusicItemFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreateView, so it is null before then. The adapter and every
     * request use it.
     */
    String userId;
    private int type;
    MusicItemAdapter adapter;

    /**
     * Arguments survive fragment recreation, which is why the id and type travel in the Bundle and
     * not only in fields.
     */
    public static MusicItemFragment newInstance(String userId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", userId);
        bundle.putInt("PARAM_TYPE", type);
        MusicItemFragment f = new MusicItemFragment();
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        userId = getArguments().getString("PARAM_ID");
        type = getArguments().getInt("PARAM_TYPE");
        return inflater.inflate(R.layout.fragment_music_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // With clipToPadding off, the 30 dp top padding is empty space before the first row and
        // scrolls away with it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, DensityUtils.dpToPx(30), 0, 0);
        // The adapter receives the type as a string, e.g. type 1 becomes "1".
        adapter = new MusicItemAdapter(hostActivity, String.valueOf(type));
        adapter.userId = userId;
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
        // Cell spans come from MusicSpanSizeLookup, which receives the fragment itself.
        layoutManager.setSpanSizeLookup(new MusicSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MarginDecoration(2, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), DensityUtils.dpToPx(30)));
        loadWorks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration runs from onStart to onStop, an UPDATE_WORK_LIST posted while the
        // fragment is stopped is not received, and no reload happens for it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread on the main thread. Events of any other type are ignored.
     */
    public void onEventMainThread(UserEvent userEvent) {
        if ("UPDATE_WORK_LIST".equals(userEvent.getType())) {
            loadWorks();
        }
    }

    private void loadWorks() {
        OkHttpUtils.get()
                .url("https://service.musicapp.example/core/home/data/getSongByUserId")
                .addParams("user_id", userId)
                .build()
                .execute(new MusicWorkCallback(this));
    }
}
