/*
 * Plays short one-note samples for the grid's pitches. The lazily built singleton renders one MIDI
 * file per listed note number into the cache directory, loads each into a SoundPool and maps note
 * number to sound id. play then looks up a note and triggers its sample. The first call to
 * getInstance or play does all of that file writing and loading on the calling thread.
 */
package com.altadex.wyxg.app.tune;

import android.media.AudioManager;
import android.media.SoundPool;

import com.altadex.wyxg.lib.midi.MidiSequence;
import com.altadex.wyxg.lib.midi.ScoreTrack;
import com.altadex.wyxg.lib.midi.event.meta.Tempo;
import com.altadex.wyxg.lib.midi.event.meta.TimeSignature;
import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class SoundPlayer{
    private HashMap<Integer,Integer> soundIds;
    private SoundPool soundPool;

    private static SoundPlayer instance;
    private SoundPlayer(){
        soundIds = new HashMap<>();
        // Allows up to 16 streams to play at once.
        soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC,0);

        for(int i=0; i<midiNotes.length; i++) {
            // Each file gets a meta track with a 4/4 time signature and a 228 bpm tempo, followed
            // by a track holding the single note.
            ScoreTrack metaTrack = new ScoreTrack();

            TimeSignature timeSignature = new TimeSignature();
            timeSignature.setSignature(4, 4, 24, 8);

            Tempo tempo = new Tempo();
            tempo.setBpm(228);

            metaTrack.insertEvent(timeSignature);
            metaTrack.insertEvent(tempo);

            ScoreTrack noteTrack = new ScoreTrack();
            noteTrack.addNote(0, midiNotes[i], 100, 480, 120);

            MidiSequence score = new MidiSequence();
            score.addTrack(metaTrack);
            score.addTrack(noteTrack);


            // Each file is named temp followed by the note's decimal number, so every note has its
            // own file, which is overwritten each time the player is built.
            File tempFile = new File(BaseApplication.getInstance().getCacheDir(),"temp" + midiNotes[i]);

            try {
                if(!tempFile.exists()){
                    tempFile.createNewFile();
                }

                score.writeToFile(tempFile);

            } catch (IOException e) {
                e.printStackTrace();
            }

            soundIds.put(midiNotes[i],soundPool.load(tempFile.getAbsolutePath(),1));
        }
    }

    public static SoundPlayer getInstance(){
        // The lock is taken only while instance is still null, and null is checked again inside
        // it.
        if(instance == null){
            synchronized (SoundPlayer.class){
                if(instance == null){
                    instance = new SoundPlayer();
                }
            }
        }

        return instance;
    }

    private static int[] midiNotes = {
            0x23, 0x24, 0x26, 0x28, 0x29, 0x2B,
            0x2D, 0x2F, 0x30, 0x32, 0x34, 0x35,
            0x37, 0x39, 0x3B, 0x3C, 0x3E, 0x40,
            0x41, 0x43,
    };

    /**
     * @param midiNote 50, 52, 53, 55
     */
    public static void play(int midiNote){
        // Notes outside the 20 listed numbers are ignored; for example, the 0 that lookupNote
        // returns for an out-of-range row plays nothing.
        if(getInstance().soundIds.containsKey(midiNote)){
            getInstance().soundPool.play(getInstance().soundIds.get(midiNote),1, 1, 0, 0, 1);
        }
    }
}
