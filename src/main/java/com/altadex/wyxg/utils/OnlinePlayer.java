/*
 * Process-wide singleton wrapping one MediaPlayer for streaming audio from URLs. playUrl, pause,
 * stop and start post their work to a private HandlerThread, so commands run in call order on one
 * background thread. That same thread runs updateRunnable every UPDATE_DELAY ms, reporting
 * position and duration to playing listeners while media plays. A URL plays through playUrl, then
 * prepareAsync, then onPrepared, which starts playback itself. isPlaying and currentPosition are
 * the state these paths share, and on most errors init() swaps in a fresh player.
 */
package com.altadex.wyxg.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.util.ArrayList;

public class OnlinePlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Created lazily by getInstance; the HandlerThread it starts is never quit in this class.
     */
    private static OnlinePlayer instance;
    private MediaPlayer mediaPlayer;
    /**
     * Milliseconds to resume from: 0 after playUrl, the pause point after pause(), and -1 after
     * stop or completion; start() seeks only when it is above 0.
     */
    private int currentPosition;
    /**
     * 判断当前是否处于播放状态
     */
    private boolean isPlaying;
    private ArrayList<MediaPlayer.OnCompletionListener> completionListeners;
    private ArrayList<OnPauseListener> onPauseListeners;
    private ArrayList<OnPlayingListener> onPlayingListeners;
    private ArrayList<OnPreparedListener> onPreparedListeners;

    /**
     * Interval in ms between position reports, so three seconds of playback yields about 30 onPlay
     * calls per listener.
     */
    private static final int UPDATE_DELAY=100;

    private HandlerThread handlerThread;
    private Handler handler;

    private Runnable updateRunnable=new Runnable() {
        @Override
        public void run() {
            try {
                // Checks the player's own isPlaying, not the flag, so reports stop as soon as the
                // player halts.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    ArrayList<OnPlayingListener> listeners;
                    synchronized (onPlayingListeners) {
                        // Copied under the lock so listeners added or removed during the callbacks
                        // don't disturb iteration.
                        listeners = new ArrayList<OnPlayingListener>(onPlayingListeners);
                    }
                    for(OnPlayingListener onPlayingListener:listeners){
                        onPlayingListener.onPlay(mediaPlayer.getCurrentPosition(),mediaPlayer.getDuration());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception replaces the player with a new idle one, dropping the current
                // source.
                init();
            }
            // Reposted unconditionally, even after an error, so the loop keeps ticking for the
            // singleton's lifetime.
            handler.postDelayed(updateRunnable, UPDATE_DELAY);
        }
    };

    private OnlinePlayer() {
        init();
        completionListeners=new ArrayList<MediaPlayer.OnCompletionListener>();
        onPauseListeners=new ArrayList<OnPauseListener>();
        onPlayingListeners=new ArrayList<OnPlayingListener>();
        onPreparedListeners=new ArrayList<OnPreparedListener>();
        handlerThread = new HandlerThread("handlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // First report comes one interval after construction; until a URL plays, each tick only
        // reposts itself.
        handler.postDelayed(updateRunnable,UPDATE_DELAY);
    }

    /**
     * Lazily builds the singleton; the inner check stops two threads that both saw null from each
     * creating one.
     */
    public static OnlinePlayer getInstance() {
        if (instance == null) {
            synchronized (OnlinePlayer.class) {
                if (instance == null) {
                    instance = new OnlinePlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces mediaPlayer with a new player wired to this object's callbacks and clears the
     * playing flag.
     */
    void init() {
        try {
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            isPlaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * Starts playback as soon as preparation finishes, so playUrl alone is enough to begin
     * playing; prepared listeners are told after start.
     */
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        isPlaying = true;
        // Null entries in the list are skipped rather than called.
        for (int i = 0; i < onPreparedListeners.size(); i++) {
            if (onPreparedListeners.get(i) != null) {
                onPreparedListeners.get(i).onPrepared(mp);
            }
        }
    }

    /**
     * 播放网络地址
     */

    public void playUrl(final String url) {
        // Runs on the handler thread after any earlier queued command, so it never overlaps pause,
        // stop or start.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer == null) {
                        init();
                    }
                    // reset returns the player to idle so a new data source can be set.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    // Returns at once; playback begins later in onPrepared.
                    mediaPlayer.prepareAsync();
                    // Cleared so a later start() doesn't seek into the new track with the previous
                    // offset.
                    currentPosition = 0;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // A bad URL or I/O failure leaves a fresh idle player in place.
                    init();
                } catch (IOException e) {
                    e.printStackTrace();
                    init();
                }
            }
        });
    }

    /**
     * 暂停
     */
    public void pause() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    try {
                        // Acts only when the flag says playing, so pausing twice is a no-op.
                        if (isPlaying) {
                            mediaPlayer.pause();
                            isPlaying = false;
                            for (OnPauseListener onPauseListener : onPauseListeners) {
                                onPauseListener.onMusicPause();
                            }
                            // Saved for start() to seek back to, so pausing at 42000 ms makes the
                            // next start() seek to 42000.
                            currentPosition = mediaPlayer.getCurrentPosition();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        init();
                    }
                } else {
                    isPlaying = false;
                }
            }
        });
    }

    /**
     * 停止
     */

    public void stop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        isPlaying = false;
                        // After release mediaPlayer is null, so start() does nothing until the
                        // next playUrl builds a new player.
                        mediaPlayer.release();
                        mediaPlayer = null;
                        currentPosition = -1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        init();
                    }
                } else {
                    isPlaying = false;
                }
            }
        });

    }

    /**
     * 开始
     */
    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.start();
                        isPlaying = true;
                        // Seek follows start and only for a positive saved position; 0 or -1 play
                        // from where the player already is.
                        if (currentPosition > 0) {
                            mediaPlayer.seekTo(currentPosition);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        init();
                    }
                }
            }
        });
    }

    public void onCompletion(MediaPlayer mp) {
        // -1 marks that there is no resume point, so a later start() won't seek.
        currentPosition = -1;
        isPlaying = false;
        for(MediaPlayer.OnCompletionListener completionListener:completionListeners){
            completionListener.onCompletion(mp);
        }

    }

    /**
     * Can return null after stop(), and the instance changes whenever init() runs, so a held
     * reference can go stale.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Reads this class's flag, set by prepare, start, pause, stop and completion, not
     * MediaPlayer.isPlaying().
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Duplicates are allowed, so a listener added twice is called twice on completion.
     */
    public void addCompleteListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListeners.add(completionListener);
    }

    public void removeCompleteListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListeners.remove(completionListener);
    }

    public void addOnPauseListener(OnPauseListener onPauseListener) {
        this.onPauseListeners.add(onPauseListener);
    }

    public void removePauseListener(OnPauseListener onPauseListener) {
        this.onPauseListeners.remove(onPauseListener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Locks the same list monitor that updateRunnable takes when copying.
     */
    public void addOnPlayingListener(OnPlayingListener onPlayingListener){
        synchronized (onPlayingListeners) {
            this.onPlayingListeners.add(onPlayingListener);
        }
    }

    public void removeOnPlayingListener(OnPlayingListener onPlayingListener){
        synchronized (onPlayingListeners) {
            this.onPlayingListeners.remove(onPlayingListener);
        }
    }

    public void resetCurrentPosition(){
        this.currentPosition=-1;
    }

    public void setCurrentPosition(int currentPosition){
        this.currentPosition=currentPosition;
    }

    /**
     * A listener already in the list, by equals, is not added again.
     */
    public void addOnPreparedListener(OnPreparedListener onPreparedListener){
        if(!onPreparedListeners.contains(onPreparedListener)) {
            this.onPreparedListeners.add(onPreparedListener);
        }
    }

    public void removeOnPreparedListener(OnPreparedListener onPreparedListener){
        this.onPreparedListeners.remove(onPreparedListener);
    }

    public interface OnPauseListener {
        void onMusicPause();
    }

    /**
     * Receives the player's position and duration in milliseconds, every UPDATE_DELAY while media
     * plays, on the handler thread.
     */
    public interface OnPlayingListener {
        void onPlay(int position,int duration);
    }

    public interface OnPreparedListener{
        void onPrepared(MediaPlayer mp);
    }


}
