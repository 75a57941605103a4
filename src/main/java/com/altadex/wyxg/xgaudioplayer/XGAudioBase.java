/*
 * Base for the native audio classes. It loads the xgaudio library when the class is first
 * initialised and gives each instance a Handler on the constructing thread's Looper, or on the
 * main Looper if that thread has none. Native code reports events through the static
 * postEventFromNative with a weak reference to the instance. The event becomes a Message on that
 * handler, and handleMessage hands it to the subclass's handleJNIMessage on the handler's thread.
 */
package com.altadex.wyxg.xgaudioplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class XGAudioBase implements Handler.Callback{
    public static final String TAG="XGAudioBase";

    protected Handler eventHandler;

    static {
        System.loadLibrary("xgaudio");
    }

    public XGAudioBase(){
        // 当前线程没有Looper时使用主线程的Looper
        if (Looper.myLooper() == null) {
            this.eventHandler = new Handler(Looper.getMainLooper(),this);
        } else {
            this.eventHandler = new Handler(Looper.myLooper(),this);
        }
    }

    /**
     * 回调
     * @param object
     * @param what
     * @param arg1
     * @param arg2
     */
    protected static void postEventFromNative(Object object, int what, int arg1, int arg2) {
        Log.d(TAG,"postEventFromNative"+what+arg1+arg2);
        // The object is cast to a WeakReference, so any other type throws ClassCastException. Once
        // the instance has been collected, get returns null and the event is dropped.
        XGAudioBase audio_ref = (XGAudioBase) ((WeakReference) object).get();
        if (audio_ref == null) {
            Log.d(TAG, "audio_ref == null");
            return;
        }
        Message m=audio_ref.eventHandler.obtainMessage(what,arg1,arg2);
        audio_ref.eventHandler.sendMessage(m);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.d(TAG,msg.toString());
        return handleJNIMessage(msg);
    }

    abstract boolean handleJNIMessage(Message msg);
}
