/*
 * One shared audio player that wraps a single MediaPlayer and does all control work on its own
 * HandlerThread. playUrl, pause, stop and start first record the request in shouldPlay on the
 * caller's thread. They then post PlayUrlTask, PauseTask, StopTask or StartTask, which run in
 * posting order and change player, playing and position directly. Preparation is asynchronous, so
 * sound actually starts in onPrepared, and only if shouldPlay is still true. ProgressTask repeats
 * on the same thread every 100 ms, and completion, pause and prepared events go out to the
 * registered listeners.
 */
package com.altadex.wyxg.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * initPlayer replaces this after errors and StopTask sets it to null; PlayUrlTask and
     * StartTask create a new one when they find null.
     */
    MediaPlayer player;
    Handler handler;
    /**
     * This one instance is reposted each time, so the progress loop started in the constructor
     * runs for the life of the object.
     */
    Runnable progressRunnable = new ProgressTask(this);
    private HandlerThread handlerThread;
    /**
     * True once a task or onPrepared starts playback, and false after pause, stop or completion;
     * isPlaying only reads it.
     */
    boolean playing;
    /**
     * The control methods set this right away, before their task runs, so onPrepared sees the
     * latest request even while a pause or stop is still waiting in the queue.
     */
    private boolean shouldPlay;
    private ArrayList<MediaPlayer.OnCompletionListener> completionListeners;
    /**
     * This list and progressListeners are walked on the player thread while screens add and remove
     * listeners on the UI thread, so each walk goes over a snapshot.
     */
    CopyOnWriteArrayList<PauseListener> pauseListeners;
    /**
     * Playback offset in milliseconds. It is -1 after completion, stop or resetPosition, 0 just
     * after playUrl, and the player's current point after a pause. StartTask seeks to it only when
     * it is above 0.
     */
    int position;
    CopyOnWriteArrayList<ProgressListener> progressListeners;

	private ArrayList<PreparedListener> preparedListeners;

    private MusicPlayer() {
        initPlayer();
        completionListeners = new ArrayList<MediaPlayer.OnCompletionListener>();
        pauseListeners = new CopyOnWriteArrayList<PauseListener>();
        progressListeners = new CopyOnWriteArrayList<ProgressListener>();
		preparedListeners = new ArrayList<PreparedListener>();
        handlerThread = new HandlerThread("handlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.postDelayed(progressRunnable, 100);
    }


    private static MusicPlayer instance;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a player and a thread.
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }
        return instance;
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /*
     * 通过onPrepared播放
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
		LogUtils.logDebug("onPrepared");
        // A pause or stop issued during preparation leaves shouldPlay false, so the prepared track
        // stays silent.
        if (shouldPlay) {
            mp.start();
            playing = true;
            for (int i = 0; i < preparedListeners.size(); i++) {
				if (preparedListeners.get(i) != null) {
					preparedListeners.get(i).onPrepared2(mp);
				}
			}
        } else {
            playing = false;
        }
    }

    void initPlayer() {
        LogUtils.logDebug("init");
        try {
            // Cleared first so that if building a new player throws, player stays null and
            // PlayUrlTask or StartTask try again on their next run.
            player = null;
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            playing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playUrl(String url) {
        LogUtils.logDebug("play url");
        shouldPlay = true;
        Runnable task = new PlayUrlTask(this, url);
        handler.post(task);
    }


    public void pause() {
        LogUtils.logDebug("pause");
        shouldPlay = false;
        Runnable task = new PauseTask(this);
        handler.post(task);
    }

    public void stop() {
        LogUtils.logDebug("stop");
        shouldPlay = false;
        Runnable task = new StopTask(this);
        handler.post(task);
    }

    public void start() {
        LogUtils.logDebug("start");
        shouldPlay = true;
        Runnable task = new StartTask(this);
        handler.post(task);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        position = -1;
        playing = false;
        for (OnCompletionListener onCompletionListener : completionListeners) {
            onCompletionListener.onCompletion(mp);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addCompletionListener(OnCompletionListener onCompletionListener) {
        completionListeners.add(onCompletionListener);
    }

    public void removeCompletionListener(OnCompletionListener onCompletionListener) {
        completionListeners.remove(onCompletionListener);
    }

    public void addPauseListener(PauseListener pauseListener) {
        pauseListeners.add(pauseListener);
    }

    public void removePauseListener(PauseListener pauseListener) {
        pauseListeners.remove(pauseListener);
    }

    public int getPosition() {
        return position;
    }

    public void addProgressListener(ProgressListener progressListener) {
        progressListeners.add(progressListener);
    }

    public void removeProgressListener(ProgressListener progressListener) {
        progressListeners.remove(progressListener);
    }

    public void resetPosition() {
        position = -1;
    }

    public void setPosition(int position) {
        this.position = position;
    }

	public void addPreparedListener(PreparedListener onPreparedListener) {
		// Prepared listeners are kept unique. The other lists allow duplicates, and a listener
		// added twice is called twice.
		if (!preparedListeners.contains(onPreparedListener)) {
			preparedListeners.add(onPreparedListener);
		}
	}

	public void removePreparedListener(PreparedListener onPreparedListener) {
		preparedListeners.remove(onPreparedListener);
	}

	public static interface ProgressListener {
		void onProgress(int currentPosition, int duration);
	}

	public static interface PauseListener {
		void onPause2();
	}

	public static interface PreparedListener {
		void onPrepared2(MediaPlayer mp);
	}
}
