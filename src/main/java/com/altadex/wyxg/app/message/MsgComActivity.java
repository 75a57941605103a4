/*
 * Shows the site messages passed in through the listcom extra, or a no-data panel when there are
 * none, under a header bound by ButterKnife. Tapping a row routes by message type to a personal
 * page or a song request; leaving through the header's back button first sends a setReadById
 * request for each unread message. The list is read once in onCreate and not reloaded afterwards.
 */
package com.altadex.wyxg.app.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 评论页
 * <p/>
 */

public class MsgComActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Replaced in onCreate by the "listcom" extra; if that extra is absent the field becomes
     * null and updateListView throws.
     */
    List<MsgInfo> messageList = new ArrayList<>();

    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;

    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;

    @Bind(R.id.header_root)
    RelativeLayout headerRoot;

    @Bind(R.id.lv_msg)
    ListView lvMsg;

    @Bind(R.id.lv_nodata)
    ImageView lvNodata;

    @Bind(R.id.rl_nodata)
    RelativeLayout rlNodata;

    @Bind(R.id.tv_msg_comment_nodata)
    TextView tvNodata;

    /**
     * Header setup and list display need the ButterKnife-bound views, so both run only after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_comment);
        // Must follow setContentView, since the binder searches the inflated layout and fails on
        // any missing id.
        ButterKnife.bind(this);

        if (getIntent() != null) {
            messageList = getIntent().getParcelableArrayListExtra("listcom");
        }

        setupHeader();
        updateListView();
    }

    /**
     * An empty list shows the no-data panel; otherwise the list is shown and item clicks are
     * routed to this activity.
     */
    private void updateListView() {
        if (messageList.size() == 0) {
            lvMsg.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
            tvNodata.setText("还没有评论哦!");

        } else {
            rlNodata.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            // activity comes from BaseActivity; the adapter is built over messageList itself.
            lvMsg.setAdapter(new MsgAdapter(activity,messageList));
            lvMsg.setOnItemClickListener(this);
        }
    }

    private void setupHeader() {
        drawerLeftMenu.setImageResource(R.drawable.btn_play_back_to_xieci);
        drawerTitle.setText("评论");
        drawerRightMenu.setVisibility(View.GONE);
    }

    @OnClick(R.id.drawer_left_menu)
    public void onClick() {
        // Reads are marked first, so the requests are already queued when the page starts closing.
        markMessagesRead();
        onBackPressed();
    }

    /**
     * Sends one setReadById request per message whose read flag is "0"; responses are not waited
     * for before the page closes.
     */
    private void markMessagesRead() {

        for (int i = 0; i < messageList.size(); i++) {
            MsgInfo msgInfo = messageList.get(i);
            String id = msgInfo.e();
            String isRead = msgInfo.f();
            // TextUtils.equals is null-safe, so a message with no read flag counts as read and is
            // skipped.
            if (TextUtils.equals("0", isRead)) {
                // Each request gets its own MsgComCallback; the local is_read values are not
                // updated here.
                OkHttpUtils.get().url("https://api.songwriter.example/core/home/data/setReadById")
                        .addParams("id", id)
                        .build()
                        .execute(new MsgComCallback(this));
            }
        }
    }

    /**
     * Type "2" opens the sender's personal page, "4" does nothing, and every other type loads the
     * song by id. A null type would throw in the string switch.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index messageList directly, as the adapter was built over that same list.
        MsgInfo msgInfo = messageList.get(position);

        String type = msgInfo.b();
        String songId = msgInfo.d();
        String userId = msgInfo.c();

        switch (type) {
            case "2":
                PageJumper.openPersonalCenterById(activity, userId);
                break;
            case "4":
                break;
            default:
                // Every type other than "2" and "4", including 0 like, 1 comment, 3 reply and any
                // unknown value, is treated as song-related.
                requestSongById(songId);
                break;
        }
    }

    /**
     * The response is handled by MsgComSongCallback, which opens the play page when a code is
     * returned.
     */
    private void requestSongById(String id) {
        // The request runs asynchronously, so this method returns at once.
        OkHttpUtils.get().url("https://api.songwriter.example/core/home/data/getSongById")
                .addParams("id", id)
                .build()
                .execute(new MsgComSongCallback(this));
    }

}
