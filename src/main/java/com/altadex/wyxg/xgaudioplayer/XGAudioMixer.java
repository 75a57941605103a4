/*
 * Mixes two audio files into a third through native code at the given volumes. The constructor
 * registers a weak reference to itself with the native side. mix runs the native mix on a new
 * background thread and then posts onFinish to the main thread if a listener is set. release frees
 * the native state, and native event messages are left unhandled by returning false.
 */
package com.altadex.wyxg.xgaudioplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;

import java.lang.ref.WeakReference;

@Keep
public class XGAudioMixer extends XGAudioBase {

    private native void nSetup(Object AudioStream_this);
    private native void nRelease();
    final native void nMix(String pathA, String pathB, String resultPath, float volA, float volB);
    public native void test();

    OnMixListener onMixListener;
    Handler handler;

    public XGAudioMixer() {
        handler = new Handler(Looper.getMainLooper());
        // Only a weak reference is handed over, so the mixer can still be collected while native
        // code keeps the argument.
        nSetup(new WeakReference<XGAudioMixer>(this));
    }

    @Override
    boolean handleJNIMessage(Message msg) {

        return false;
    }

    public void mix(final String pathA, final String pathB, final String resultPath, final float volA, final float volB) {
        // Each call starts its own thread, so overlapping calls run their mixes at the same time.
        new Thread() {
            @Override
            public void run() {
                super.run();

                nMix(pathA,pathB,resultPath,volA,volB);
                // nMix returns nothing, so onFinish is posted whenever it returns, with no success
                // or failure reported.
                if (onMixListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onMixListener.onFinish(XGAudioMixer.this);
                        }
                    });
                }
            }


        }.start();

    }

    public void release() {
        nRelease();
    }

    public void setOnMixListener(OnMixListener onMixListener) {
        this.onMixListener = onMixListener;
    }

    public interface OnMixListener{
        void onFinish(XGAudioMixer xgAudioMixer);
    }

}
