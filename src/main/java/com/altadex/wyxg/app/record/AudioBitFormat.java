/*
 * Lists the two PCM sample widths for audio capture. Each one pairs a code, returned by getCode,
 * with the number of bytes per sample, returned by getSampleBytes.
 */
package com.altadex.wyxg.app.record;

/**
 * 音频采集PCM样本的采样位数
 */
public enum AudioBitFormat {
    PCM_8BIT(3, 1),
    PCM_16BIT(2, 2);

    private int code;
    private int sampleBytes;
    AudioBitFormat(int code, int sampleBytes) {
        this.code = code;
        this.sampleBytes = sampleBytes;
    }

    public int getCode() {
        return this.code;
    }

    public int getSampleBytes() {
        return this.sampleBytes;
    }
}
