/*
 * Lists the focus entries keyed by this user's follow_id. The id from newInstance is read in
 * onCreateView, and onViewCreated sets up a vertical RecyclerView with PersonalFocusAdapter before
 * calling loadFocusList. That request's response goes to FocusListCallback, which is given this
 * fragment.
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
import com.altadex.wyxg.app.personal.adapter.PersonalFocusAdapter;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class PersonalFocusFragment extends BaseFragment {
    String userId;
    private RecyclerView recyclerView;
    ArrayList<String> focusIds;
    PersonalFocusAdapter adapter;

    public static PersonalFocusFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", userId);
        PersonalFocusFragment f = new PersonalFocusFragment();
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
        // The adapter gets the hostActivity and userId, and it is attached before the request
        // starts so that a response always finds it set.
        adapter = new PersonalFocusAdapter(hostActivity, userId);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        loadFocusList();
    }

    private void loadFocusList() {
        // Every load replaces focusIds with a new empty list before the request, so ids from an
        // earlier load are dropped.
        focusIds = new ArrayList<>();
        OkHttpUtils.get()
                .url("https://service.musicapp.example/core/home/data/getFocusByfollowId")
                .addParams("follow_id", userId)
                .build()
                .execute(new FocusListCallback(PersonalFocusFragment.this));
    }

}
