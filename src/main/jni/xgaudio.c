/*
 * libxgaudio: the native side of com.altadex.wyxg.xgaudioplayer (XGAudioPlayer, XGAudioMixer).
 * Inputs are WAV (16-bit PCM) or MP3 (decoded with libmpg123), told apart by their first bytes, not by their name
 * (the recorder writes MP3 into a *.pcm file). The mixer writes volA * A + volB * B, clipped to 16 bits, as a WAV
 * file. The player mixes its two inputs the same way, buffer by buffer in real time, into a null sink: there is no
 * audio device here, so nothing is heard, but durations and positions are real.
 */
#include <jni.h>
#include <mpg123.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define EVENT_PREPARED 1
#define EVENT_COMPLETE 2
#define EVENT_ERROR 100

typedef struct {
    int16_t *data; /* interleaved */
    long frames;
    int rate, channels;
} Pcm;

typedef struct Native {
    jobject weak;          /* global ref to the WeakReference handed to nSetup */
    jobject owner;         /* weak global ref to the Java object, to find this state again */
    struct Native *next;
    /* player */
    int rate, bufferFrames;
    Pcm a, b;
    long pos, length;      /* in frames at rate, two channels */
    float volA, volB;
    int playing, running;
    pthread_t thread;
    pthread_mutex_t lock;
} Native;

static JavaVM *vm;
static jclass baseClass;
static jmethodID postEvent;
static Native *instances;
static pthread_mutex_t instancesLock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    mpg123_init();
    return JNI_VERSION_1_6;
}

static Native *find(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&instancesLock);
    Native *n = instances;
    while (n && !(*env)->IsSameObject(env, n->owner, thiz)) n = n->next;
    pthread_mutex_unlock(&instancesLock);
    return n;
}

static Native *setup(JNIEnv *env, jobject thiz, jobject weakRef) {
    if (!baseClass) {
        jclass c = (*env)->FindClass(env, "com/altadex/wyxg/xgaudioplayer/XGAudioBase");
        baseClass = (*env)->NewGlobalRef(env, c);
        postEvent = (*env)->GetStaticMethodID(env, baseClass, "postEventFromNative", "(Ljava/lang/Object;III)V");
    }
    Native *n = calloc(1, sizeof(Native));
    n->weak = (*env)->NewGlobalRef(env, weakRef);
    n->owner = (*env)->NewWeakGlobalRef(env, thiz);
    n->volA = n->volB = 1;
    pthread_mutex_init(&n->lock, NULL);
    pthread_mutex_lock(&instancesLock);
    n->next = instances;
    instances = n;
    pthread_mutex_unlock(&instancesLock);
    return n;
}

/* Calls XGAudioBase.postEventFromNative from any thread. */
static void post(Native *n, int what, int arg1, int arg2) {
    JNIEnv *env;
    int attached = 0;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        if ((*vm)->AttachCurrentThread(vm, (void **) &env, NULL) != JNI_OK) return;
        attached = 1;
    }
    (*env)->CallStaticVoidMethod(env, baseClass, postEvent, n->weak, what, arg1, arg2);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (attached) (*vm)->DetachCurrentThread(vm);
}

static void release(JNIEnv *env, jobject thiz) {
    Native *n = find(env, thiz);
    if (!n) return;
    pthread_mutex_lock(&instancesLock);
    Native **p = &instances;
    while (*p != n) p = &(*p)->next;
    *p = n->next;
    pthread_mutex_unlock(&instancesLock);
    if (n->running) {
        pthread_mutex_lock(&n->lock);
        n->running = 0;
        pthread_mutex_unlock(&n->lock);
        pthread_join(n->thread, NULL);
    }
    free(n->a.data);
    free(n->b.data);
    (*env)->DeleteGlobalRef(env, n->weak);
    (*env)->DeleteWeakGlobalRef(env, n->owner);
    pthread_mutex_destroy(&n->lock);
    free(n);
}

/* ---------------------------------------------------------------- decoding */

