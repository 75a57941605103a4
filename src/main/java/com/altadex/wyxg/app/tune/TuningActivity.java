package com.altadex.wyxg.app.tune;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.midi.MidiSequence;
import com.altadex.wyxg.lib.midi.ScoreTrack;
import com.altadex.wyxg.lib.midi.event.NoteElement;
import com.altadex.wyxg.lib.midi.event.RestElement;
import com.altadex.wyxg.lib.midi.event.ScoreElement;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.Md5Utils;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.view.XGPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class TuningActivity extends BaseActivity implements View.OnClickListener, DragLayout.OnDragListener {

    /**
     * Ruler labels, one per RuleView from top to bottom. Both tables hold 16 entries, matching
     * RuleContainer's 16 grid rows. initViews takes its loop count from the first table for both,
     * so the second must be at least as long.
     */
    private static String[] lowKeyNoteLabels = {".5", ".4", ".3", ".2", ".1", "7", "6", "5", "4", "3", "2", "1", "7.", "6.", "5.", "4."};
    private static String[] defaultNoteLabels = {".1", "7", "6", "5", "4", "3", "2", "1", "7.", "6.", "5.", "4.", "3.", "2.", "1.", "7.."};
    private String songId;
    private TuningInfo param;
    XGView xgView;
    View dragView;
    TextView lyricNum;
    private ImageView tryButton;
    private TextView completeButton;
    private ImageView downArrow;
    private ListView chooseList;
    private RelativeLayout header;
    private LinearLayout xgViewContainer;
    private LinearLayout ruleContainer;
    private ChooseAdapter chooseAdapter;

    private ScoreTrack secondTrack;
    private ScoreTrack thirdTrack;
    private DragLayout sliderContainer;

    MidiSequence score;
    NoteSequence sequence;
    List<String> lyricLines;
    int selectedIndex;

    private boolean useLowKey;

    private ScoreTrack firstTrack;
    XGPopupWindow chooseWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuning);
        // Read under the key "tuingParam", the same key saveAndFinish uses to return it.
        param = (TuningInfo) getIntent().getSerializableExtra("tuingParam");
        songId = param.lyric;
        // Low-key labels and flipped blocks are the default; only music types 1 and 2 switch to
        // the default labels with unflipped blocks.
        useLowKey = true;
        if (param.meta.musicType == 1 || param.meta.musicType == 2) {
            useLowKey = false;
        }
        // With no lyric name, the activity finishes before any view or download is set up.
        if (TextUtils.isEmpty(songId)) {
            finish();
        } else {
            initViews();
            loadScore(songId);
            SoundPlayer.getInstance();
        }
    }

    private void initViews() {
        sequence = new NoteSequence();
        xgView = (XGView) findViewById(R.id.xg_view);
        dragView = findViewById(R.id.drag_view);
        sliderContainer = (DragLayout) findViewById(R.id.slider_container);
        sliderContainer.setOnDragListener(this);
        xgViewContainer = (LinearLayout) findViewById(R.id.xg_view_container);

        // Posted rather than run now, so the width update runs later on the UI thread, after
        // onCreate returns.
        xgView.post(new LayoutWidthUpdater(this));

        ruleContainer = (LinearLayout) findViewById(R.id.rule_container);

        for (int i = 0; i < lowKeyNoteLabels.length; i++) {
            String label;
            if (useLowKey) {
                label = lowKeyNoteLabels[i];
            } else {
                label = defaultNoteLabels[i];
            }
            RuleView ruleView = new RuleView(this);
            // Each cell is screen width / 13 high, the same cellSize RuleContainer uses for its
            // grid rows; that is 83 px on a 1080 px wide screen.
            ruleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.getScreenWidth() / 13));
            ruleView.setItem(new NoteToken(label));
            ruleContainer.addView(ruleView);
        }
        ViewGroup.LayoutParams lp = ruleContainer.getLayoutParams();
        // The ruler column is one cell wide.
        lp.width = ScreenUtils.getScreenWidth() / 13;
        ruleContainer.setLayoutParams(lp);

        lyricNum = (TextView) findViewById(R.id.lyric_num);
        lyricNum.setOnClickListener(this);
        header = (RelativeLayout) findViewById(R.id.tuning_header);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_tuning_choose, null);
        chooseList = (ListView) contentView.findViewById(R.id.tuning_choose_list);
        chooseWindow = new XGPopupWindow(contentView);
        chooseWindow.setAnimationStyle(-1);
        // 580 dp is the tallest the picker gets; bindScore shrinks it for songs with fewer than 8
        // lines.
        chooseWindow.setHeight(DensityUtils.dp2px(580));
        chooseWindow.setWidth(DensityUtils.dp2px(220));
        chooseAdapter = new ChooseAdapter(activity);
        chooseList.setAdapter(chooseAdapter);
        chooseList.setOnItemClickListener(new NoteItemClickListener(this));

        tryButton = (ImageView) findViewById(R.id.tuning_try);
        tryButton.setOnClickListener(this);
        completeButton = (TextView) findViewById(R.id.tuning_complete);
        completeButton.setOnClickListener(this);
        downArrow = (ImageView) findViewById(R.id.tuning_down_array);
        downArrow.setOnClickListener(this);
    }

    /**
     * Fetches the lyric file for fileName; LyricCallback handles the reply.
     */
    private void loadScore(String fileName) {
        OkHttpUtils
                .get()
                .url(UrlUtils.getLrcUrl(fileName))
                .build()
                .execute(new LyricCallback(this, fileName));
    }

    /**
     * Downloads the MIDI for fileName into the cache directory under that same name, handled by
     * TuningFileCallback.
     */
    final void loadOriginalMidi(String fileName) {
        OkHttpUtils
                .get()
                .url(UrlUtils.getMidUrl(fileName))
                .build()
                .execute(new TuningFileCallback(this, getCacheDir().getAbsolutePath(), fileName));
    }

    @Override
    public void onDrag(View view, int i, int i2, int dx, int dy) {
        // Only the horizontal delta is used, so dragging the strip scrolls the note container
        // sideways.
        xgViewContainer.scrollBy(dx, 0);
    }

    void bindScore(MidiSequence score) {
        // The view's grid offset and each block's grid size both come from the score's resolution.
        xgView.gridOffset = score.getResolution();
        ArrayList<ScoreTrack> trackList = score.getTracks();
        // The score must have at least three tracks. Only the second is split into blocks; the
        // first and third are kept to be written back.
        firstTrack = trackList.get(0);
        thirdTrack = trackList.get(2);
        secondTrack = trackList.get(1);
        TreeSet<ScoreElement> allElements = secondTrack.getEvents();
        ArrayList<ScoreElement> validElements = new ArrayList<>();
        // Keeps only note and rest elements, in the TreeSet's order, and drops every other event
        // type.
        for (ScoreElement element : allElements) {
            if (element instanceof NoteElement || element instanceof RestElement) {
                validElements.add(element);
            }
        }
        // progress counts characters before the current line. validMidiIdx counts characters
        // across all lines, and character k reads elements 2k and 2k+1.
        int progress = 0;
        int validMidiIdx = 0;
        for (int lyricIdx = 0; lyricIdx < lyricLines.size(); lyricIdx++) {
            // 记录每行歌词第一个字的位置
            sequence.markLineStart(progress);
            // For lines "ab" and "cde", line starts are marked at 0 and 2, and progress ends at 5.
            progress += lyricLines.get(lyricIdx).length();

            for (int c = 0; c < lyricLines.get(lyricIdx).length(); c++) {
                String label = lyricLines.get(lyricIdx).substring(c, c + 1);

                NoteBlock block = new NoteBlock();
                block.label = label;
                block.gridSize = score.getResolution();
                block.setCellSize(xgView.cellSize);
                block.flipped = useLowKey;
                // Each character expects a note followed by a rest; character 3 reads elements 6
                // and 7. An element of the other type is skipped and that field is left unset. The
                // list needs at least twice as many elements as there are characters.
                if (validElements.get(validMidiIdx * 2) instanceof NoteElement) {
                    block.track = (NoteElement) validElements.get(validMidiIdx * 2);
                }
                if (validElements.get(validMidiIdx * 2 + 1) instanceof RestElement) {
                    block.timeline = (RestElement) validElements.get(validMidiIdx * 2 + 1);
                }
                validMidiIdx++;

                sequence.add(block);
                block.scroller = sequence;
            }
        }
        // Blocks are built only after every line has been added; the view then shows the first
        // line.
        sequence.build();
        xgView.setNotes(sequence.getLine(0));
        // Below 8 lines the picker is (lines + 0.5) × 66 dp high, so 3 lines give 231 dp; from 8
        // lines up it is 580 dp.
        if (sequence.getLineCount() >= 8) {
            chooseWindow.setHeight(DensityUtils.dp2px(580));
        } else {
            chooseWindow.setHeight(DensityUtils.dp2px((int) ((sequence.getLineCount() + 0.5) * 66)));
        }
        chooseAdapter.setCount(sequence.getLineCount());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuning_complete:
                saveAndFinish();
                break;
            case R.id.tuning_down_array:
            case R.id.lyric_num:
                // The x offset is half the header width minus 110 dp, half of the 220 dp popup,
                // which centres the popup under the header. The popup is also raised by 14 dp.
                chooseWindow.showAsDropDown(header, header.getWidth()/2 - DensityUtils.dp2px(110), -DensityUtils.dp2px(14));
                break;
            case R.id.tuning_try:
                tryPlay();
        }
    }

    private void tryPlay() {
        // Retimes the selected line from tick 0. Each note starts at the previous rest's tick plus
        // its own delta, and its rest starts at the note's tick plus the rest's delta. With a note
        // delta of 120 and a rest delta of 480, the note lands at 120 and the rest at 600.
        ArrayList<NoteBlock> lyrics = sequence.getLine(selectedIndex);
        int progress = 0;
        for (int i = 0; i < lyrics.size(); i++) {
            // The ticks are written into the same element objects that bindScore took from the
            // second track.
            lyrics.get(i).track.tick = (int) (progress + lyrics.get(i).track.getDelta());
            progress = (int) (lyrics.get(i).track.tick + lyrics.get(i).timeline.getDelta());
            lyrics.get(i).timeline.tick = progress;
        }
        ScoreTrack secondaryTrack = new ScoreTrack();
        for (NoteBlock block : lyrics) {
            secondaryTrack.insertEvent(block.track);
            secondaryTrack.insertEvent(block.timeline);
        }
        ArrayList<ScoreTrack> trackList = new ArrayList<>();
        trackList.add(firstTrack);
        trackList.add(secondaryTrack);
        // The trial score holds only the first track and the retimed line, at the score's
        // resolution.
        MidiSequence score = new MidiSequence(this.score.getResolution(), trackList);
        // Hands the two-track trial score to TempFileUtils.writeTempFile.
        TempFileUtils.writeTempFile(activity, score);
    }

    private void saveAndFinish() {
        // Edits are applied to the tracks before the tracks are collected and written.
        sequence.applyChanges();
        ArrayList<ScoreTrack> trackList = new ArrayList<>();
        trackList.add(firstTrack);
        trackList.add(secondTrack);
        trackList.add(thirdTrack);
        MidiSequence score = new MidiSequence(this.score.getResolution(), trackList);
        // Named from the MD5 of the song title, so saving the same title again writes to the same
        // cache file.
        File scoreFile = new File(activity.getCacheDir(), Md5Utils.md5(param.title) + ".mid");
        try {
            score.writeToFile(scoreFile);
            param.path = scoreFile.getAbsolutePath();
            Intent intent = new Intent();
            intent.putExtra("tuingParam", param);
            intent.putExtra("gai", "1");
            // Returns the TuningInfo, now holding the file path, along with "gai" set to "1" and
            // RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        } catch (IOException e) {
            // If the write fails, no result is set and the activity stays open.
            e.printStackTrace();
        }
    }

}
