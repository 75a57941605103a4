/*
 * Runs a sing-along recording screen: it downloads an accompaniment for the song passed in the
 * intent and shows its lyrics, then lets the user start a take after a countdown, stop it and hand
 * the paths to MixRecordActivity, or upload it. Playback goes through the shared MusicPlayer
 * singleton, whose four callbacks are registered in initPlayer and removed in onDestroy; each
 * callback posts a task to uiHandler. The record button is a small state machine over recording
 * and recordFinished. onCreate must fill songParam and pcmPath before init, initPlayer and
 * loadAccompaniment read them.
 */
package com.altadex.wyxg.app.record;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.ui.LyricScrollView;
import com.altadex.wyxg.utils.ui.XGSeekBar;
import com.altadex.wyxg.xgaudioplayer.WaveToMp3Util;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class RecordActivity2 extends BaseActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, PlayerCallback, LoadingDialog.LoadingListener, MusicPlayer.PauseListener, MusicPlayer.ProgressListener, MusicPlayer.PreparedListener {
    /**
     * Serializable so it can travel as the PARAM_INFO intent extra. When timed is set, audioUrl
     * and timeNodes are used; otherwise the accompaniment URL is built from the song id.
     */
    public static class SongParam implements Serializable {
        public String songId;
        public String title;
        public String lyric;
        public boolean timed;
        public String artistName;
        public String coverUrl;
        public String audioUrl;
        public String timeNodes;
        public String shareTitle;
        public String bgLyricsUrl, duration;
    }

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_now)
    TextView tvNow;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.iv_play_record)
    ImageView ivPlayRecord;
    @Bind(R.id.sb_audition)
    XGSeekBar sbAudition;
    @Bind(R.id.iv_start)
    ImageView ivStart;
    @Bind(R.id.lyrics_view)
    LyricScrollView lyricScrollView;
    ArrayList<TextView> lyricViews = new ArrayList<>();
    private String songId="";
    SongParam songParam;
    /**
     * Set as soon as the countdown is requested, not when capture begins, so the next accepted tap
     * on the record button takes the stop branch.
     */
    boolean recording = false;
    private boolean recordFinished = false;
    private String pendingTitle = "";
    private File tempFile = null;
    String activityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().hasExtra("PARAM_INFO")) {
            songParam = (SongParam) getIntent().getSerializableExtra("PARAM_INFO");
            songId = songParam.songId;
            activityId = getIntent().getStringExtra("activity_id");
        }

        // A random UUID name keeps each session's capture file distinct within the cache
        // directory.
        File file = new File(getCacheDir(),
                UUID.randomUUID().toString() + ".pcm");
        pcmPath = file.getAbsolutePath();

        init();

        initPlayer();
        loadAccompaniment(songId);
    }

    private void initPlayer() {
        ivPlayRecord.setVisibility(View.GONE);

        // Created only here; showLoadingDialog and dismissLoadingDialog do nothing while it is
        // null.
        loadingDialog = LoadingDialog.newInstance(1, "戴耳机演唱效果更棒呢！");
        loadingDialog.setListener(this);

        sbAudition.setOnSeekBarChangeListener(this);
        sbAudition.setThumbResId(R.drawable.progress_record);

        // Listeners on the singleton outlive this activity unless they are removed, which
        // onDestroy does for all four.
        MusicPlayer.getInstance().addCompletionListener(this);
        MusicPlayer.getInstance().addPauseListener(this);
        MusicPlayer.getInstance().addProgressListener(this);
        MusicPlayer.getInstance().addPreparedListener(this);

        showLoadingDialog();
    }

    private boolean destroyed;

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so a later showLoadingDialog call commits no fragment
        // transaction on a destroyed activity.
        destroyed = true;

        super.onDestroy();

        MusicPlayer.getInstance().stop();
        // Drops pending progress, icon and countdown tasks so none of them touch views after
        // destruction.
        uiHandler.removeCallbacksAndMessages(null);
        // Only a take still in progress needs WaveToMp3Util stopped here; a finished take was
        // already stopped in stopRecording.
        if (recording) {
            recording = false;
            WaveToMp3Util.stopRecording();
        }

        MusicPlayer.getInstance().removeCompletionListener(this);
        MusicPlayer.getInstance().removePauseListener(this);
        MusicPlayer.getInstance().removeProgressListener(this);
        MusicPlayer.getInstance().removePreparedListener(this);
    }

    private void init() {
        tv_title.setText(songParam.title);

        lyricScrollView.setLyric(songParam.lyric);
        if (songParam.timed) {
            lyricScrollView.setTimeNode(songParam.timeNodes);
        }
    }

    private void loadAccompaniment(String songId) {
        String url;
        // The download is saved in the cache directory under a random .mp3 name.
        if (songParam.timed) {
            url = songParam.audioUrl;
        } else {
            url = "https://api.musicapp.example/music/accmp3/" + songId + ".mp3";
        }
        OkHttpUtils.get().url(url).build().execute(new DownloadRecordFileCallback(this, getCacheDir().getAbsolutePath(),
                UUID.randomUUID().toString() + ".mp3"));
    }

    // region Loading Dialog
    public void showLoadingDialog() {
        // These guards keep the same fragment from being added twice, added while it is being
        // removed, or added after destroy.
        if (loadingDialog == null) return;
        if (loadingDialog.isAdded()) return;
        if (loadingDialog.isVisible()) return;
        if (loadingDialog.isRemoving()) return;
        if (destroyed) return;

        // commitAllowingStateLoss lets both transactions run even after the activity state has
        // been saved, but they may be lost on restore.
        getSupportFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().add(loadingDialog, "loadingDialog").commitAllowingStateLoss();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog == null) return;
        if (!loadingDialog.isAdded()) return;
        // Only a dialog that is attached and resumed is touched, and it is made cancelable on
        // touch rather than removed.
        if (!loadingDialog.isResumed()) return;

        loadingDialog.setCancelOnTouch(true);
    }

    private LoadingDialog loadingDialog;
    // endregion

    // region Seek
    private boolean seekDragging;

    /**
     * Passes vocalPath as the accompaniment and recordFilePath as the take, then finishes so this
     * screen does not stay beneath the mixer.
     */
    public void openMixRecord() {
        Intent intent = new Intent(activity, MixRecordActivity.class);
        MixRecordActivity.MixParam mixParam = new MixRecordActivity.MixParam();
        mixParam.accFilePath = vocalPath;
        mixParam.recordFilePath = recordFilePath;
        mixParam.code = songId;
        mixParam.activityId = activityId;
        mixParam.title = songParam.title;
        mixParam.lyrics = songParam.lyric;
        intent.putExtra("MIX_PARAM", mixParam);
        activity.startActivity(intent);
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Set by a change from the user and cleared only by onStopTrackingTouch, so programmatic
        // updates during a drag do not drop the seek.
        if (b) {
            seekDragging = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pausing when a drag starts keeps playback from moving under the thumb;
        // onStopTrackingTouch then seeks to where the thumb was dropped and resumes.
        seekDragging = true;
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Skips the seek when no drag was registered, so a release without a matching start does
        // not jump playback.
        if (seekDragging) {
            seekDragging = false;
            MusicPlayer.getInstance().setPosition(seekBar.getProgress());
            MusicPlayer.getInstance().start();
        }
    }
    // endregion

    @OnClick({R.id.title_back, R.id.iv_play_record, R.id.iv_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.iv_play_record:
                // Pauses playback, or resumes from the current position, or plays the take from
                // the start together with the lyric scroll when the position is 0.
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause();
                    ivPlayRecord.setImageResource(R.drawable.record_play);
                } else {
                    if (MusicPlayer.getInstance().getPosition() > 0) {
                        MusicPlayer.getInstance().start();
                    } else {
                        MusicPlayer.getInstance().playUrl(recordFilePath);
                        lyricScrollView.startScroll();
                    }
                }
                break;
            case R.id.iv_start:
                // Taps that ClickThrottle reports as too quick are ignored, so a double tap cannot
                // start and stop in one go.
                if (ClickThrottle.isRapidClick()) return;

                // Checked in order: a running take is stopped and handed to the mixer, a finished
                // take is uploaded, and otherwise a new take begins after the countdown.
                if (recording) {
                    // 中断录音
                    showLoadingDialog();
                    recording = false;
                    stopRecording();

                    openMixRecord();
                } else if (recordFinished) {
                    uploadSong();
                } else {
                    recording = true;

                    // 倒计时
                    startCountdown();
                }
                break;
        }
    }

    private void uploadSong() {
        // Playback is paused, then the take file is sent as the mFile part, named after the song
        // id.
        MusicPlayer.getInstance().pause();

        File file = new File(recordFilePath);
        OkHttpUtils.post()//
                .url("https://api.musicapp.example/core/home/index/upload_song")//
                .addFile("mFile", songId + ".mp3", file)//
                .build()//
                .execute(new Record2UploadMp3Callback(this));
    }

    /**
     * Created on the main thread while the activity is constructed, so the tasks posted to it run
     * there.
     */
    Handler uiHandler = new Handler();

    int delaySeconds = 3;
    Runnable startRecordTask = new Record2CountdownRunnable(this);

    private void startCountdown() {
        // The button stays unclickable during the countdown, which begins when startRecordTask is
        // posted with a 200 ms delay.
        ivStart.setClickable(false);

        uiHandler.postDelayed(startRecordTask, 200);
    }

    final void stopRecording() {
        // The player is stopped before the recorder so the accompaniment does not keep playing
        // after capture ends.
        MusicPlayer.getInstance().stop();
        WaveToMp3Util.stopRecording();
        // The take just written is the one played back, mixed and uploaded.
        recordFilePath = pcmPath;
        recordFinished = true;
    }

    String vocalPath, pcmPath;
    private String recordFilePath;

    // region Player Callback
    @Override
    public void onRecordStarted() {

    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onProgress(int progress, long millis) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onRecordStopped() {

    }
    // endregion

    @Override
    public void onCompletion(MediaPlayer mp) {
        // MusicPlayer callbacks are re-posted to uiHandler so their tasks update views on the main
        // thread.
        uiHandler.post(new Record2PlaybackCompleteRunnable(this));
    }

    @Override
    public void onPause2() {
        uiHandler.post(new PlayIconTask(this));
    }

    @Override
    public void onPrepared2(MediaPlayer mp) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback pauses whenever the screen leaves the foreground.
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onProgress(int positionMs, int durationMs) {
        // Each progress tick posts a new task carrying the position and duration in milliseconds.
        uiHandler.post(new ProgressUpdateTask(this, positionMs, durationMs));
    }
}
