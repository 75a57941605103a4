/*
 * Exercises the melody tuning screen against a MIDI file from the test server, and checks that
 * MidiSequence writes and reads back notes and meta events. The screen test reads private state by
 * reflection, the note list of XGView and the SoundPool of SoundPlayer, and simulates drags with
 * raw touch events. notes() picks the NoteElement events of track 1 so pitches and ticks can be
 * compared before and after editing.
 */
package com.altadex.wyxg.record;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.tune.NoteTables;
import com.altadex.wyxg.app.tune.SoundPlayer;
import com.altadex.wyxg.app.tune.TuningActivity;
import com.altadex.wyxg.app.tune.TuningInfo;
import com.altadex.wyxg.app.tune.XGView;
import com.altadex.wyxg.lib.midi.MidiSequence;
import com.altadex.wyxg.lib.midi.ScoreTrack;
import com.altadex.wyxg.lib.midi.event.NoteElement;
import com.altadex.wyxg.lib.midi.event.RestElement;
import com.altadex.wyxg.lib.midi.event.ScoreElement;
import com.altadex.wyxg.lib.midi.event.meta.Tempo;
import com.altadex.wyxg.lib.midi.event.meta.TimeSignature;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tuning the melody (issue 10) and the MIDI files it rests on. */
public class TuningTest extends AppTest {

    /** Lyric and MIDI load as blocks, a held note ("~") too; a block dragged down sounds and changes pitch, dragged at its edge grows; lines are chosen; 试听; 完成 returns the edited MIDI with each line in its place. */
    @Test
    public void tuneMelody() throws Exception {
        String code = "8b086cd5f90e4c5131528006bd789928_2"; // 城市的灯: 城市的灯亮起来,照着回家的路~,你在窗前等我
        // The unedited notes, the reference for what the edit must and must not change.
        List<NoteElement> original = notes(new MidiSequence(server.file("mid", code + ".mid")));
        TuningInfo info = new TuningInfo();
        info.title = "城市的灯";
        info.lyric = code;
        TuningActivity tuning = Robolectric.buildActivity(TuningActivity.class,
                new Intent().putExtra("tuingParam", info)).setup().get();
        XGView grid = tuning.findViewById(R.id.xg_view);
        // The first lyric line, 城市的灯亮起来, has seven characters, so loading is done when the grid
        // holds seven blocks.
        waitUntil(() -> lineLength(grid) == 7);

        // Finds the grid row holding the first note's pitch; rows are cellSize tall and counted
        // from the top.
        int row = 0;
        while (NoteTables.flippedNotes[row] != original.get(0).getMidiNote()) row++;
        float cell = grid.cellSize;
        // Drags the first block from its row's centre one and a half cells down, and the test
        // expects it to land one row lower, at pitch flippedNotes[row + 1].
        drag(grid, cell / 2, cell * (row + 0.5f), cell / 2, cell * (row + 2f));
        // Grabs the right edge of that block, now in row + 1, and pulls it to 2.2 cells, which
        // lengthens it.
        drag(grid, cell * 0.9f, cell * (row + 1.5f), cell * 2.2f, cell * (row + 1.5f));
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        // The dragged block sounds from a cached file named temp plus its new pitch.
        File sound = new File(tuning.getCacheDir(), "temp" + NoteTables.flippedNotes[row + 1]);
        assertTrue(shadowOf((SoundPool) pool.get(SoundPlayer.getInstance())).wasPathPlayed(sound.getPath()));

        tuning.findViewById(R.id.tuning_try).performClick();
        // 试听 writes a two-track MIDI named temp into the cache.
        assertEquals(2, new MidiSequence(new File(tuning.getCacheDir(), "temp")).getTracks().size());
        tuning.findViewById(R.id.lyric_num).performClick();
        ListView lines = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tuning_choose_list);
        shadowOf(lines).populateItems();
        shadowOf(lines).performItemClick(1);
        assertEquals("第二句", ((TextView) tuning.findViewById(R.id.lyric_num)).getText().toString());

