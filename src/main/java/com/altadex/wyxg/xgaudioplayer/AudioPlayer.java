/*
 * Adds a main-thread polling loop to the native-backed player. The constructor posts a runnable
 * that every 100 ms reports play or pause to an optional listener. Unless loop mode is set, the
 * runnable also seeks back to the start once playback is within one interval of the end. The loop
 * keeps running until release removes it, so each player should end with release.
 */
package com.altadex.wyxg.xgaudioplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer extends XGAudioPlayer {

    public AudioPlayer(Context context) {
        super(context);

        handler = new Handler(Looper.getMainLooper());
        // updateRunnable is a field initializer, so it already exists here, and handler is
        // assigned just above because the runnable reposts itself through that field. The first
        // poll runs one delay after construction.
        handler.postDelayed(updateRunnable, UPDATE_DELAY);
    }

    /**
     * 音频状态更新时间间隔
     */
    private static final int UPDATE_DELAY = 100;
    PlayStateListener playStateListener;
    Handler handler;
    /**
     * 是否是循环播放  默认是否
     */
    public boolean isLoopMode;


    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            //检测状态变化，如 时间变化
            if (playStateListener != null) {
                // This fires on every cycle, not only on a change. onPlay gets the position and
                // duration about ten times a second while playing, and onPause is repeated for as
                // long as the player is stopped.
                if (isPlaying())
                    playStateListener.onPlay(AudioPlayer.this, getPositionMS(), getDurationMS());
                else
                    playStateListener.onPause(AudioPlayer.this);
            }

            //非循环模式下 检测 还有一个delay 的时间就到结尾 则跳转到开始
            if (!isLoopMode && getDurationMS() - getPositionMS() <= UPDATE_DELAY) {
                // For example, with a 30,000 ms track, any position at 29,900 ms or later triggers
                // the seek to 0.
                setPosition(0, true, false);
            }


            // Reposts itself after every run until release.
            handler.postDelayed(updateRunnable, UPDATE_DELAY);
        }
    };

    /**
     * Stops the polling before the native player goes.
     */
    @Override
    public void release() {
        handler.removeCallbacks(updateRunnable);
        super.release();
    }


    public interface PlayStateListener {
        void onPlay(AudioPlayer player,int position,int duration);                 //播放的状态
        void onPause(AudioPlayer player);                //暂停的状态
        void onComplete(AudioPlayer player);             //播放结束的状态 (未使用)
    }
}
