/*
 * Plays back a finished mix and shows its lyrics as one TextView per comma-separated line, with
 * controls to replay, go back or upload the mix. Intent extras supply the lyric text, title, mix
 * path, song code and activity id, and the mix path is also stored in MusicSession.subtitle so
 * that a replay from position 0 can find it. Shared MusicPlayer callbacks are registered in
 * onCreate, re-posted to uiHandler as tasks, and removed in onDestroy. computeLineIndex maps
 * progress to a lyric line, highlightLine colors and scrolls to one line, and resetLineColors
 * grays them all.
 */
package com.altadex.wyxg.app.record;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.ui.XGSeekBar;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class RecordAuditionActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MusicPlayer.PauseListener, MusicPlayer.ProgressListener, MusicPlayer.PreparedListener {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.tv_record_audition_name)
    TextView tvRecordAuditionName;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.ll_audition_lyric)
    LinearLayout llAuditionLyric;
    @Bind(R.id.sll_audition)
    ScrollView sllAudition;
    @Bind(R.id.iv_play_record)
    ImageView ivPlayRecord;
    @Bind(R.id.tv_now)
    TextView tvNow;
    @Bind(R.id.sb_audition)
    XGSeekBar sbAudition;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.btn_record_audition_publish)
    Button btnRecordAuditionPublish;

    private Handler uiHandler = new Handler();
    ArrayList<TextView> lyricViews = new ArrayList<>();

    private String pendingTitle = "";
    String songCode = "";
    String songTitle = "";
    String musicUrl = "";
    String shareUrl = "";
    private String mixPath;
    private String lyricContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_finish);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        // A missing extra sets its field to null, replacing the empty-string default.
        if (intent != null) {
            lyricContent = intent.getStringExtra("content");
            shareUrl = intent.getStringExtra("shareUrl");
            musicUrl = intent.getStringExtra("musicUrl");
            songTitle = intent.getStringExtra("songTitle");
            mixPath = intent.getStringExtra("mixpath");
            songCode = intent.getStringExtra("code");
            activityId = intent.getStringExtra("activity_id");
        }

        // Playback starts at once only when a mix path was passed; a currentLine of -1 means no
        // line is highlighted yet.
        if (!TextUtils.isEmpty(mixPath)) {
            MusicPlayer.getInstance().playUrl(mixPath);
            MusicSession.getInstance().subtitle = mixPath;
            currentLine = -1;
        }

        initLyricViews();
        registerPlayerListeners();
    }

    /**
     * The same four listeners are removed in onDestroy, since the singleton would otherwise keep
     * calling into a destroyed activity.
     */
    private void registerPlayerListeners() {
        MusicPlayer.getInstance().addCompletionListener(this);
        MusicPlayer.getInstance().addPauseListener(this);
        MusicPlayer.getInstance().addProgressListener(this);
        MusicPlayer.getInstance().addPreparedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayer.getInstance().removeCompletionListener(this);
        MusicPlayer.getInstance().removePauseListener(this);
        MusicPlayer.getInstance().removeProgressListener(this);
        MusicPlayer.getInstance().removePreparedListener(this);
    }

    @OnClick({R.id.title_back, R.id.iv_play_record, R.id.tv_next, R.id.btn_record_audition_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Stopping first keeps the mix from playing on after the user leaves this screen.
                MusicPlayer.getInstance().stop();
                onBackPressed();
                break;
            case R.id.iv_play_record:
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause();
                    ivPlayRecord.setImageResource(R.drawable.iv_audition_play);
                } else {
                    ivPlayRecord.setImageResource(R.drawable.iv_audition_pause);
                    // A position above 0 means a paused mix, which resumes. At 0, the path saved
                    // in MusicSession.subtitle is played anew and the line index is reset.
                    if (MusicPlayer.getInstance().getPosition() > 0) {
                        MusicPlayer.getInstance().start();
                    } else {
                        MusicPlayer.getInstance().playUrl(MusicSession.getInstance().subtitle);
                        currentLine = -1;
                    }
                }
                break;
            case R.id.btn_record_audition_publish:
                uploadSong();
                break;
        }
    }

    private void uploadSong() {
        // Playback is paused, then the mix file is posted as the mFile part, named after the song
        // code.
        MusicPlayer.getInstance().pause();

        File file = new File(mixPath);
        OkHttpUtils.post()//
                .url("https://api.musicapp.example/core/home/index/upload_song")//
                .addFile("mFile", songCode + ".mp3", file)//
                .build()//
                .execute(new UploadMp3Callback2(this));
    }

    private void initLyricViews() {
        tvRecordAuditionName.setText(songTitle);
        // Clearing first means a repeat call does not duplicate the header and lines.
        llAuditionLyric.removeAllViews();

        // The header shows the song title, with 96 dp of padding above and 66 dp below; each lyric
        // line below it has 40 dp of bottom padding.
        TextView tv = new TextView(this);
        tv.setText(songTitle);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        tv.setTextColor(getResources().getColor(R.color.theme_color_dark));
        tv.setPadding(0, DensityUtils.dpToPx(96), 0, DensityUtils.dpToPx(66));
        tv.setGravity(Gravity.CENTER);
        llAuditionLyric.addView(tv);

        // A fresh list keeps highlightLine and resetLineColors working on just the views added
        // here.
        lyricViews = new ArrayList<>();
        String lyric = lyricContent;
        // Lines are split on commas, so "a,b,c" gives three TextViews. A string made only of
        // commas splits into an empty array, which the length check below handles.
        String[] list = lyric.split(",");
        for (String content : list) {
            TextView tvLyric = new TextView(this);
            tvLyric.setText(content);
            tvLyric.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvLyric.setTextColor(0xFF808080);
            tvLyric.setGravity(Gravity.CENTER);
            tvLyric.setPadding(0, 0, 0, DensityUtils.dpToPx(40));

            lyricViews.add(tvLyric);
            llAuditionLyric.addView(tvLyric);
        }

        // Each line gets an equal share of 0.98, so three lines get about 0.327 each.
        if (list.length != 0)
            lineWeight = 0.98f / list.length;
    }

    @Override
    public void onPause2() {
        uiHandler.post(new AuditionPlayIconTask(this));
    }

    @Override
    public void onPrepared2(MediaPlayer mp) {
        // Posts an ApiException event on the default EventBus once the mix is prepared.
        EventBus.getDefault().post(new ApiException("EVENT_TYPE_DISMISS_PROGRESS"));
    }

    @Override
    public void onProgress(int progress, int duration) {
        uiHandler.post(new AuditionProgressTask(this, progress, duration));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        uiHandler.post(new AuditionResetTask(this));
    }

    int currentLine;
    private float lineWeight;
    String activityId;

    /**
     * Returns -1 for negative progress, a non-positive duration, no lines in MusicSession.lines
     * (not lyricViews), or the first 1% of playback. Otherwise it divides the progress ratio by
     * ratio / lineCount. For example, if getLevelRatio returned 1.0 for 10 lines, 5000 ms of 10000
     * ms gives 0.5 / 0.1 = 5.
     */
    final int computeLineIndex(int progress, int duration) {
        int lineIndex = -1;
        int lineCount = MusicSession.getInstance().lines.size();
        if (progress >= 0 && duration > 0 && lineCount > 0) {
            float ratio = UrlUtils.getLevelRatio(lineCount);
            float progressRatio = progress * 1.0f / duration;
            if (progressRatio <= 0.01f){
                lineIndex = -1;
            } else {
                float lineDuration = ratio / lineCount;
                lineIndex = (int) (progressRatio / lineDuration);
            }
        }

        return lineIndex;
    }

    /**
     * Colors the given line with the theme color and scrolls the ScrollView to its Y position,
     * then sets every other line to light gray. A null view only grays all the lines.
     */
    public void highlightLine(TextView lyricView) {
        if (lyricView != null && this != null) {
            try {
                lyricView.setTextColor(getResources().getColor(R.color.theme_color_dark));
                if (sllAudition != null) {
                    sllAudition.smoothScrollTo(0, (int) lyricView.getY());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (TextView item : lyricViews) {
            if (item != null && item != lyricView && this != null) {
                try {
                    item.setTextColor(getResources().getColor(R.color.font_light_gray));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets every lyric line to Color.GRAY, leaving no line highlighted.
     */
    public void resetLineColors() {
        for (TextView item : lyricViews) {
            if (item != null && this != null) {
                try {
                    item.setTextColor(Color.GRAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
