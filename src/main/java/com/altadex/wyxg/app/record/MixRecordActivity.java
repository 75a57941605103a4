/*
 * Preview and publish screen for two audio files, accFilePath and recordFilePath. onCreate reads a
 * MixParam from the intent, fills title and lyrics, opens both files in one AudioPlayer and starts
 * playback at the current volumes. The two volume seek bars set accVolume and recordVolume, which
 * are applied live while playing and reused on each play and by the mix. Publishing shows a
 * loading dialog and hands both paths and volumes to AudioMixer, which writes outputPath; onFinish
 * then continues on a new thread, and uploadMix posts a file. Player callbacks update the play
 * icon, progress and lyrics.
 */
package com.altadex.wyxg.app.record;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.ToastUtils;
import com.altadex.wyxg.utils.ui.LyricScrollView;
import com.altadex.wyxg.utils.ui.XGSeekBar;
import com.altadex.wyxg.xgaudioplayer.AudioMixer;
import com.altadex.wyxg.xgaudioplayer.AudioPlayer;
import com.altadex.wyxg.xgaudioplayer.XGAudioMixer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

/**
 * Acts as listener for both seek bars, the player and the mixer, all registered in onCreate.
 */
public class MixRecordActivity extends BaseActivity implements
		SeekBar.OnSeekBarChangeListener, AudioPlayer.PlayStateListener, XGAudioMixer.OnMixListener {

    @Bind(R.id.tv_play_current_time)
    TextView tvNow;
    @Bind(R.id.tv_play_total_time)
    TextView tvAll;
    @Bind(R.id.sb_audition)
    XGSeekBar sbAudition;
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.lyrics_scrollview)
    LyricScrollView lyricScrollView;
    @Bind(R.id.mix_player_play)
    ImageView ivPlayRecord;
    @Bind(R.id.record_seekbar)
    XGSeekBar recordSeekBar;
    @Bind(R.id.acc_seekbar)
    XGSeekBar accSeekBar;
    @Bind(R.id.mix_player_publish)
    Button publish;
	
    private AudioPlayer player;
    private AudioMixer mixer;
	
    /**
     * Tracks the play button toggle; the auto-play in onCreate sets it true.
     */
    private boolean playing;
    /**
     * Gain factors from 0 to 2, set in onStopTrackingTouch; 1.0 is the start value.
     */
    private float recordVolume = 1.0f;
    private float accVolume = 1.0f;
	String outputPath;

    LoadingDialog loadingDialog;
    /**
     * Read from the MIX_PARAM intent extra; a null value ends the screen in onCreate.
     */
    MixParam mixParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_record);
        ButterKnife.bind(this);
		
        if (getIntent() != null) {
            if (getIntent().hasExtra("MIX_PARAM")) {
                mixParam = (MixParam) getIntent().getSerializableExtra(
                        "MIX_PARAM");
            }
        }
		
		// A missing param shows a toast and closes the screen.
		if (mixParam == null) {
            ToastUtils.showToast(R.string.no_network_tips);
            finish();
            return;
		}
		
        drawerTitle.setText(mixParam.title);
		
        lyricScrollView.setLyric(mixParam.lyrics);
		
        recordSeekBar.setThumbResId(R.drawable.mix_record_seek_thumb);
        accSeekBar.setThumbResId(R.drawable.mix_record_seek_thumb);
		
        recordSeekBar.setOnSeekBarChangeListener(this);
        accSeekBar.setOnSeekBarChangeListener(this);
		
		LogUtils.logDebug(mixParam.toString());
		
		player = new AudioPlayer(activity);
		player.setPlayStateListener(this);
		
		mixer = new AudioMixer();
		mixer.setOnMixListener(this);
		
		// accFilePath first, recordFilePath second; setVolumn and mixer.mix likewise take the acc
		// value before the record value.
		player.open(mixParam.accFilePath, mixParam.recordFilePath);
        // A random name in the app cache dir, made once per activity instance, so repeated
        // publishes in one session write to this same path.
        outputPath = new File(getCacheDir(), UUID.randomUUID().toString()).getAbsolutePath();
		
        // Built once here and shown on each publish tap.
        loadingDialog = LoadingDialog.newInstance(0, "请稍后");
		// 自动播放
        player.play();
        // Applied right after play so the first playback uses the stored volumes.
        player.setVolumn(accVolume, recordVolume);
        playing = true;
    }

    /**
     * One handler for the three bound clicks, routed by view id.
     */
    @OnClick({R.id.mix_player_play, R.id.mix_player_publish,
            R.id.drawer_left_menu })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left_menu:
                onBackPressed();
                break;
            case R.id.mix_player_publish:
                loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
				// Mixes with the volumes at tap time; completion arrives through onFinish.
				mixer.mix(mixParam.accFilePath, mixParam.recordFilePath, outputPath, accVolume, recordVolume);
                break;
            case R.id.mix_player_play:
                // Resuming calls setVolumn again, so volume changes made while paused take effect
                // now.
                if (playing) {
                    player.pause();
                    playing = false;
                } else {
                    player.play();
                    player.setVolumn(accVolume, recordVolume);
                    playing = true;
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
		// The lifecycle pause also stops the audio, so it does not keep playing while the screen
		// is in the background.
		player.pause();
    }
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early finish in onCreate, where no player was created.
        if (player != null) player.release();
    }
	
    @Override
    public void onPlay(AudioPlayer ap, int position, int duration) {
        // Position and duration go to PlaybackProgressRunnable through runOnUiThread, so its view
        // work runs on the UI thread.
        runOnUiThread(new PlaybackProgressRunnable(this, position, duration));
    }
	
    /**
     * AudioPlayer listener callback, separate from the lifecycle onPause() overload above; it
     * restores the play icon.
     */
    @Override
    public void onPause(AudioPlayer ap) {
        if (ivPlayRecord != null) {
            ivPlayRecord.setImageResource(R.drawable.record_play);
		}
	}
	
    @Override
    public void onComplete(AudioPlayer ap) {
        if (ivPlayRecord != null) {
            ivPlayRecord.setImageResource(R.drawable.record_play);
            sbAudition.setProgress(0);
        }
        lyricScrollView.reset();
    }
	
    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {

		
    }
	
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
		
	}
	
    /**
     * Volumes change only when a drag ends. Example: with max 100, progress 50 gives 50 * 2 / 100
     * = 1.0, progress 100 gives 2.0 and progress 0 gives 0.0.
     */
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        if (seekBar.getId() == R.id.record_seekbar) {
            recordVolume = seekBar.getProgress() * 2f / seekBar.getMax();
        } else if (seekBar.getId() == R.id.acc_seekbar) {
            accVolume = seekBar.getProgress() * 2f / seekBar.getMax();
        }
        // When paused, the new values wait for the next play tap, which reapplies them.
        if (player.isPlaying()) {
            player.setVolumn(accVolume, recordVolume);
        }
	}

    /**
     * Mixer callback; the follow-up work in MixFinishRunnable runs on a newly started thread.
     */
    @Override
    public void onFinish(XGAudioMixer xgAudioMixer) {
        new Thread(new MixFinishRunnable(this)).start();
    }

    /**
     * Pauses the shared MusicPlayer, then posts the file as multipart field mFile named from
     * mixParam.code plus ".mp3" (code "abc" gives "abc.mp3"); UploadCallback receives the
     * response.
     */
    final void uploadMix(String file) {
        MusicPlayer.getInstance().pause();

        File filename = new File(file);
        OkHttpUtils.post().url("https://api.songservice.example/core/home/index/upload_song")
                .addFile("mFile", mixParam.code + ".mp3", filename)
                .build()
                .execute(new UploadCallback(this));
    }

    /**
     * Intent payload for this screen, passed as a Serializable extra under MIX_PARAM.
     */
    public static class MixParam implements Serializable {
        public String accFilePath, recordFilePath, code, title, lyrics;
        public String singer = "";
        public String activityId;

        /**
         * Only the two paths and code appear, and onCreate writes this string to the debug log.
         */
        @Override
        public String toString() {
            return "MixParam{" +
                    "accFilePath='" + accFilePath + '\'' +
                    ", recordFilePath='" + recordFilePath + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }
    }

}
