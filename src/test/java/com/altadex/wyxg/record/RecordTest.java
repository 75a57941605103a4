/*
 * Runs the recording features end to end under Robolectric: accompaniment download, countdown and
 * microphone capture in both recorder screens, mixing and publishing on the mix screen, audition
 * playback, cover choice and sharing, plus shutdown and failure cases. Sound input comes from
 * voice(), a ShadowAudioRecord source that produces a tone at real-time pace, and input files come
 * from tone(), which builds sine WAVs through AudioMixerTest.wav. The app works on real threads
 * while the main looper stays paused, so the tests combine Thread.sleep with explicit idleFor
 * calls, often inside waitUntil conditions. The @Before method signs in user 2 and points dir at
 * the cache directory where the screens' files are checked.
 */
package com.altadex.wyxg.record;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioRecord;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.record.MixRecordActivity;
import com.altadex.wyxg.app.record.RecordActivity;
import com.altadex.wyxg.app.record.RecordActivity2;
import com.altadex.wyxg.app.record.RecordAuditionActivity;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.NewShareActivity;
import com.altadex.wyxg.server.AppServer;
import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.xgaudioplayer.WaveToMp3Util;

import com.soundcloud.android.crop.CropImageActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording, mixing and publishing (issue 9): each job through its screen and the server replacement. */
public class RecordTest extends AppTest {
    /**
     * The application's cache directory, set before each test; downloaded, converted and mixed
     * files are looked up here.
     */
    private File dir;

    /**
     * User 2 is signed in before each test; publishWithCover checks that saved songs carry user_id
     * 2.
     */
    @Before
    public void logIn() {
        UserSession.setLoggedIn(true);
        UserSession.saveUserId("2");
        UserSession.getInstance().profile.nickname = "陈木";
        dir = RuntimeEnvironment.getApplication().getCacheDir();
    }

    /** From a song: the accompaniment downloads, the lyric shows, 3-2-1, the microphone is encoded to MP3 while the accompaniment plays; stop → MixRecordActivity. */
    @Test
    public void recordOverAccompaniment() throws Exception {
        // Every AudioRecord now reads from voice(), so a recording is a synthetic tone that
        // arrives at 44.1 kHz pace.
        ShadowAudioRecord.setSource(voice());
        RecordActivity2.SongParam song = new RecordActivity2.SongParam();
        song.songId = AppServer.SONG_CODE;
        song.title = "春天";
        song.lyric = "第一句,第二句,第三句";
        RecordActivity2 rec = Robolectric.buildActivity(RecordActivity2.class,
                new Intent().putExtra("PARAM_INFO", song)).setup().get();
        // The first child of the lyric view holds one line view for each comma-separated phrase,
        // so three phrases give 3 children.
        ViewGroup lines = (ViewGroup) ((ViewGroup) rec.findViewById(R.id.lyrics_view)).getChildAt(0);
        assertEquals(3, lines.getChildCount());
        long accLength = server.file("accmp3", AppServer.SONG_CODE + ".mp3").length();
        // The download counts as finished when exactly one .mp3 in the cache has the same byte
        // length as the server's copy of the song.
        waitUntil(() -> dir.listFiles((d, name) -> name.endsWith(".mp3") && new File(d, name).length() == accLength).length == 1);

        ImageView start = rec.findViewById(R.id.iv_start);
        start.performClick();
        // The start button's images in order: 3, 2, 1, then the end image while recording runs;
        // after the first 200 ms idle, each 1000 ms step moves on one image, so the checks fall at
        // 0.2, 1.2, 2.2 and 3.2 s.
        int[] counts = {R.drawable.counttime_3, R.drawable.counttime_2, R.drawable.counttime_1, R.drawable.record_end};
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (int count : counts) {
            assertEquals(count, shadowOf(start.getDrawable()).getCreatedFromResId());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        int sung = rec.getResources().getColor(R.color.theme_color_dark);
        // Each check first moves the looper 100 ms ahead so the highlight timer can run; the first
        // line turning the dark theme color shows that playback has reached it.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((TextView) lines.getChildAt(0)).getCurrentTextColor() == sung;
        });
        // 2100 ms of real time lets the microphone thread capture tone before the second click
        // stops recording.
        Thread.sleep(2100);
        start.performClick();

