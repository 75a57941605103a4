/*
 * Lists the follow entries keyed by this user's focus_id. It uses the same getFocusByfocusId
 * request that PersonalCenterFragment uses for its focus status. The id from newInstance is read
 * in onCreateView, and onViewCreated sets up a vertical RecyclerView with PersonalFollowAdapter
 * before calling loadFollowList. FollowListCallback is given this fragment for the response.
 */
package com.altadex.wyxg.app.personal.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.personal.adapter.PersonalFollowAdapter;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class PersonalFolllowFragment extends BaseFragment {
    String userId;
    private RecyclerView recyclerView;
    ArrayList<String> followIds;
    PersonalFollowAdapter adapter;

    public static PersonalFolllowFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", userId);
        PersonalFolllowFragment f = new PersonalFolllowFragment();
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
        // The adapter is attached before the request starts so that a response never finds it
        // unset.
        adapter = new PersonalFollowAdapter(hostActivity, userId);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        loadFollowList();
    }

    private void loadFollowList() {
        // Every load replaces followIds with a new empty list before the request, so ids from an
        // earlier load are dropped.
        followIds = new ArrayList<>();
        OkHttpUtils.get()
                .url("https://service.musicapp.example/core/home/data/getFocusByfocusId")
                .addParams("focus_id", userId)
                .build()
                .execute(new FollowListCallback(PersonalFolllowFragment.this));
    }

}
