/*
 * Screen that lists templates. onCreate binds the views, sets the title, and attaches a
 * ZyListAdapter with 10 dp item spacing and a vertical layout. It then requests the template list
 * over HTTP with a ZyTempleteCallback that holds this activity. onPause stops the shared
 * MusicPlayer.
 */
package com.altadex.wyxg.app.zy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.MusicPlayer;
import com.zhy.http.okhttp.OkHttpUtils;

public class ZyListActivity extends BaseActivity {

    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.zy_list)
    RecyclerView zyList;
    ZyListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zy_list);
        // Must follow setContentView; the annotated fields stay null until bind fills them, and
        // they are used right below.
        ButterKnife.bind(this);
        drawerTitle.setText("选曲");
        adapter = new ZyListAdapter();
        zyList.setAdapter(adapter);
        zyList.addItemDecoration(new ZyListDecoration());
        // activity is not declared here; it comes from BaseActivity and serves as the Context.
        zyList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        loadTemplate();
    }

    private void loadTemplate(){
        String url = "https://api.lyricsapp.example/core/home/data/getTemplate";
        // The GET runs asynchronously, so the adapter starts with its empty list until the
        // callback acts.
        OkHttpUtils.get().url(url).build().execute(new ZyTempleteCallback(this));
    }

    @OnClick(R.id.drawer_left_menu)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.drawer_left_menu:onBackPressed();break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen loses the foreground, not only when it is closed.
        MusicPlayer.getInstance().stop();
    }
}
