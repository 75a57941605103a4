/*
 * Screen that shows the ranking list. onCreate binds the views, sets up a vertical list with
 * RankAdapter and RankDecoration, then starts loading. loadRankData shows a loading dialog and
 * requests the first 30 entries. RankListCallback fills the adapter and dismisses the dialog on
 * both success and error, and onRefresh reloads the same way.
 */
package com.altadex.wyxg.app.rank;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;

public class RankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.rank_recycler_view)
    RecyclerView rankRecyclerView;

    private Handler handler = new Handler();
    /**
     * Package-private so RankListCallback can push the parsed list into it.
     */
    RankAdapter adapter;
    /**
     * Package-private so RankListCallback can dismiss it on success or error.
     */
    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        // Binding must come before the lines below, because ButterKnife.bind is what assigns
        // drawerTitle and rankRecyclerView.
        ButterKnife.bind(this);
        this.drawerTitle.setText("榜单");
        // activity is the context inherited from BaseActivity; the adapter uses it to inflate
        // rows.
        adapter = new RankAdapter(activity);
        rankRecyclerView.setAdapter(adapter);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rankRecyclerView.addItemDecoration(new RankDecoration());
        // The dialog must exist before loadRankData, which shows it immediately.
        loadingDialog = LoadingDialog.newInstance(0);
        loadRankData();

    }

    /**
     * Only the back-menu id is handled, and it behaves like the system back button.
     */
    @OnClick(R.id.drawer_left_menu)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_left_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadRankData();
    }

    private void loadRankData() {
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        // start 0 and length 30 request the first page. RankListCallback also caps parsing at 30
        // songs.
        OkHttpUtils.get().url("https://service.example/core/home/data/getZhoubang")
                .addParams("start", "0")
                .addParams("length", "30").build().execute(new RankListCallback(this));
    }
}