        Intent next = shadowOf(rec).getNextStartedActivity();
        assertEquals(MixRecordActivity.class.getName(), next.getComponent().getClassName());
        // The MixParam travels as a serializable extra under MIX_PARAM, and both of its paths are
        // checked on disk.
        MixRecordActivity.MixParam param = (MixRecordActivity.MixParam) next.getSerializableExtra("MIX_PARAM");
        assertEquals(accLength, new File(param.accFilePath).length());
        byte[] take = Files.readAllBytes(new File(param.recordFilePath).toPath());
        assertTrue(take.length > 4000);
        // An MPEG audio frame starts with 11 set sync bits, all of byte 0 and the top three bits
        // (0xe0) of byte 1, so the take was encoded to MP3 and was not left as raw samples.
        assertTrue((take[0] & 0xff) == 0xff && (take[1] & 0xe0) == 0xe0);
        assertTrue(rec.isFinishing());
    }

    /** Both takes play in the native player; the volumes are set; 发布 mixes, encodes, uploads and opens ShareActivity. */
    @Test
    public void mixAndPublish() throws Exception {
        // A 10 s accompaniment at amplitude 0.3 and a 1 s voice at 0.2; WaveToMp3Util converts the
        // voice WAV into take.pcm, which is the path the MixParam gets.
        File acc = tone(new File(dir, "acc.wav"), 10, 0.3);
        File voice = new File(dir, "take.pcm");
        WaveToMp3Util.convert(tone(new File(dir, "voice.wav"), 1, 0.2).getPath(), voice.getPath());
        MixRecordActivity.MixParam param = new MixRecordActivity.MixParam();
        param.accFilePath = acc.getPath();
        param.recordFilePath = voice.getPath();
        param.code = "mixtest";
        param.title = "合唱";
        param.lyrics = "一句,两句";
        MixRecordActivity mix = Robolectric.buildActivity(MixRecordActivity.class,
                new Intent().putExtra("MIX_PARAM", param)).setup().get();

        // The player gets 300 ms of real time to start and 100 ms of looper time to post its first
        // progress.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 00:10 matches the 10 s accompaniment, the longer of the two files.
        assertEquals("00:10", ((TextView) mix.findViewById(R.id.tv_play_total_time)).getText().toString());
        assertTrue(((SeekBar) mix.findViewById(R.id.sb_audition)).getProgress() > 0);

        SeekBar accBar = mix.findViewById(R.id.acc_seekbar);
        accBar.setProgress(25);
        // setProgress alone does not reach the activity, so onStopTrackingTouch is called as if
        // the user released the bar; the sample check below shows that 25 becomes a gain of 0.5.
        mix.onStopTrackingTouch(accBar);
        mix.findViewById(R.id.mix_player_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the play button is clicked, progress stays the same across another 200 ms of real
        // time and 200 ms of looper time, so playback is paused.
        int paused = ((SeekBar) mix.findViewById(R.id.sb_audition)).getProgress();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(paused, ((SeekBar) mix.findViewById(R.id.sb_audition)).getProgress());

        mix.findViewById(R.id.mix_player_publish).performClick();
        // The mix and upload run off the main thread, so the wait polls for a recorded start; peek
        // leaves the intent queued for getNextStartedActivity.
        waitUntil(() -> shadowOf(mix).peekNextStartedActivity() != null);
        Intent share = shadowOf(mix).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity.ShareInfo info = (ShareActivity.ShareInfo) share.getSerializableExtra("share_info");
        // info.code is a URL whose file name part must be the MixParam code.
        assertEquals("mixtest", FileUtils.getFileNameFromUrl(info.code));
        assertTrue(server.file("mp3", "mixtest.mp3").length() > 1000);
        // after the one-second take only the accompaniment sounds, at the volume its bar gave: 0.5
        ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(acc.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The mixed WAV is the one cache file with a 36-character name; its byte size equals the
        // accompaniment's, so the mix keeps the longer file's length.
        File[] mixed = dir.listFiles((d, name) -> name.length() == 36);
        ByteBuffer out = ByteBuffer.wrap(Files.readAllBytes(mixed[0].toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(in.capacity(), out.capacity());
        // Samples 60000 to 60099 come after the 44100-sample voice, read past the 44-byte header
        // at 44 + 2*i (sample 60000 sits at bytes 120044 to 120045); each must equal the
        // accompaniment sample times 0.5, rounded, within 1.
        for (int i = 60000; i < 60100; i++) {
            assertEquals(Math.round(in.getShort(44 + 2 * i) * 0.5f), out.getShort(44 + 2 * i), 1);
        }
    }

    /** Leaving the mix screen stops its player's 100 ms polling: nothing stays scheduled on the main looper. */
    @Test
    public void leavingMixStopsThePlayerPolling() throws Exception {
        MixRecordActivity.MixParam param = new MixRecordActivity.MixParam();
        param.accFilePath = tone(new File(dir, "acc.wav"), 10, 0.3).getPath();
        param.recordFilePath = tone(new File(dir, "voice.wav"), 1, 0.2).getPath();
        param.code = "mixtest";
        param.title = "合唱";
        param.lyrics = "一句,两句";
        ActivityController<MixRecordActivity> controller = Robolectric.buildActivity(MixRecordActivity.class,
                new Intent().putExtra("MIX_PARAM", param)).setup();
        SeekBar played = controller.get().findViewById(R.id.sb_audition);
        // Waits until the player reports progress, so its polling is running before the screen is
        // torn down.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return played.getProgress() > 0;
        });
        // After teardown, one second of looper time runs anything already due, and a next task
        // time of Duration.ZERO is taken to mean no task is still queued.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("still scheduled after leaving", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** Opened without its mix parameter, the mix screen shows the toast and closes. */
    @Test
    public void mixWithoutParamCloses() {
        // The controller only calls create(): without MIX_PARAM the activity has already called
        // finish and shown the toast by the end of onCreate.
        ActivityController<MixRecordActivity> controller = Robolectric.buildActivity(MixRecordActivity.class).create();
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowToast.showedToast(controller.get().getString(R.string.no_network_tips)));
        controller.destroy();
    }

    /** A cover from the camera, cropped by android-crop, uploaded (decoded as the start decodes, in native graphics); public toggled; 保存 adds the song; NewShareActivity shares and goes home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishWithCover() throws Exception {
        // Any call() to the MediaStore authority is now answered by MediaScanner below.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ShareActivity.ShareInfo info = new ShareActivity.ShareInfo();
        info.code = "https://service.songapp.example/music/mp3/sharetest.mp3";
        info.title = "晚风";
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("share_info", info)
                .putExtra("share_editable", true).putExtra("sing", "1").putExtra("activity_id", "")).setup().get();
        share.findViewById(R.id.share_cover_img).performClick();
        // The cover click shows a chooser popup whose camera entry starts a camera intent for a
        // result.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.camera_choose_id_card).performClick();
        Intent camera = shadowOf(share).getNextStartedActivityForResult().intent;
        BufferedImage photo = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        // A blank 640x480 PNG is written to the camera intent's EXTRA_OUTPUT path, then RESULT_OK
        // is delivered with null data, because the image is passed through that path.
        ImageIO.write(photo, "png", new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(share).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(share).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // the crop frame is set up on a worker thread; 完成 does nothing before it
        waitUntil(() -> cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick() && cropper.isFinishing());
        // The cropper's own result code and intent are handed back to the share screen as the
        // result of its crop request.
        shadowOf(share).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ImageView cover = share.findViewById(R.id.share_cover_img);
        waitUntil(() -> cover.getDrawable() instanceof BitmapDrawable);
        // The upload has placed a cover file named after the song code on the server.
        assertTrue(server.file("png", "sharetest.png").exists());
        assertEquals("晚风", ((TextView) share.findViewById(R.id.share_init_title)).getText().toString());

        ImageView agree = share.findViewById(R.id.share_agree);
        share.findViewById(R.id.share_agree_container).performClick();
        // The first click on the container shows new_no_choosen and the second toggles it again;
        // after both clicks the saved song has public set to 0.
        assertEquals(R.drawable.new_no_choosen, shadowOf(agree.getDrawable()).getCreatedFromResId());
        share.findViewById(R.id.share_agree_container).performClick();
        share.findViewById(R.id.btn_save).performClick();
        // Saving adds a row to the songs table; the row is then checked for owner 2 from @Before,
        // public 0 and sing 1 from the intent extra.
        waitUntil(() -> server.rows("songs").stream().anyMatch(s -> "sharetest".equals(s.getString("code"))));
        JSONObject song = server.rows("songs").stream().filter(s -> "sharetest".equals(s.getString("code"))).findFirst().get();
        assertEquals("2", song.getString("user_id"));
        assertEquals("0", song.getString("public"));
        assertEquals("1", song.getString("sing"));
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(NewShareActivity.class.getName(), next.getComponent().getClassName());

        NewShareActivity done = Robolectric.buildActivity(NewShareActivity.class, next).setup().get();
        // sent is cleared first so that a size of 1 counts only this click's share.
        WXAPIFactory.sent.clear();
        done.findViewById(R.id.share_weixin).performClick();
        assertEquals(1, WXAPIFactory.sent.size());
        while (shadowOf(done).getNextStartedActivity() != null) ;
        shadowOf(Looper.getMainLooper()).idle();
        done.findViewById(R.id.tv_next).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    /** A WAV cut short of what its header gives converts what it has and ends. */
    @Test
    public void truncatedWaveConverts() throws Exception {
        File cut = new File(dir, "cut.wav");
        // The file is cut to its first 20000 bytes, short of the 44 + 88200 bytes a one-second
        // 16-bit mono tone fills; the conversion runs on its own thread, so if it never ends, the
        // 60 s join returns and the isAlive check fails instead of the test hanging.
        Files.write(cut.toPath(), Arrays.copyOf(Files.readAllBytes(tone(cut, 1, 0.2).toPath()), 20000));
        Thread convert = new Thread(() -> WaveToMp3Util.convert(cut.getPath(), new File(dir, "cut.pcm").getPath()));
        convert.start();
        convert.join(60000);
        assertFalse(convert.isAlive());
    }

    /** RecordAuditionActivity: the mix plays with its lyric lines lit in turn; 发布 uploads it and opens ShareActivity. */
    @Test
    public void auditionAndPublish() throws Exception {
        // The shared MusicSession gets the same three phrases that the content extra carries.
        MusicSession.getInstance().lines = new ArrayList<>(Arrays.asList("第一句", "第二句", "第三句"));
        File take = new File(dir, "mix.mp3");
        // The seed song's MP3 from the server serves as the mix, so the uploaded copy can be
        // compared with it by length.
        Files.copy(server.file("mp3", AppServer.SONG_CODE + ".mp3").toPath(), take.toPath());
        Intent intent = new Intent().putExtra("content", "第一句,第二句,第三句").putExtra("songTitle", "夏夜晚风")
                .putExtra("mixpath", take.getPath()).putExtra("code", "auditiontest").putExtra("activity_id", "");
        ActivityController<RecordAuditionActivity> controller = Robolectric.buildActivity(RecordAuditionActivity.class, intent).setup();
        RecordAuditionActivity audition = controller.get();
        ViewGroup lines = audition.findViewById(R.id.ll_audition_lyric);
        int sung = audition.getResources().getColor(R.color.theme_color_dark);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ((TextView) lines.getChildAt(1)).getCurrentTextColor() == sung;
        });
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ((TextView) lines.getChildAt(2)).getCurrentTextColor() == sung;
        });
        assertEquals(audition.getResources().getColor(R.color.font_light_gray), ((TextView) lines.getChildAt(1)).getCurrentTextColor());

        audition.findViewById(R.id.btn_record_audition_publish).performClick();
        waitUntil(() -> shadowOf(audition).peekNextStartedActivity() != null);
        assertEquals(ShareActivity.class.getName(), shadowOf(audition).getNextStartedActivity().getComponent().getClassName());
        // The uploaded file has the same byte count as the local mix.
        assertEquals(take.length(), server.file("mp3", "auditiontest.mp3").length());

        // once left, the screen no longer follows the shared player: a new audition's playback doesn't light its lines
        controller.pause().stop().destroy();
        RecordAuditionActivity again = Robolectric.buildActivity(RecordAuditionActivity.class, intent).setup().get();
        ViewGroup againLines = again.findViewById(R.id.ll_audition_lyric);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ((TextView) againLines.getChildAt(1)).getCurrentTextColor() == sung;
        });
        assertEquals(audition.getResources().getColor(R.color.font_light_gray), ((TextView) lines.getChildAt(1)).getCurrentTextColor());
        assertEquals(sung, ((TextView) lines.getChildAt(2)).getCurrentTextColor());
    }

    /** The device's media scanner, which Robolectric lacks: a camera file:// output stays that file. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations return null or 0; only call() gives back data.
         */
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** The microphone: a tone, at the pace a real one delivers. */
    static ShadowAudioRecord.AudioRecordSource voice() {
        return new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeps size/44100 seconds per read, for example 100 ms for 4410 samples, so
                    // captured time follows real time.
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                // Each buffer restarts at i = 0 with 8000 * sin(i/10), so every read holds the
                // same waveform, and the full size requested is always reported as read.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (8000 * Math.sin(i / 10.0));
                return size;
            }
        };
    }

    /** A sine WAV, 44.1 kHz mono 16-bit. */
    static File tone(File f, int seconds, double amplitude) throws Exception {
        // n is 44100 samples per second, 441000 for 10 s; each sample is a 440 Hz sine scaled from
        // amplitude into the 16-bit range, so 0.3 peaks near 9830.
        int n = 44100 * seconds;
        short[] s = new short[n];
        for (int i = 0; i < n; i++) s[i] = (short) (amplitude * 32767 * Math.sin(2 * Math.PI * 440 * i / 44100.0));
        return AudioMixerTest.wav(f, s);
    }

    /** Leaving the first recorder while it records stops the microphone. */
    @Test
    public void leavingWhileRecordingStopsTheMicrophone() {
        AudioRecord[] mic = new AudioRecord[1];
        // The provider keeps the AudioRecord the app creates, so its recording state can still be
        // read after the screen is destroyed.
        ShadowAudioRecord.setSourceProvider(record -> {
            mic[0] = record;
            return voice();
        });
        RecordActivity.AudioParams song = new RecordActivity.AudioParams();
        song.songId = AppServer.SONG_CODE;
        song.title = "夏夜晚风";
        song.lyricLines = "第一句,第二句,第三句";
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("PARAM_INFO", song)).setup();
        // The screen shows a loadingDialog fragment while it prepares; the wait ends once that
        // fragment is gone.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return controller.get().getSupportFragmentManager().findFragmentByTag("loadingDialog") == null;
        });
        controller.get().findViewById(R.id.iv_start).performClick();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return mic[0] != null && mic[0].getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        });
        controller.pause().stop().destroy();
        // Stopping the microphone may happen off the main thread, so the STOPPED state is awaited
        // and not asserted at once.
        waitUntil(() -> mic[0].getRecordingState() == AudioRecord.RECORDSTATE_STOPPED);
    }

    /** The first recorder on the seed song, once its accompaniment is downloaded and converted. */
    private RecordActivity openRecorder() {
        RecordActivity.AudioParams song = new RecordActivity.AudioParams();
        song.songId = AppServer.SONG_CODE;
        song.title = "夏夜晚风";
        song.lyricLines = "第一句,第二句,第三句";
        RecordActivity rec = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("PARAM_INFO", song)).setup().get();
        // Same readiness wait as in leavingWhileRecordingStopsTheMicrophone, with the looper
        // moving 100 ms ahead per check.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rec.getSupportFragmentManager().findFragmentByTag("loadingDialog") == null;
        });
        return rec;
    }

    /** An accompaniment download that breaks off while it is saved shows the no-network toast. */
    @Test
    public void brokenAccompanimentShowsToast() {
        RecordActivity rec = openRecorder();
        // the server replacement always sends whole files, so the body stream that breaks off is handed in here
        InputStream body = new InputStream() {
            // sent counts the zero bytes returned so far; after 2048 of them, the next read
            // throws.
            int sent;

            @Override
            public int read() throws IOException {
                if (sent == 2048) throw new IOException("unexpected end of stream");
                sent++;
                return 0;
            }
        };
        rec.saveStreamToFile(AppServer.SONG_CODE + ".mp3", body);
        assertTrue(ShadowToast.showedToast(rec.getString(R.string.no_network_tips)));
    }

    /** The first recorder: accompaniment → PCM, 3-2-1, record, stop, PCM mix to MP3, play back with the lyric lit, upload → ShareActivity. */
    @Test
    public void recordMixAndPlayBack() throws Exception {
        MusicSession.getInstance().lines = new ArrayList<>(Arrays.asList("第一句", "第二句", "第三句"));
        ShadowAudioRecord.setSource(voice());
        RecordActivity rec = openRecorder();
        // More than 44100 bytes of PCM shows the accompaniment was converted before the loading
        // dialog went away.
        assertTrue(new File(dir, AppServer.SONG_CODE + ".pcm").length() > 44100);

        ImageView start = rec.findViewById(R.id.iv_start);
        start.performClick();
        // 3300 ms of looper time covers the 3-2-1 countdown at one second per image, leaving the
        // end image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertEquals(R.drawable.record_end, shadowOf(start.getDrawable()).getCreatedFromResId());
        // 2.1 s of real time lets the microphone thread capture tone; the following idle runs what
        // the recorder posted before the stop click.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        start.performClick();
        View play = rec.findViewById(R.id.iv_play_record);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return play.getVisibility() == View.VISIBLE;
        });
        // More than 44100 * 2 bytes is over one second of 16-bit mono samples at 44.1 kHz.
        assertTrue(new File(dir, AppServer.SONG_CODE + "record.pcm").length() > 44100 * 2);
        byte[] mix = Files.readAllBytes(new File(dir, "mix.mp3").toPath());
        assertTrue((mix[0] & 0xff) == 0xff && (mix[1] & 0xe0) == 0xe0);

        shadowOf(Looper.getMainLooper()).idle();
        play.performClick();
        ViewGroup lines = rec.findViewById(R.id.ll_audition_lyric);
        int sung = rec.getResources().getColor(R.color.theme_color_dark);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ((TextView) lines.getChildAt(1)).getCurrentTextColor() == sung;
        });
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        start.performClick();
        waitUntil(() -> shadowOf(rec).peekNextStartedActivity() != null);
        assertEquals(ShareActivity.class.getName(), shadowOf(rec).getNextStartedActivity().getComponent().getClassName());
        assertEquals(mix.length, server.file("mp3", AppServer.SONG_CODE + ".mp3").length());
    }
}
