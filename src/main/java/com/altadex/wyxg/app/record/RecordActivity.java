/*
 * Screen where a user sings a song over its accompaniment. onCreate reads AudioParams from the
 * intent, builds one TextView per lyric line held by MusicSession, and downloads the accompaniment
 * with OkHttp. The download is saved to the cache and converted to PCM. The start button then
 * steps through a countdown, recording, mixing into mix.mp3, and upload, driven by the isRecording
 * and isRecordFinished flags. MusicPlayer singleton callbacks are re-posted through the shared
 * Handler to small runnables that update the UI. The listeners registered in initPlayer are
 * removed again in onDestroy.
 */
package com.altadex.wyxg.app.record;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.app.zy.LyricTimeParser;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.ToastUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.ui.XGSeekBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class RecordActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener,
        PlayerCallback, PercentListener,
        RecordStateListener,
        LoadingDialog.LoadingListener,
        MusicPlayer.PauseListener,
        MusicPlayer.ProgressListener,
        MusicPlayer.PreparedListener {

    /**
     * Filled by RecordActivity$$ViewBinder when ButterKnife.bind runs and set to null on unbind.
     */
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_audition_lyric)
    LinearLayout llAuditionLyric;
    @Bind(R.id.sll_audition)
    ScrollView sllAudition;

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

    /**
     * Read from the "PARAM_INFO" extra; populateLyrics and downloadAccompaniment dereference it,
     * so that extra must be present.
     */
    AudioParams params;

    /**
     * Set in populateLyrics to 0.98 divided by the line count, e.g. 49 lines give 0.02; stays 0
     * when there are no lines.
     */
    private float lyricStep;
    /**
     * True from a touch or a user drag on the seek bar until onStopTrackingTouch applies the new
     * position.
     */
    private boolean isSeeking;
    /**
     * Serializable so it can travel as an intent extra. When hasDirectUrl is true, directUrl is
     * downloaded and timeStamps drive lyric timing; otherwise the comma-separated lyricLines count
     * drives proportional timing.
     */
    public static class AudioParams implements Serializable{
        public String songId;
        public boolean hasDirectUrl;
        public String title;
        public String lyricLines;
        public String extraInfo;
        public String fileName;
        public String timeStamps;
        public String directUrl;
    }

    /**
     * Holds only the lyric lines, not the blank spacer view added before them, so index i matches
     * line i.
     */
    ArrayList<TextView> lyricViews = new ArrayList<>();
    /**
     * Set to -1 when the mix is played from the start, before any line is reached.
     */
    int currentLyricIndex;

    private String songId = "";
    private LoadingDialog loadingDialog;
    /**
     * True from the tap that starts the countdown until the next tap stops recording; onDestroy
     * also checks it to stop AudioPlayer2.
     */
    boolean isRecording = false;
    /**
     * Once true, the start button uploads instead of recording again.
     */
    private boolean isRecordFinished = false;
    /**
     * Set by saveStreamToFile; the two PCM paths are derived from it there.
     */
    String recordedPath = "";
    String pcmPath = "";
    String recordPcmPath = "";

    private File outputFile = null;

    /**
     * Assigned only in startMixing, so playing and uploading the mix rely on recording having
     * finished.
     */
    String mixFilePath;

    String activityId = "";
    /**
     * Runnables posted here touch views; onDestroy removes every pending one.
     */
    Handler handler = new Handler();
    /**
     * Seconds left of the 3-2-1 countdown; RecordCountdownRunnable counts it down.
     */
    int pendingCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before populateLyrics and initPlayer, which write to the
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Keeps the screen on for the whole recording session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        if(getIntent() != null && getIntent().hasExtra("PARAM_INFO")){
            params = (AudioParams) getIntent().getSerializableExtra("PARAM_INFO");
            songId = params.songId;
            activityId = getIntent().getStringExtra("activity_id");
        }
        populateLyrics();
        initPlayer();
        downloadAccompaniment(songId);
    }

    /**
     * The play-record button stays hidden until showPlayButton reveals it. This activity registers
     * for four MusicPlayer callback kinds, and onDestroy removes each one.
     */
    private void initPlayer(){
        ivPlayRecord.setVisibility(View.GONE);
        loadingDialog = LoadingDialog.newInstance(1, "戴耳机演唱效果更棒呢！");
        loadingDialog.setListener(this);
        sbAudition.setOnSeekBarChangeListener(this);
        sbAudition.setThumbResId(R.drawable.progress_record);

        MusicPlayer.getInstance().addCompletionListener(this);
        MusicPlayer.getInstance().addPauseListener(this);
        MusicPlayer.getInstance().addProgressListener(this);
        MusicPlayer.getInstance().addPreparedListener(this);
        showLoadingDialog();
    }

    private boolean isDestroyed;
    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so showLoadingDialog stops adding the dialog from this point
        // on.
        isDestroyed = true;
        super.onDestroy();
        MusicPlayer.getInstance().stop();
        // Drops the countdown and any pending UI runnables so none run after destruction.
        handler.removeCallbacksAndMessages(null);
        if(isRecording){
            isRecording = false;
            AudioPlayer2.getInstance().stopPlayback();
        }
        MusicPlayer.getInstance().removeCompletionListener(this);
        MusicPlayer.getInstance().removePauseListener(this);
        MusicPlayer.getInstance().removeProgressListener(this);
        MusicPlayer.getInstance().removePreparedListener(this);
    }

    /**
     * Runs after recording stops. It swaps the start icon and sets isRecordFinished, so the next
     * tap uploads. MixAudioRunnable then mixes on a new thread into mix.mp3 in the cache dir.
     */
    public void startMixing(){
        ivStart.setImageResource(R.drawable.record_finish);
        isRecordFinished = true;

        mixFilePath = new File(FileUtils.getCacheDir2(), "mix.mp3").getPath();
        new Thread(new MixAudioRunnable(this)).start();
    }

    @OnClick({R.id.title_back, R.id.iv_play_record, R.id.iv_start})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.iv_play_record:
                // Pauses if playing. Otherwise it resumes when a position has been reached, or
                // loads the mix from the start and resets the lyric index.
                if(MusicPlayer.getInstance().isPlaying()){
                    MusicPlayer.getInstance().pause();
                    ivPlayRecord.setImageResource(R.drawable.record_play);
                }else {
                    if(MusicPlayer.getInstance().getPosition()>0){
                        MusicPlayer.getInstance().start();
                    }else {
                        MusicPlayer.getInstance().playUrl(mixFilePath);
                        currentLyricIndex = -1;
                    }
                }
                break;
            case R.id.iv_start:
                // Taps that ClickThrottle reports as rapid are ignored entirely.
                if(!ClickThrottle.isRapidClick()){
                    // Three-state button: recording → stop and start mixing; finished → upload;
                    // otherwise → start the countdown.
                    if(isRecording){
                        showLoadingDialog();
                        isRecording = false;
                        stopRecording();
                        startMixing();
                    }else if(isRecordFinished){
                        uploadRecording();
                    }else {
                        isRecording = true;
                        delayStartRecording();
                    }
                }
                break;
        }

    }

    /**
     * Pauses playback, then posts the mix as multipart field "mFile" under the name songId +
     * ".mp3"; UploadMp3Callback handles the response.
     */
    private void uploadRecording(){
        MusicPlayer.getInstance().pause();
        File file = new File(mixFilePath);
        String url = "https://api.songwriter.example/core/home/index/upload_song";
        OkHttpUtils.post()
                .url(url)
                .addFile("mFile", songId + ".mp3", file)
                .build()
                .execute(new UploadMp3Callback(this));
    }

    /**
     * The same instance is used for every post, so handler callbacks can find and remove it.
     */
    Runnable startRecordingTask = new RecordCountdownRunnable(this);

    private void delayStartRecording(){
        // The start button stays unclickable through the countdown; EnableStartButtonRunnable,
        // posted a second after onRecordStarted, enables it again.
        ivStart.setClickable(false);
        handler.postDelayed(startRecordingTask, 200);
    }

    @Override
    public void onRecordingPaused() {

    }

    final void stopRecording(){
        // Stops both the accompaniment and AudioPlayer2.
        MusicPlayer.getInstance().stop();
        AudioPlayer2.getInstance().stopPlayback();
    }

    @Override
    public void onReset() {
        handler.post(new ResetAndNextRunnable(this));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRecordStopped() {

    }

    /**
     * A blank spacer with 40dp top padding comes first, then each lyric line at 17dp with 40dp
     * bottom padding. Earlier views are removed first, so calling this again does not duplicate
     * lines.
     */
    private void populateLyrics(){
        tv_title.setText(params.title);
        llAuditionLyric.removeAllViews();
        TextView tvEmpty = new TextView(this);
        tvEmpty.setText("");
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvEmpty.setTextColor(getResources().getColor(R.color.theme_color_dark));
        tvEmpty.setPadding(0, DensityUtils.dpToPx(40), 0, 0);
        tvEmpty.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        llAuditionLyric.addView(tvEmpty);
        lyricViews = new ArrayList<>();
        for(String line : MusicSession.getInstance().lines){
            TextView tvLine = new TextView(this);
            tvLine.setText(line);
            tvLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tvLine.setTextColor(getResources().getColor(R.color.font_light_gray));
            tvLine.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tvLine.setPadding(0, 0, 0, DensityUtils.dpToPx(40));
            lyricViews.add(tvLine);
            llAuditionLyric.addView(tvLine);
        }
        // Guards against dividing by zero when MusicSession holds no lines.
        if(MusicSession.getInstance().lines.size() != 0){
            lyricStep = 0.98f / MusicSession.getInstance().lines.size();
        }
    }

    @Override
    public void onRecordStarted() {
        handler.postDelayed(new EnableStartButtonRunnable(this), 1000);
    }

    @Override
    public void onProgress(int times, long percent) {

    }

    @Override
    public void onPercent(int percent) {

    }

    @Override
    public void onLyricsReady() {
        handler.post(new ResetRecordRunnable(this));
    }

    @Override
    public void onError() {

    }

    /**
     * Uses the songId-based URL unless hasDirectUrl is set. DownloadMp3Callback receives the
     * response along with songId.
     */
    private void downloadAccompaniment(String songId) {
        String url = "https://api.songwriter.example/music/accmp3/" + songId + ".mp3";
        if (params.hasDirectUrl) {
            url = params.directUrl;
        }
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new DownloadMp3Callback(this, songId));
    }

    /**
     * Copies the stream in 1024-byte chunks into a cache file. For "123.mp3", pcmPath becomes
     * "123.pcm" and recordPcmPath "123record.pcm". On an IOException it returns outputFile as far
     * as it was set.
     */
    public File saveStreamToFile(String fileName, InputStream inputStream){
        OutputStream os = null;
        try{
            outputFile = new File(FileUtils.getCacheDir2(), fileName);
            os = new FileOutputStream(outputFile);
            int len = -1;
            byte[] buf = new byte[1024];
            while((len=inputStream.read(buf))!= -1)
            {
                os.write(buf,0,len);
                os.flush();
            }
            recordedPath = outputFile.getPath();
            pcmPath = recordedPath.replace(".mp3", ".pcm");
            recordPcmPath = recordedPath.replace(".mp3", "record.pcm");
            // Runs only if the whole stream was copied; an IOException shows the same toast as a
            // failed download.
            convertToPcm();
        }catch (IOException e){
            LogUtils.logInfo("SD写入失败！");
            ToastUtils.showToast(R.string.no_network_tips);
            e.printStackTrace();
        }finally {
            // The stream is closed in finally, whether or not the copy succeeded.
            if(os != null)
            {
                try
                {
                    os.close();
                }catch (IOException e){
                    e.printStackTrace();
                    LogUtils.logInfo("SD写入流关闭失败！");
                }
            }

        }
        return outputFile;
    }

    private void convertToPcm(){
        // This activity is passed as the listener for the conversion.
        AudioFileManager.getInstance().convert(recordedPath, pcmPath, 0, 20, this);
    }

    public void showLoadingDialog() {
        // Adds the dialog only when it is not already added, visible or being removed, and the
        // activity is alive. commitAllowingStateLoss lets this run after state has been saved.
        if (loadingDialog != null && !loadingDialog.isAdded() && !loadingDialog.isVisible() && !loadingDialog.isRemoving() && !isDestroyed) {
            getSupportFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(loadingDialog, "loadingDialog").commitAllowingStateLoss();
        }
    }

    public void dismissLoadingDialog() {
        // Leaves the dialog shown and only makes it cancellable by touch, and only while it is
        // added and resumed.
        if (loadingDialog != null && loadingDialog.isAdded() && loadingDialog.isResumed()) {
            loadingDialog.setCancelOnTouch(true);
        }
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only moves made by the user set the flag; programmatic progress updates leave it, and
        // only onStopTrackingTouch clears it.
        if (fromUser) {
            this.isSeeking = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
        // Playback stays paused while the thumb is dragged.
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar's progress is passed to setPosition unchanged before playback resumes.
        if(isSeeking){
            isSeeking = false;
            MusicPlayer.getInstance().setPosition(seekBar.getProgress());
            MusicPlayer.getInstance().start();
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion handling is deferred to the handler rather than run inside the callback.
        PlaybackCompleteRunnable playbackCompleteRunnable = new PlaybackCompleteRunnable(this);
        handler.post(playbackCompleteRunnable);
    }

    @Override
    public void onPause2() {
        handler.post(new PlayIconResetRunnable(this));
    }

    @Override
    public void onPrepared2(MediaPlayer mp) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onProgress(int position, int duration) {
        // Each progress tick posts a new updater that carries that tick's position and duration.
        PlaybackProgressUpdater progressUpdater = new PlaybackProgressUpdater(this, position, duration);
        handler.post(progressUpdater);
    }

    /**
     * In timestamp mode it scans from the last stamp down and returns the first index whose stamp
     * is strictly below position. With stamps [0,5000,9000], position 6000 gives 1, and position 0
     * gives -1. Otherwise ratio = position/duration, and at most 0.01 gives -1. Above that, index
     * = ratio × lineCount / levelRatio; e.g. 30000 of 60000 with 10 lines gives (int)(5 /
     * levelRatio). The result is not clamped to the line count.
     */
    final int findLyricIndex(int position, int duration){
      int resultIndex = -1;
        if(params.hasDirectUrl){
            int[] stampsTime = LyricTimeParser.parseTimes(params.timeStamps);
            for (int i=stampsTime.length - 1; i>=0; i--){
                if(position > stampsTime[i]){
                    resultIndex = i;
                    break;
                }

                if(position < stampsTime[0]){
                }
            }
        }else {
            int length = params.lyricLines.split(",").length;
            if(position >= 0 && duration > 0 && length > 0){
                float levelRatio = UrlUtils.getLevelRatio(length);
                float ratio = position * 1f / duration;
                if(ratio <= 0.01f){
                    resultIndex = -1;
                }else {
                    resultIndex = (int) (ratio / (levelRatio / length));
                }
            }
        }
        return resultIndex;
    }

    /**
     * Colours the given line with the theme colour and scrolls so it sits at the top of the view.
     * Every other line turns light grey. A null argument just greys every line.
     */
    public void highlightLyric(TextView tvLyric){
        if(tvLyric != null && this != null){
            try{
                tvLyric.setTextColor(getResources().getColor(R.color.theme_color_dark));
                if(sllAudition != null){
                    sllAudition.smoothScrollTo(0, (int) tvLyric.getY());
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        for(TextView tv : lyricViews){
            if(tv != null && tv != tvLyric && this != null){
                try{
                    tv.setTextColor(getResources().getColor(R.color.font_light_gray));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses plain Color.GRAY, not the font_light_gray resource used by highlightLyric.
     */
    public void resetLyricColors(){
        for(TextView tv : lyricViews){
            if(tv != null && this != null){
                try{
                    tv.setTextColor(Color.GRAY);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLyricStarted(int duration) {

    }

    @Override
    public void onFinished() {

    }

    /**
     * Reveals the play button over two seconds. tvNow slides 60 pixels right, the button fades and
     * scales from 0 to full size, and the seek bar shrinks horizontally to 80%.
     * ProgressThumbAnimatorListener is attached to the slide animator after the set has started.
     */
    final void showPlayButton(){
        ivPlayRecord.setVisibility(View.VISIBLE);
        ivPlayRecord.setImageResource(R.drawable.record_play);
        ObjectAnimator anim = ObjectAnimator.ofFloat(tvNow, "translationX", 0, 60);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(ivPlayRecord, "alpha", 0, 1);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(ivPlayRecord, "scaleX", 0, 1);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(ivPlayRecord, "scaleY", 0, 1);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(sbAudition, "scaleX", 1, 0.8f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim).with(anim2).with(anim3).with(anim4).with(anim5);
        animSet.setDuration(2000).start();
        anim.addListener(new ProgressThumbAnimatorListener(this));
    }


}
