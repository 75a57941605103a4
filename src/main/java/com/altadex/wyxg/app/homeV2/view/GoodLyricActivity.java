/*
 * Shows a list of lyric rows fetched from a web service. onCreate binds the views, shows a loading
 * dialog and sends a GET request. GoodLyricCallback parses the JSON into floorEntity and posts
 * ShowFloorsTask to the UI thread, which calls showFloors. showFloors inflates one clickable row
 * per item into contentContainer and then closes the dialog. The back icon's click reaches onClick
 * through the generated binder and calls onBackPressed.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.GoodLyricFloorEntity;
import com.altadex.wyxg.app.homeV2.viewholder.SongItemHolder;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class GoodLyricActivity extends BaseActivity {

    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.content_container)
    LinearLayout contentContainer;

    /**
     * GoodLyricCallback.onError also dismisses this dialog, allowing state loss, when the request
     * fails.
     */
    LoadingDialog loadingDialog;
    /**
     * GoodLyricCallback sets this before it posts showFloors. showFloors reads items without its
     * own null check and relies on the callback having checked it.
     */
    GoodLyricFloorEntity floorEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_writer);
        ButterKnife.bind(this);
        drawerTitle.setText("优质歌词");
        // The dialog is shown before the request starts; showFloors dismisses it, and so does a
        // failed request. When the payload has no items, nothing here closes it.
        loadingDialog = LoadingDialog.newInstance(0);
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        loadData();
    }


    @OnClick(R.id.drawer_left_menu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left_menu:
                onBackPressed();
                break;
        }
    }

    private void loadData() {
        String url = "https://service.lyricapp.example/core/home/data/getHaogeci";
        OkHttpUtils.get().url(url).build().execute(new GoodLyricCallback(this));
    }

    final void showFloors() {
        for (GoodLyricFloorEntity.ItemsBean item : floorEntity.items) {
            // With a null parent, the layout params of the row's root are dropped, and addView
            // then gives the row the container's default params.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_floor_writer, null);
            SongItemHolder  holder = new SongItemHolder(view);
            holder.songImg.setImageURI(Uri.parse(UrlUtils.getPngUrl(item.code)));
            holder.songName.setText(item.title);
            holder.lyric.setText(item.geci);
            holder.itemView.setOnClickListener(new FloorItemClickListener(this, holder, item));
            contentContainer.addView(view);
        }
        // Runs after the loop, so an empty items list adds no rows and still closes the dialog
        // here.
        loadingDialog.dismiss();
    }
}
