/*
 * Shows a fixed set of songs in a LatestAdapter list, one per code in a new GexingTuijianEntity's
 * datas. Rows are placed at once as blank LatestEntity objects, and one request is sent per code.
 * Each SongInfoCallback fills its own entry and redraws the list, so rows fill in whatever order
 * replies come back while keeping the code order. There is no paging or refresh.
 */
package com.altadex.wyxg.app.latest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.GexingTuijianEntity;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class GexingTuijianFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Package-visible so SongInfoCallback can redraw the list after each reply.
     */
    LatestAdapter adapter;

    public static GexingTuijianFragment newInstance() {
        Bundle bundle = new Bundle();
        GexingTuijianFragment f = new GexingTuijianFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_gexingtuijian, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new LatestAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));

        // Runs after the adapter exists, since the callbacks call notifyDataSetChanged on it.
        loadSongs();
    }

    private void loadSongs() {
        GexingTuijianEntity gexingTuijianEntity = new GexingTuijianEntity();
        ArrayList<LatestEntity> songs = new ArrayList<>();
        for (String code : gexingTuijianEntity.datas) {
            LatestEntity songEntity = new LatestEntity();
            songs.add(songEntity);
            // each placeholder entry is filled in asynchronously once its song info arrives
            OkHttpUtils.get().url("https://service.lyricapp.example/core/home/data/getSongByCode").addParams("code", code).build().execute(new SongInfoCallback(this,songEntity));
        }

        // The list is set before any reply arrives; the entries are shared with the callbacks,
        // which change them in place.
        adapter.setItems(songs);
        adapter.notifyDataSetChanged();
    }
}
