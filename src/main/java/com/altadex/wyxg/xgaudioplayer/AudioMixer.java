/*
 * Public subclass of XGAudioMixer that adds no members, so it behaves exactly like its parent.
 */
package com.altadex.wyxg.xgaudioplayer;

public class AudioMixer extends XGAudioMixer {
}