static int readWav(FILE *f, Pcm *out) {
    unsigned char h[8];
    int channels = 0, bits = 0, rate = 0, format = 0;
    fseek(f, 12, SEEK_SET);
    while (fread(h, 1, 8, f) == 8) {
        long size = h[4] | h[5] << 8 | h[6] << 16 | (long) h[7] << 24;
        if (!memcmp(h, "fmt ", 4)) {
            unsigned char fmt[16];
            if (size < 16 || fread(fmt, 1, 16, f) != 16) return -1;
            format = fmt[0] | fmt[1] << 8;
            channels = fmt[2] | fmt[3] << 8;
            rate = fmt[4] | fmt[5] << 8 | fmt[6] << 16 | fmt[7] << 24;
            bits = fmt[14] | fmt[15] << 8;
            fseek(f, size - 16 + (size & 1), SEEK_CUR);
        } else if (!memcmp(h, "data", 4)) {
            if (format != 1 || bits != 16 || channels < 1) return -1;
            out->frames = size / (2 * channels);
            out->data = malloc(out->frames * channels * 2 + 2);
            out->frames = fread(out->data, 2 * channels, out->frames, f);
            unsigned char *b = (unsigned char *) out->data; /* the file is little-endian */
            for (long i = 0; i < out->frames * channels; i++) out->data[i] = (int16_t) (b[2 * i] | b[2 * i + 1] << 8);
            out->rate = rate;
            out->channels = channels;
            return 0;
        } else {
            fseek(f, size + (size & 1), SEEK_CUR);
        }
    }
    return -1;
}

static int readMp3(const char *path, Pcm *out) {
    int err;
    mpg123_handle *mh = mpg123_new(NULL, &err);
    if (!mh) return -1;
    mpg123_param(mh, MPG123_ADD_FLAGS, MPG123_QUIET, 0);
    mpg123_format_none(mh);
    const long *rates;
    size_t count;
    mpg123_rates(&rates, &count);
    for (size_t i = 0; i < count; i++) mpg123_format(mh, rates[i], MPG123_MONO | MPG123_STEREO, MPG123_ENC_SIGNED_16);
    long rate = 0;
    int channels = 0, encoding;
    size_t cap = 1 << 20, used = 0;
    unsigned char *buf = NULL;
    if (mpg123_open(mh, path) == MPG123_OK && mpg123_getformat(mh, &rate, &channels, &encoding) == MPG123_OK) {
        buf = malloc(cap);
        for (;;) {
            size_t done = 0;
            if (cap - used < 16384) buf = realloc(buf, cap *= 2);
            err = mpg123_read(mh, buf + used, cap - used, &done);
            used += done;
            if (err == MPG123_NEW_FORMAT) mpg123_getformat(mh, &rate, &channels, &encoding);
            else if (err != MPG123_OK) break;
        }
    }
    mpg123_close(mh);
    mpg123_delete(mh);
    if (!buf || channels < 1 || used < (size_t) (2 * channels)) {
        free(buf);
        return -1;
    }
    out->data = (int16_t *) buf;
    out->frames = used / (2 * channels);
    out->rate = (int) rate;
    out->channels = channels;
    return 0;
}

static int decode(const char *path, Pcm *out) {
    memset(out, 0, sizeof(Pcm));
    FILE *f = fopen(path, "rb");
    if (!f) return -1;
    unsigned char head[12] = {0};
    size_t got = fread(head, 1, 12, f);
    int r;
    if (got == 12 && !memcmp(head, "RIFF", 4) && !memcmp(head + 8, "WAVE", 4)) {
        r = readWav(f, out);
        fclose(f);
    } else {
        fclose(f);
        r = readMp3(path, out);
    }
    if (r) fprintf(stderr, "xgaudio: cannot decode %s\n", path);
    return r;
}

/* Sample of channel c at frame position t (in frames at rate), linearly interpolated; 0 outside the data. */
static float sample(const Pcm *p, double t, int c, int rate) {
    if (!p->data || p->frames == 0) return 0;
    double src = t * p->rate / rate;
    long i = (long) src;
    if (i < 0 || i >= p->frames) return 0;
    int ch = c < p->channels ? c : p->channels - 1;
    float s0 = p->data[i * p->channels + ch];
    float s1 = i + 1 < p->frames ? p->data[(i + 1) * p->channels + ch] : s0;
    return s0 + (float) (src - i) * (s1 - s0);
}

static long lengthAt(const Pcm *p, int rate) {
    return p->rate > 0 ? (long) ((double) p->frames * rate / p->rate) : 0;
}

static int16_t clip(float v) {
    return v > 32767 ? 32767 : v < -32768 ? -32768 : (int16_t) (v < 0 ? v - 0.5f : v + 0.5f);
}

/* ---------------------------------------------------------------- mixer */

