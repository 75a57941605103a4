/*
 * Shows the written lyrics line by line with playback controls and leads on to the recording
 * screen. onCreate reads a PlayParam from the zy_param extra, lists each lyric line as a TextView,
 * and posts the lyrics with the template to a remote service behind a loading dialog, which
 * onPrepared2 dismisses. Callbacks from the shared MusicPlayer only post runnables to uiHandler.
 * The seek bar handlers pause the player while the thumb is dragged, then seek and restart it.
 */
package com.altadex.wyxg.app.zy;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.record.RecordActivity2;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.ui.XGSeekBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ZyPlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener,
        MusicPlayer.PauseListener, MusicPlayer.ProgressListener, MusicPlayer.PreparedListener {

    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.content_container)
    LinearLayout contentContainer;
    @Bind(R.id.iv_play_audition)
    ImageView ivPlayAudition;
    @Bind(R.id.tv_play_current_time)
    TextView tvPlayCurrentTime;
    @Bind(R.id.sb_audition)
    XGSeekBar sbAudition;
    @Bind(R.id.tv_play_total_time)
    TextView tvPlayTotalTime;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.zy_record)
    ImageView record;
    /**
     * Overwritten in onCreate by the zy_param extra before initViews reads its title and lyrics.
     */
    PlayParam playParam = new PlayParam();
    /**
     * Holds one view per lyric line in screen order; renderLines rebuilds it, and highlightLine
     * and resetLineColors walk it.
     */
    ArrayList<TextView> lineViews;
    /**
     * Set while the seek bar is being dragged; onStopTrackingTouch seeks only when it is set, and
     * then clears it.
     */
    private boolean userSeeking;
    /**
     * Created on the main thread, so its Looper is the main one and posted runnables may change
     * views.
     */
    public Handler uiHandler = new Handler();
    int playbackState = -1;
    LoadingDialog loadingDialog;
    /**
     * songId is read when recording starts: its base file name becomes the song id and the whole
     * value becomes the background lyrics URL.
     */
    String songId,singerId;

    /**
     * Serializable so it can travel as an intent extra; ZyXieciActivity fills it and sends it as
     * zy_param.
     */
    public static class PlayParam implements Serializable {
        public String title, lyrics, duration, accompanimentUrl, templateId, singer, ownerId;
        /** The template's time file: the start of each line (LyricTimeParser). */
        public String lyricTimes;
        public ZyTempleteEntity.ItemsBean item;
        public boolean isEditable;
        public String description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zy_play);
        ButterKnife.bind(this);
        // Listens on the shared MusicPlayer singleton; onDestroy removes these same four listeners
        // so a destroyed activity gets no further callbacks.
        MusicPlayer.getInstance().addCompletionListener(this);
        MusicPlayer.getInstance().addPauseListener(this);
        MusicPlayer.getInstance().addProgressListener(this);
        MusicPlayer.getInstance().addPreparedListener(this);
        playParam = (ZyPlayActivity.PlayParam) getIntent().getSerializableExtra("zy_param");
        initViews();
        // Must come after initViews, which creates the loadingDialog this shows.
        loadTemplate();

    }

    private void initViews() {
        drawerTitle.setText(playParam.title);
        //显示播放按钮
        ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
        loadingDialog = LoadingDialog.newInstance(1, "努力制作中");
        //进度条初始化
        sbAudition.setOnSeekBarChangeListener(this);
        sbAudition.setThumbResId(R.drawable.progress_record);

        drawerRightMenu.setVisibility(View.VISIBLE);
        drawerRightMenu.setText("发布");

        renderLines();
    }

    /**
     * Sends title, lyrics, template id and singer as form parameters with a 60000 ms read timeout;
     * ZyPlayShareCallback handles the reply.
     */
    private void loadTemplate() {
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        OkHttpUtils.post()
                .url("https://service.songmaker.example/core/home/index/template").addParams("title", playParam.title)
                .addParams("content", playParam.lyrics)
                .addParams("id", playParam.templateId)
                .addParams("singer", playParam.singer)
                .build().readTimeOut(60000).execute(new ZyPlayShareCallback(this));
    }

    /**
     * Replaces hyphens with tildes before splitting, so "a-b,c，d" gives the lines "a~b", "c" and
     * "d". Old views are removed first so a rerun does not leave stale lines.
     */
    private void renderLines() {
        contentContainer.removeAllViews();
        lineViews = new ArrayList<>();
        String lines = playParam.lyrics.replace("-", "~");
        // one line per ASCII or full-width comma
        String[] lyrics = lines.split(",|，");
        // String.split drops trailing empty parts, so a final comma adds no line, while ",," in
        // the middle yields an empty one.
        for (String line : lyrics) {
            TextView view = new TextView(activity);
            view.setText(line);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            view.setTextColor(getResources().getColor(R.color.font_light_gray));
            view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            view.setPadding(0, 0, 0, DensityUtils.dipToPx(40));
            lineViews.add(view);
            contentContainer.addView(view);
        }
    }

    @OnClick({R.id.drawer_left_menu, R.id.iv_play_audition,R.id.drawer_right_menu,R.id.zy_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left_menu:
                onBackPressed();
                break;
            case R.id.iv_play_audition:
                // The icon shows the action of the next tap: play while paused, pause while
                // playing.
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause();
                    //将播放状态改为播放
                    ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
                } else {
                    ivPlayAudition.setImageResource(R.drawable.iv_audition_pause);
                    MusicPlayer.getInstance().start();
                }
                break;
            case R.id.zy_record:
                // Hands the preview's data to RecordActivity2 with timed set and the template's
                // line start times as timeNodes.
                RecordActivity2.SongParam songParam=new RecordActivity2.SongParam();
                songParam.timed=true;
                songParam.songId = UrlUtils.getFileBaseName(songId);
                songParam.lyric=playParam.lyrics;
                songParam.bgLyricsUrl=songId;
                songParam.artistName = playParam.singer;
                songParam.title=playParam.title;
                songParam.duration=playParam.duration;
                songParam.audioUrl=playParam.accompanimentUrl;
                songParam.timeNodes=playParam.lyricTimes;
                Intent intent=new Intent(activity, RecordActivity2.class);
                intent.putExtra("PARAM_INFO",songParam);
                activity.startActivity(intent);
                break;
            case R.id.drawer_right_menu:
                // Playback stops and the icon returns to play before ZyPlayShareRunnable goes to
                // UserSession.runAfterLogin, so the icon matches the paused player during that
                // step.
                MusicPlayer.getInstance().pause();
                ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
                UserSession.runAfterLogin(activity,new ZyPlayShareRunnable(this));

                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is a shared singleton, so it is paused here rather than left playing after
        // the screen goes to the background.
        MusicPlayer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayer.getInstance().removeCompletionListener(this);
        MusicPlayer.getInstance().removePauseListener(this);
        MusicPlayer.getInstance().removeProgressListener(this);
        MusicPlayer.getInstance().removePreparedListener(this);
    }



    /**
     * Each MusicPlayer callback only posts a runnable to uiHandler, so its view changes run on the
     * main thread whatever thread delivers the callback.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        uiHandler.post(new ZyPlayResetRunnable(this));
    }

    @Override
    public void onPause2() {
        uiHandler.post(new ZyPlayIconResetRunnable(this));
    }

    @Override
    public void onProgress(int current, int max) {
        uiHandler.post(new ZyPlayProgressRunnable(this,current,max));
    }

    /**
     * Colours the given line with the dark theme colour and scrolls to its y position, then greys
     * every other non-null line. Each colour change has its own try, so one failure does not stop
     * the rest.
     */
    public void highlightLine(TextView current) {
        try {
            current.setTextColor(getResources().getColor(R.color.theme_color_dark));
            if (scrollView != null) {
                scrollView.smoothScrollTo(0, (int) current.getY());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (TextView v : lineViews) {
            if (v != null  && v != current) {
                try {
                    v.setTextColor(getResources().getColor(R.color.font_light_gray));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPrepared2(MediaPlayer mp) {
        // Closes the dialog that loadTemplate showed, once the player reports it is prepared.
        loadingDialog.dismiss();
    }

    /**
     * Sets every line to plain gray, leaving none highlighted.
     */
    public void resetLineColors() {
        for (TextView v : lineViews) {
            try {
                v.setTextColor(Color.GRAY);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Marks a change that came from a touch; only onStopTrackingTouch clears the flag, and the
        // touch handlers below rely on it.
        if (fromUser) {
            this.userSeeking = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
        // Pauses the player while dragging so progress callbacks do not move the thumb under
        // the finger; a stopped player is released and could not resume at the new position.
        MusicPlayer.getInstance().pause();
    }

    /**
     * Seeks to the bar's raw progress, so the bar must use the same scale as setPosition. start
     * runs whether or not playback was on before the drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (userSeeking) {
            userSeeking = false;
            MusicPlayer.getInstance().setPosition(seekBar.getProgress());
            MusicPlayer.getInstance().start();

        }
    }

}
