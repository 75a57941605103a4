/*
 * Java face of a native audio player. Construction sets up the native side with the device's
 * sample rate and buffer size from AudioUtil and a weak reference to this object. The public
 * methods forward directly to their native counterparts, and isPlaying, setPosition and the
 * getters are themselves native. Native events reach handleJNIMessage, which accepts every message
 * without acting on it.
 */
package com.altadex.wyxg.xgaudioplayer;

import android.content.Context;
import android.os.Message;
import android.support.annotation.Keep;

import java.lang.ref.WeakReference;

@Keep
public class XGAudioPlayer extends XGAudioBase {
    public static final String TAG="XGAudioPlayer";


    public native void test();
    private native void nEnable3EQ(boolean enable);
    private native void n3EQ(float low,float mid,float high);
    private native void nEnableEcho(boolean enable);
    private native void nEchoMix(float mix);
    private native void nOnForeGround();
    private native void nOnBackGround();

    private native void nPause();
    private native void nSetup(Object AudioStream_this, int sample_rate, int buffer_size);
    private native void nOpen(String scPath, String scExtension);
    private native void nVol(float floatVolume, float floatVolume1);
    private native void nPlay();
    private native void nRelease();

    public native boolean isPlaying();

    public native int setPosition(int position, boolean fast, boolean async);
    public native int getDurationMS();
    public native int getPositionMS();

    public XGAudioPlayer(Context context) {
        super();
        // Sample rate and buffer size are read once, here. For example, a device that reports
        // neither gets 44100 and 512.
        nSetup(new WeakReference<XGAudioPlayer>(this), AudioUtil.getSamplerate(context), AudioUtil.getBufferSize(context));
    }

    /**
     * 打开对应文件并解码准备
     * @param scPath
     * @param scExtension
     */
    public void open(String scPath, String scExtension) {
        nOpen(scPath,scExtension);
    }

    public void play() {
        nPlay();
    }

    public void pause() {
        nPause();
    }

    /**
     * 设置左右通道音量
     * @param floatVolume
     * @param floatVolume1
     */
    public void setVolumn(float floatVolume, float floatVolume1) {
        nVol(floatVolume, floatVolume1);
    }

    public void setBandEQ(float room,float low,float high){
        // n3EQ's parameters are low, mid and high, so room, low and high are passed in those three
        // positions.
        n3EQ(room, low, high);
    }

    public void release(){
        nRelease();
    }

    public void enable3EQ(boolean enable) {
        nEnable3EQ(enable);
    }

    public void enableEcho(boolean enable) {
        nEnableEcho(enable);
    }

    /**
     * 设置回声的混合强度
     * @param wetmix
     */
    public void setEchoMix(float wetmix){
        nEchoMix(wetmix);
    }

    //-------------------------------------------------------------------
    //                                JNI
    //-------------------------------------------------------------------



    @Override
    boolean handleJNIMessage(Message msg) {
        // Returning true marks every message as handled even though nothing is done with it.
        // XGAudioMixer returns false instead.
        return true;
    }
}