static void putLe(unsigned char *p, uint32_t v, int bytes) {
    for (int i = 0; i < bytes; i++) p[i] = (unsigned char) (v >> (8 * i));
}

/* Mixes both files at A's rate (B's, if A is unreadable), with the larger channel count, as long as the longer one. */
static void mixFiles(const char *pathA, const char *pathB, const char *out, float volA, float volB) {
    Pcm a, b;
    int okA = decode(pathA, &a) == 0, okB = decode(pathB, &b) == 0;
    if (okA || okB) {
        int rate = okA ? a.rate : b.rate;
        int channels = a.channels > b.channels ? a.channels : b.channels;
        long frames = lengthAt(&a, rate) > lengthAt(&b, rate) ? lengthAt(&a, rate) : lengthAt(&b, rate);
        FILE *f = fopen(out, "wb");
        if (f) {
            unsigned char h[44];
            uint32_t dataSize = (uint32_t) (frames * channels * 2);
            memcpy(h, "RIFF", 4); putLe(h + 4, 36 + dataSize, 4); memcpy(h + 8, "WAVEfmt ", 8);
            putLe(h + 16, 16, 4); putLe(h + 20, 1, 2); putLe(h + 22, channels, 2); putLe(h + 24, rate, 4);
            putLe(h + 28, rate * channels * 2, 4); putLe(h + 32, channels * 2, 2); putLe(h + 34, 16, 2);
            memcpy(h + 36, "data", 4); putLe(h + 40, dataSize, 4);
            fwrite(h, 1, 44, f);
            unsigned char frame[16];
            for (long t = 0; t < frames; t++) {
                for (int c = 0; c < channels; c++) {
                    putLe(frame + 2 * c, (uint16_t) clip(volA * sample(&a, t, c, rate) + volB * sample(&b, t, c, rate)), 2);
                }
                fwrite(frame, 2, channels, f);
            }
            fclose(f);
        }
    }
    free(a.data);
    free(b.data);
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioMixer_nSetup(JNIEnv *env, jobject thiz, jobject weakRef) {
    setup(env, thiz, weakRef);
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioMixer_nRelease(JNIEnv *env, jobject thiz) {
    release(env, thiz);
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioMixer_nMix(JNIEnv *env, jobject thiz, jstring pathA,
        jstring pathB, jstring resultPath, jfloat volA, jfloat volB) {
    const char *a = (*env)->GetStringUTFChars(env, pathA, NULL);
    const char *b = (*env)->GetStringUTFChars(env, pathB, NULL);
    const char *o = (*env)->GetStringUTFChars(env, resultPath, NULL);
    mixFiles(a, b, o, volA, volB);
    (*env)->ReleaseStringUTFChars(env, pathA, a);
    (*env)->ReleaseStringUTFChars(env, pathB, b);
    (*env)->ReleaseStringUTFChars(env, resultPath, o);
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioMixer_test(JNIEnv *env, jobject thiz) {
    fprintf(stderr, "xgaudio mixer\n");
}

/* ---------------------------------------------------------------- player */

/* One buffer period after another: mixes the next bufferFrames frames into the null sink and moves on. */
static void *render(void *arg) {
    Native *n = arg;
    int16_t sink[2 * 4096];
    struct timespec next;
    clock_gettime(CLOCK_MONOTONIC, &next);
    long periodNs = (long) (1e9 * n->bufferFrames / n->rate);
    for (;;) {
        int complete = 0;
        pthread_mutex_lock(&n->lock);
        if (!n->running) {
            pthread_mutex_unlock(&n->lock);
            break;
        }
        if (n->playing) {
            for (int i = 0; i < n->bufferFrames && n->pos < n->length; i++, n->pos++) {
                for (int c = 0; c < 2; c++) {
                    sink[2 * i + c] = clip(n->volA * sample(&n->a, n->pos, c, n->rate)
                                                          + n->volB * sample(&n->b, n->pos, c, n->rate));
                }
            }
            if (n->pos >= n->length) {
                n->playing = 0;
                complete = 1;
            }
        }
        pthread_mutex_unlock(&n->lock);
        if (complete) post(n, EVENT_COMPLETE, 0, 0);
        next.tv_nsec += periodNs;
        while (next.tv_nsec >= 1000000000L) {
            next.tv_nsec -= 1000000000L;
            next.tv_sec++;
        }
        clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, &next, NULL);
    }
    (void) sink;
    return NULL;
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nSetup(JNIEnv *env, jobject thiz, jobject weakRef,
        jint sampleRate, jint bufferSize) {
    Native *n = setup(env, thiz, weakRef);
    n->rate = sampleRate > 0 ? sampleRate : 44100;
    n->bufferFrames = bufferSize > 0 && bufferSize <= 4096 ? bufferSize : 512;
    n->running = 1;
    pthread_create(&n->thread, NULL, render, n);
}

/* Opens the two inputs that play together (the accompaniment and the voice); either may be missing. */
JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nOpen(JNIEnv *env, jobject thiz, jstring pathA,
        jstring pathB) {
    Native *n = find(env, thiz);
    if (!n) return;
    Pcm a = {0}, b = {0};
    if (pathA) {
        const char *p = (*env)->GetStringUTFChars(env, pathA, NULL);
        decode(p, &a);
        (*env)->ReleaseStringUTFChars(env, pathA, p);
    }
    if (pathB) {
        const char *p = (*env)->GetStringUTFChars(env, pathB, NULL);
        decode(p, &b);
        (*env)->ReleaseStringUTFChars(env, pathB, p);
    }
    pthread_mutex_lock(&n->lock);
    free(n->a.data);
    free(n->b.data);
    n->a = a;
    n->b = b;
    n->pos = 0;
    n->playing = 0;
    n->length = lengthAt(&a, n->rate) > lengthAt(&b, n->rate) ? lengthAt(&a, n->rate) : lengthAt(&b, n->rate);
    long length = n->length;
    pthread_mutex_unlock(&n->lock);
    post(n, length > 0 ? EVENT_PREPARED : EVENT_ERROR, 0, 0);
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nPlay(JNIEnv *env, jobject thiz) {
    Native *n = find(env, thiz);
    if (!n) return;
    pthread_mutex_lock(&n->lock);
    if (n->pos >= n->length) n->pos = 0;
    n->playing = n->length > 0;
    pthread_mutex_unlock(&n->lock);
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nPause(JNIEnv *env, jobject thiz) {
    Native *n = find(env, thiz);
    if (!n) return;
    pthread_mutex_lock(&n->lock);
    n->playing = 0;
    pthread_mutex_unlock(&n->lock);
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nVol(JNIEnv *env, jobject thiz, jfloat volA,
        jfloat volB) {
    Native *n = find(env, thiz);
    if (!n) return;
    pthread_mutex_lock(&n->lock);
    n->volA = volA;
    n->volB = volB;
    pthread_mutex_unlock(&n->lock);
}

JNIEXPORT jboolean JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_isPlaying(JNIEnv *env, jobject thiz) {
    Native *n = find(env, thiz);
    return n && n->playing;
}

JNIEXPORT jint JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_setPosition(JNIEnv *env, jobject thiz,
        jint position, jboolean fast, jboolean async) {
    Native *n = find(env, thiz);
    if (!n) return -1;
    pthread_mutex_lock(&n->lock);
    long pos = (long) position * n->rate / 1000;
    n->pos = pos < 0 ? 0 : pos > n->length ? n->length : pos;
    pthread_mutex_unlock(&n->lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_getDurationMS(JNIEnv *env, jobject thiz) {
    Native *n = find(env, thiz);
    return n ? (jint) (n->length * 1000 / n->rate) : 0;
}

JNIEXPORT jint JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_getPositionMS(JNIEnv *env, jobject thiz) {
    Native *n = find(env, thiz);
    return n ? (jint) (n->pos * 1000 / n->rate) : 0;
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nRelease(JNIEnv *env, jobject thiz) {
    release(env, thiz);
}

/* Equaliser and echo: with a null sink they have nothing to act on, so they are accepted and do nothing. */
JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nEnable3EQ(JNIEnv *env, jobject thiz, jboolean on) {
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_n3EQ(JNIEnv *env, jobject thiz, jfloat low,
        jfloat mid, jfloat high) {
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nEnableEcho(JNIEnv *env, jobject thiz, jboolean on) {
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nEchoMix(JNIEnv *env, jobject thiz, jfloat mix) {
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nOnForeGround(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_nOnBackGround(JNIEnv *env, jobject thiz) {
}

JNIEXPORT void JNICALL Java_com_altadex_wyxg_xgaudioplayer_XGAudioPlayer_test(JNIEnv *env, jobject thiz) {
    fprintf(stderr, "xgaudio player\n");
}