        tuning.findViewById(R.id.tuning_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tuning).getResultCode());
        TuningInfo result = (TuningInfo) shadowOf(tuning).getResultIntent().getSerializableExtra("tuingParam");
        MidiSequence edited = new MidiSequence(new File(result.path));
        assertEquals(3, edited.getTracks().size());
        List<NoteElement> notes = notes(edited);
        assertEquals(NoteTables.flippedNotes[row + 1], notes.get(0).getMidiNote());
        // Growing the first note moves the second to 480 ticks after it, with its pitch unchanged.
        assertEquals(480, notes.get(1).tick - notes.get(0).tick);
        assertEquals(original.get(1).getMidiNote(), notes.get(1).getMidiNote());
        // The three lines have 7 + 7 + 6 characters, giving 20 notes. Notes 7 and 14, the first of
        // lines two and three, keep their original ticks, so later lines are not shifted.
        assertEquals(20, notes.size());
        assertEquals(original.get(7).tick, notes.get(7).tick);
        assertEquals(original.get(14).tick, notes.get(14).tick);
    }

    /** Notes, rests, tempo and time signature written and read back: ticks, deltas, pitches and meta bytes. */
    @Test
    public void midiRoundTrip() throws Exception {
        ScoreTrack meta = new ScoreTrack();
        Tempo tempo = new Tempo();
        // 120 bpm is 500000 microseconds per quarter note, written as the three bytes 07 A1 20.
        tempo.setBpm(120);
        TimeSignature signature = new TimeSignature();
        // 3/4 time is stored with the denominator as a power of two (4 → 2), then 24 clocks per
        // click and 8 thirty-seconds per quarter.
        signature.setSignature(3, 4, 24, 8);
        meta.insertEvent(tempo);
        meta.insertEvent(signature);
        ScoreTrack melody = new ScoreTrack();
        melody.addNote(0, 60, 100, 0, 480);
        melody.addNote(0, 64, 100, 480, 240);
        melody.addNote(0, 67, 90, 1088, 200);
        // 96 ticks per quarter, which must come back from the file header.
        MidiSequence written = new MidiSequence(96, new ArrayList<>(Arrays.asList(meta, melody)));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "round.mid");
        written.writeToFile(file);

        MidiSequence read = new MidiSequence(file);
        assertEquals(96, read.getResolution());
        List<ScoreElement> metaRead = new ArrayList<>(read.getTracks().get(0).getEvents());
        assertArrayEquals(new byte[]{(byte) 0xff, 0x51, 3, 0x07, (byte) 0xa1, 0x20}, metaRead.get(0).getData());
        assertArrayEquals(new byte[]{(byte) 0xff, 0x58, 4, 3, 2, 24, 8}, metaRead.get(1).getData());
        List<ScoreElement> events = new ArrayList<>(read.getTracks().get(1).getEvents());
        assertEquals(6, events.size());
        // Each note gives an on event at its start and a RestElement at its end: 0+480,
        // 480+240=720, 1088+200=1288.
        long[] ticks = {0, 480, 480, 720, 1088, 1288};
        int[] pitches = {60, 60, 64, 64, 67, 67};
        for (int i = 0; i < events.size(); i++) {
            assertEquals(i % 2 == 0 ? NoteElement.class : RestElement.class, events.get(i).getClass());
            assertEquals(ticks[i], events.get(i).tick);
            // The cast is applied to the RestElement entries too, so they are also NoteElements,
            // which is why notes() compares classes exactly.
            assertEquals(pitches[i], ((NoteElement) events.get(i)).getMidiNote());
        }
        // The delta is the gap from the previous event: 1088 − 720 = 368.
        assertEquals(368, events.get(4).getDelta());
        assertEquals(200, ((RestElement) events.get(5)).getDuration());
    }

    private static List<NoteElement> notes(MidiSequence score) {
        List<NoteElement> notes = new ArrayList<>();
        for (ScoreElement e : score.getTracks().get(1).getEvents()) {
            // An exact class test rather than instanceof, so rest events are left out.
            if (e.getClass() == NoteElement.class) notes.add((NoteElement) e);
        }
        return notes;
    }

    private static int lineLength(XGView grid) {
        try {
            Field notes = XGView.class.getDeclaredField("notes");
            notes.setAccessible(true);
            // Reads the private notes list of XGView, and a missing field fails the test with
            // IllegalStateException.
            return ((List<?>) notes.get(grid)).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger down at (x0, y0), moved in two steps to (x1, y1), then up. */
    private static void drag(XGView view, float x0, float y0, float x1, float y1) {
        // All four events share one down time, with the moves and the up at 50 ms steps; idling
        // afterwards runs any work the view posted.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
