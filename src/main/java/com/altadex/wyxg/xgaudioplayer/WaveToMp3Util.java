/*
 * Encodes audio to MP3 with the LAME wrapper in two ways. convert reads an existing WAV file in
 * blocks and encodes it to a file; startRecording captures mono 16-bit microphone input at 44100
 * Hz and encodes it live. Both follow the same order: encode each block, flush the frames the
 * encoder still holds, write them, then close the file and the encoder. startRecording blocks its
 * thread and holds the class lock for its whole run. Another thread ends it through stopRecording,
 * which clears the shared volatile flag and then waits on that lock.
 */
package com.altadex.wyxg.xgaudioplayer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;
import com.naman14.androidlame.WaveReader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WaveToMp3Util {

    /**
     * This one value serves as the output stream's buffer size in bytes, the block length in
     * samples per channel for WAV reads, and the size of the MP3 output array.
     */
    private static final int OUTPUT_STREAM_BUFFER = 8192;
    public static final String TAG = "WaveToMp3Util";
    /**
     * Volatile so that the recording loop sees the change made by stopRecording on another thread.
     */
    private static volatile boolean isRecording = false;


    //在子线程中进行转换
    public static void convert(String wavPath,String mp3Path){

        File inputFile = new File(wavPath);
        File outputFile = new File(mp3Path);

        WaveReader wr=new WaveReader(inputFile);

        try {
            wr.openWave();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing else has been created yet at this point, so returning needs no cleanup.
            return;
        }

        Log.d(TAG,"Intitialising encoder");

        // Input and output use the WAV's own sample rate and channel count, so no resampling is
        // requested. Output is 128 kbps.
        AndroidLame lame = new LameBuilder().setInSampleRate(wr.getSampleRate()).setOutChannels(wr.getChannels())
                .setOutBitrate(128).setOutSampleRate(wr.getSampleRate()).setQuality(5).build();

        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile), OUTPUT_STREAM_BUFFER);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The encoder and the open WAV are released here because the loop and the final
            // cleanup below are skipped.
            lame.close();
            try {
                wr.closeWaveFile();
            } catch (IOException ignored) {
            }
            return;
        }
        short[] left=new short[OUTPUT_STREAM_BUFFER];
        short[] right=new short[OUTPUT_STREAM_BUFFER];
        byte[] mp3buffer=new byte[OUTPUT_STREAM_BUFFER];
        // Any channel count other than 2 takes the single-array path below.
        int chan=wr.getChannels();

        Log.d(TAG,"started encoding");

        // Ends when a read returns no samples or fails.
        while (true){
            int bytesread=0,bytesencoded=0;
            try{
                if (chan==2){
                    bytesread=wr.read(left,right,OUTPUT_STREAM_BUFFER);
                    Log.d(TAG,"bytes read="+bytesread);
                    if (bytesread>0){
                        bytesencoded=lame.encode(left,right,bytesread,mp3buffer);
                        Log.d(TAG,"bytes encoded="+bytesencoded);
                        if (bytesencoded>0){
                            try {
                                Log.d(TAG,"writing mp3 buffer to outputstream with "+bytesencoded+" bytes");
                                outputStream.write(mp3buffer,0,bytesencoded);
                            } catch (IOException e) {
                                // A failed write is printed, and the loop goes on to encode the
                                // next block.
                                e.printStackTrace();
                            }
                        }
                    }else{
                        break;
                    }
                }else{
                    bytesread=wr.read(left,OUTPUT_STREAM_BUFFER);
                    Log.d(TAG,"bytes read="+bytesread);
                    if (bytesread>0){
                        // Mono input passes the same array for both channel arguments, matching
                        // the one output channel configured from the WAV.
                        bytesencoded=lame.encode(left,left,bytesread,mp3buffer);
                        Log.d(TAG,"bytes encoded="+bytesencoded);
                        if (bytesencoded>0){
                            try {
                                Log.d(TAG,"writing mp3 buffer to outputstream with "+bytesencoded+" bytes");
                                outputStream.write(mp3buffer,0,bytesencoded);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }

        Log.d(TAG,"flushing final mp3buffer");
        // flush returns the frames the encoder still buffers after the last encode. Writing them
        // is what completes the end of the audio.
        int outputMp3buf=lame.flush(mp3buffer);
        Log.d(TAG,"flushed "+outputMp3buf+" bytes");
        try {
            if (outputMp3buf>0){
                Log.d(TAG,"writing final mp3buffer to outputstream");
                // An IOException from this write skips both closes that follow.
                outputStream.write(mp3buffer,0,outputMp3buf);
            }
            Log.d(TAG,"closing output stream");
            outputStream.close();
            wr.closeWaveFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        lame.close();
    }

    /**
     * The class lock means a second call waits until the running one ends. stopRecording relies on
     * the same lock to wait for completion.
     */
    public static synchronized void startRecording(String mp3Path) {

        isRecording = true;
        // getMinBufferSize reports a size in bytes for these settings, and the recorder is given
        // twice that.
        int bufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.d(TAG, "Initialising audio recorder..");
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize*2);

        Log.d(TAG, "creating short buffer array");
        // 10 seconds data
        short[] buffer = new short[44100 * 1 * 10];
        Log.d(TAG, "creating mp3 buffer");
        // For example, 7200 + 441,000 × 2 × 1.25 = 1,109,700 bytes.
        byte[] mp3buffer = new byte[(int) (7200 + (buffer.length * 2 * 1.25))];

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(new File(mp3Path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The recorder is released and the flag cleared, so a later call can start fresh. The
            // encoder has not been built yet.
            audioRecord.release();
            isRecording = false;
            return;
        }

        Log.d(TAG, "Initialising Andorid Lame");
        // One output channel at 32 kbps, at the same 44100 Hz as the capture, so no resampling.
        AndroidLame androidLame = new LameBuilder()
                .setInSampleRate(44100)
                .setOutChannels(1)
                .setOutBitrate(32)
                .setOutSampleRate(44100)
                .build();

        Log.d(TAG, "started audio recording");
        audioRecord.startRecording();
        int bytesRead = 0;

        while (isRecording) {
            Log.d(TAG, "reading to short array buffer, buffer sze- "+bufferSize);
            // A negative result is an AudioRecord error code. It is skipped rather than ending the
            // loop, so only the flag stops recording.
            bytesRead = audioRecord.read(buffer, 0, bufferSize);
            Log.d(TAG, "bytes read="+bytesRead);

            if (bytesRead > 0) {
                Log.d(TAG, "encoding bytes to mp3 buffer..");
                // The same array is passed for both channel arguments, matching the single output
                // channel.
                int bytesEncoded = androidLame.encode(buffer, buffer, bytesRead, mp3buffer);
                Log.d(TAG, "bytes encoded="+bytesEncoded);
                if (bytesEncoded > 0) {
                    try {
                        Log.d(TAG, "writing mp3 buffer to outputstream with "+bytesEncoded+" bytes");
                        output.write(mp3buffer, 0, bytesEncoded);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        Log.d(TAG, "stopped recording");
        Log.d(TAG, "flushing final mp3buffer");

        int outputMp3buf = androidLame.flush(mp3buffer);
        if (outputMp3buf > 0) {
            try {
                Log.d(TAG, "writing final mp3buffer to outputstream");
                output.write(mp3buffer, 0, outputMp3buf);
                Log.d(TAG, "closing output stream");
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Log.d(TAG, "releasing audio recorder");
        // The recorder is stopped only after the encoder has been flushed, so the microphone stays
        // held until the last frame is written.
        audioRecord.stop();
        audioRecord.release();

        Log.d(TAG, "closing android lame");
        androidLame.close();

        isRecording = false;
    }

    /**
     * Returns once the recording loop has written its last frame, so the file is complete.
     */
    public static void stopRecording() {
        // The order matters: startRecording holds the class lock for its whole run, so clearing
        // the flag first is what lets its loop end and free the lock. If no recording is running,
        // the lock is free and this returns at once.
        isRecording = false;
        synchronized (WaveToMp3Util.class) {
            Log.d(TAG, "recording finished");
        }
    }
}
