/*
 * Song style picker. Three PickerViews show mood, accompaniment and lead-singer icons, a row
 * toggles the mod option, and a NumberProgressView starts at a random value. Pressing Next copies
 * the three indexes into MusicSession's shared options, together with a ratio derived from the
 * progress. It may also store a yanchang_id preference, then opens PlayActivity with isMod and the
 * activity id passed in by the caller.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.app.xieci.view.view.C360UnlockDialog;
import com.altadex.wyxg.app.xieci.view.view.NumberProgressView;
import com.altadex.wyxg.app.xieci.view.view.PickerView;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SongStyleActivity extends BaseActivity implements View.OnClickListener, C360UnlockDialog.UnlockListener {
    PickerView accompanyPicker;
    Button nextButton;
    PickerView leadSingerPicker;
    LinearLayout modLayout;
    ImageView backButton;
    private NumberProgressView progressView;
    ImageView modIcon;
    PickerView moodPicker;
    /**
     * These three indexes are read when Next is pressed and copied into MusicSession; each starts
     * at 0 until changed.
     */
    int moodIndex;
    int singerIndex;
    int accompanyIndex;
    private Handler handler;
    LayoutInflater inflater;
    private float ratio;
    /**
     * The array order fixes picker positions: setupPickers decodes the icons in order, so picker
     * index i shows icons[i].
     */
    private int[] moodIcons = {
            R.drawable.song_style_mood_happy,
            R.drawable.song_style_mood_sad,
            R.drawable.song_style_mood_happy,
            R.drawable.song_style_mood_sad
    };

    private int[] accompanyIcons = {
            R.drawable.song_style_accompany_pop,
            R.drawable.song_style_accompany_rock,
            R.drawable.song_style_accompany_ballad,
            R.drawable.song_style_accompany_elect
    };

    private int[] singerIcons = {
            R.drawable.song_style_singer_luoli,
            R.drawable.song_style_singer_shota,
            R.drawable.song_style_singer_wawa,
            R.drawable.song_style_singer_sweet_guy,
            R.drawable.song_style_singer_lady
    };

    /**
     * Voice ids of the lead singer picker, indexed by singerIndex; an id of 0 skips the preference
     * write in onClick.
     */
    private int[] accompanyIds = {6, 2, 3, 1, 5, 0};

    private int initialIndex = 5;
    private boolean modSelected = false;
    /**
     * Overwritten in onCreate with the "activity_id" extra, which is null when the intent lacks
     * it, and forwarded unchanged to PlayActivity.
     */
    private String activityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_style_new);
        this.handler = new Handler();
        this.inflater = LayoutInflater.from(this);
        if (getIntent() != null) {
            this.activityId = getIntent().getStringExtra("activity_id");
        }
        initViews();
        setupPickers();
        initData();
        // nextInt(150) gives 0 to 149, and integer division makes the ratio step in tenths. For
        // example, 37 gives 37/10 = 3, so 0.3; 149 gives 149/15 = 9, so 0.9; values under 10 give
        // 0.0.
        int rank = new Random().nextInt(150);
        this.progressView.setProgress(rank);
        if (rank <= 50) {
            this.ratio = (rank / 10) / 10.0f;
        } else if (rank > 50) {
            this.ratio = (rank / 15) / 10.0f;
        }
    }

    private void initViews() {
        this.accompanyPicker = (PickerView) findViewById(R.id.pv_accompany);
        this.moodPicker = (PickerView) findViewById(R.id.pv_mood);
        this.leadSingerPicker = (PickerView) findViewById(R.id.pv_lead_singer);
        this.backButton = (ImageView) findViewById(R.id.style_back);
        this.progressView = (NumberProgressView) findViewById(R.id.npv_song_style);
        this.nextButton = (Button) findViewById(R.id.btn_next_song_style);
        this.modIcon = (ImageView) findViewById(R.id.iv_mod);
        this.modIcon.setImageResource(R.drawable.new_no_choosen);
        this.modLayout = (LinearLayout) findViewById(R.id.ll_mod);
        // The mod row, the back button and the Next button all route to onClick, which dispatches
        // on view id.
        this.modLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }

    private void setupPickers() {
        List<Bitmap> moodList = new ArrayList<>();
        List<Bitmap> accompanyList = new ArrayList<>();
        List<Bitmap> singerList = new ArrayList<>();
        for (int i = 0; i < this.moodIcons.length; i++) {
            // One Bitmap is decoded per icon, and all of them are kept in the picker's list.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), this.moodIcons[i]);
            moodList.add(bitmap);
        }
        this.moodPicker.setData(moodList);
        this.moodPicker.setOnSelectListener(new SongStyleTypeListener(this));
        for (int i2 = 0; i2 < this.accompanyIcons.length; i2++) {
            Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), this.accompanyIcons[i2]);
            accompanyList.add(bitmap2);
        }
        this.accompanyPicker.setData(accompanyList);
        // Shows item 0 in the centre, the one accompanyIndex starts at.
        this.accompanyPicker.setSelected(0);
        this.accompanyPicker.setOnSelectListener(new SongStyleThirdListener(this));
        for (int i3 = 0; i3 < this.singerIcons.length; i3++) {
            Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), this.singerIcons[i3]);
            singerList.add(bitmap3);
        }
        this.leadSingerPicker.setData(singerList);
        // Centres the first singer, matching singerIndex's starting value of 0; the mood picker is
        // given no selection.
        this.leadSingerPicker.setSelected(0);
        this.leadSingerPicker.setOnSelectListener(new SongStyleSecondListener(this));
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.style_back:
                onBackPressed();
                return;
            case R.id.ll_mod:
                // Toggles modSelected and swaps the icon to match; the flag takes effect when Next
                // sends it as isMod.
                if (this.modSelected) {
                    this.modSelected = false;
                    this.modIcon.setImageResource(R.drawable.new_no_choosen);
                    return;
                }
                this.modSelected = true;
                this.modIcon.setImageResource(R.drawable.new_choosen);
                return;
            case R.id.btn_next_song_style:
                MusicSession.getInstance().options.moodIndex = this.moodIndex;
                MusicSession.getInstance().options.singerIndex = this.singerIndex;
                // accompanyId in the options receives accompanyIndex, the accompaniment picker's
                // index.
                MusicSession.getInstance().options.accompanyId = this.accompanyIndex;
                // Converts the lead voice index into the server voice id (yanchang_id).
                int accompanyId = this.accompanyIds[this.singerIndex];
                // For example, singerIndex 1 reads 2 and stores "-2"; a zero entry leaves any
                // earlier stored value in place.
                if (accompanyId != 0) {
                    PreferenceUtils.putString(this.activity, "yanchang_id", "-" + accompanyId);
                }
                // Map the progress value to a ratio between 0.1 and 0.9
                int bbsRank = this.progressView.getProgress();
                // Boundaries: 9 gives 0.1, 50 gives 0.5, 51 gives 0.3, and 139 and 145 both give
                // 0.9. Exactly 140 matches no branch, so ratio keeps the value computed in
                // onCreate.
                if (bbsRank < 10) {
                    this.ratio = 0.1f;
                } else if (bbsRank <= 50 && bbsRank >= 10) {
                    this.ratio = (bbsRank / 10) / 10.0f;
                } else if (bbsRank > 50 && bbsRank < 140) {
                    this.ratio = (bbsRank / 15) / 10.0f;
                } else if (bbsRank > 140) {
                    this.ratio = 0.9f;
                }
                MusicSession.getInstance().options.ratio = this.ratio;
                Intent i = new Intent(this, PlayActivity.class);
                i.putExtra("isMod", this.modSelected);
                i.putExtra("activity_id", this.activityId);
                startActivity(i);
                return;
            default:
                return;
        }
    }

    @Override
    public void onUnlockSuccess() {
    }

    @Override
    public void onUnlockFailure() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, "邀请码错误", 0).show();
    }
}
