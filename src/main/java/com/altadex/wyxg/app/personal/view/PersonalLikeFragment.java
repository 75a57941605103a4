/*
 * Shows the likes keyed by this user's user_id in a three-column grid. The id from newInstance is
 * read in onCreateView. onViewCreated then adds padding, the adapter, the span lookup and margins
 * before loadLikeList sends the request, whose response goes to LikeListCallback with this
 * fragment.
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
import com.altadex.wyxg.app.personal.adapter.PersonalLikeAdapter;
import com.altadex.wyxg.app.xieci.common.utils.MarginDecoration;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.DensityUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class PersonalLikeFragment extends BaseFragment {
    String userId;

    private RecyclerView recyclerView;
    PersonalLikeAdapter adapter;

    public static PersonalLikeFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", userId);
        PersonalLikeFragment f = new PersonalLikeFragment();
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance with the PARAM_ID key.
        userId = this.getArguments().getString("PARAM_ID");
        return inflater.inflate(R.layout.fragment_music_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // With clipping off, items can scroll through the 30dp top padding instead of being cut at
        // its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, DensityUtils.dpToPx(30), 0, 0);
        adapter = new PersonalLikeAdapter(hostActivity);
        recyclerView.setAdapter(adapter);
        // The grid has three columns, and the span of each item comes from LikeSpanSizeLookup,
        // which is built with this fragment.
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
        layoutManager.setSpanSizeLookup(new LikeSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MarginDecoration(2, DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), DensityUtils.dpToPx(30)));
        loadLikeList();
    }

    /**
     * The request is sent only after the adapter and layout manager are in place, so the response
     * always finds the list fully set up.
     */
    final private void loadLikeList() {
        OkHttpUtils.get()
                .url("https://service.musicapp.example/core/home/data/getLikeByuserId")
                .addParams("user_id", userId)
                .build()
                .execute(new LikeListCallback(PersonalLikeFragment.this));
    }

}
