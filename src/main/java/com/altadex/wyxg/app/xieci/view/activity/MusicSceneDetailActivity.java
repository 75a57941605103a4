/*
 * Shows one post and its comments in a single list, and lets the user write a comment or a reply.
 * onCreate copies the post's fields from the launching intent into postDetails, sets up the title
 * bar and list, then fetches that post's comments through a separate callback object. The adapter
 * calls onReply when a reply is chosen; that stores the target and focuses the input. A mostly
 * vertical drag while the input has focus undoes that state. Sending passes through a login check
 * before the send task runs.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.adapter.MSDetailAdapter;
import com.altadex.wyxg.app.xieci.engine.entity.MSCommentDetail;
import com.altadex.wyxg.app.xieci.engine.entity.PostDetails;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpActivity;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicSceneDetailActivity extends BaseMvpActivity implements MSDetailAdapter.CommentCallback {


    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.rlv_music_scene_detail)
    RecyclerView rlvMSDetail;
    @Bind(R.id.play_comment_content)
    EditText etComment;
    @Bind(R.id.play_send_comment)
    Button btnSend;
    @Bind(R.id.ll_send_comment)
    LinearLayout ll_send_com;

    MSDetailAdapter adapter;
    PostDetails postDetails = new PostDetails();
    List<MSCommentDetail> comments = new ArrayList<>();
    LinearLayoutManager layoutManager;
    Handler handler = new Handler();
    boolean ready;
    String draft = "";
    String replyTarget = "";
    int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra is read as a string, so a missing extra leaves its field null. Only the id
        // is later sent to the server.
        if (getIntent() != null) {

            postDetails.user_id = getIntent().getStringExtra("user_id");
            postDetails.id = getIntent().getStringExtra("post_id");
            postDetails.phone = getIntent().getStringExtra("phone");
            postDetails.user_name = getIntent().getStringExtra("username");
            postDetails.gender = getIntent().getStringExtra("gender");
            postDetails.content = getIntent().getStringExtra("tvcontent");
            postDetails.img_url = getIntent().getStringExtra("ivcontent");
            postDetails.create_time = getIntent().getStringExtra("time");
            postDetails.comments_count = getIntent().getStringExtra("count");

        }
        // These calls use the bound view fields, so they rely on the base class's onCreate having
        // set the layout and bound the views.
        initTitleBar();
        initList();
        loadComments();
    }

    private void loadComments() {
        // The request carries only post_id. Its response goes to SceneCommentCallback, which is
        // given this activity.
        OkHttpUtils.get().url("https://service.lyrics-app.example/core/home/data/getPostComments")
                .addParams("post_id", postDetails.id)
                .build()
                .execute(new SceneCommentCallback(MusicSceneDetailActivity.this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_scene_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter or model is supplied, so the base class receives null for both.
        return null;
    }

    @Override
    protected Object getModel() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    private void initTitleBar() {
        drawerTitle.setText("详情");
        drawerLeftMenu.setImageResource(R.drawable.btn_play_back_to_xieci);
        drawerRightMenu.setVisibility(View.GONE);
    }

    private void initList() {
        adapter = new MSDetailAdapter(MusicSceneDetailActivity.this);
        layoutManager = new LinearLayoutManager(MusicSceneDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rlvMSDetail.setLayoutManager(layoutManager);
        rlvMSDetail.setAdapter(adapter);
        // The post is handed to the adapter before ready is set, so ready marks that the list has
        // its post.
        adapter.setPost(postDetails);
        ready = true;
        adapter.setCallback(this);

        rlvMSDetail.setOnScrollListener(new SceneDetailScrollListener(MusicSceneDetailActivity.this));
    }

    @OnClick({R.id.drawer_left_menu, R.id.play_comment_content, R.id.play_send_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_send_comment:
                sendComment();
                break;
            case R.id.drawer_left_menu:
                onBackPressed();
                break;
        }
    }

    private void sendComment() {
        // The send task is not run directly; it is passed to UserSession.runAfterLogin together
        // with the base class's activity reference.
        UserSession.runAfterLogin(activity, new SendCommentTask(MusicSceneDetailActivity.this));
    }

    private int lastX;
    private int lastY;

    //上下滑动时隐藏软键盘并清除回复对象
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are stored on each down and after each move that is not consumed, so
                // dx and dy measure movement since the previous event, not since the touch began.
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                int dx = lastX - x;
                int dy = lastY - y;
                // For example, last (100, 500) and now (110, 440) give dx = -10 and dy = 60. The
                // drag is more vertical than horizontal, so if the input is focused the keyboard
                // is dismissed and the reply target is cleared.
                if (Math.abs(dx) < Math.abs(dy) && etComment.isFocused()) {
                    int flag = 0;
                    etComment.clearFocus();
                    InputMethodManager im = ((InputMethodManager) getSystemService("input_method"));
                    im.hideSoftInputFromWindow(this.ll_send_com.getWindowToken(), flag);
                    etComment.setHint("评论...");
                    replyTarget = "";
                    // Returning true keeps this move from reaching the child views. Later moves
                    // pass through normally, because the input no longer has focus.
                    return true;
                }
                lastX = x;
                lastY = y;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onReply(String target) {
        this.replyTarget = target;
        etComment.setHint("回复：" + target);
        // Focus and the keyboard are requested only when the input is not already focused. The
        // hint and reply target are updated either way.
        if (!etComment.isFocused()) {
            // The input must be focusable in touch mode for requestFocus to succeed while the
            // device is in touch mode.
            etComment.setFocusableInTouchMode(true);
            etComment.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
        }
    }


}
