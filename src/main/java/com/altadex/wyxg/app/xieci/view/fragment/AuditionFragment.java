package com.altadex.wyxg.app.xieci.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.record.RecordActivity2;
import com.altadex.wyxg.app.xieci.common.constants.MusicOptions.Source;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.model.MusicOptions;
import com.altadex.wyxg.app.xieci.common.utils.MusicRequests;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.UrlUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Audition of PlayActivity: asks the song service for the song made from MusicSession's lines and
 * style, plays it with seek bar, times and the current lyric line, and leads on to publishing
 * (ShareActivity) or recording (RecordActivity2).
 */
public class AuditionFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnCompletionListener, MusicPlayer.PauseListener, MusicPlayer.ProgressListener {
    /**
     * Request source (voice) of each lead singer picker item: luoli, shota, wawa, sweet guy, lady.
     */
    static final int[] SINGER_SOURCES = {Source.LUOLI, Source.ZHENGTAI, Source.WAWA, Source.NUONAN, Source.YUJIE};

    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.content_container)
    LinearLayout contentContainer;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.iv_play_audition)
    ImageView ivPlayAudition;
    @Bind(R.id.tv_play_current_time)
    TextView tvPlayCurrentTime;
    @Bind(R.id.sb_audition)
    SeekBar sbAudition;
    @Bind(R.id.tv_play_total_time)
    TextView tvPlayTotalTime;

    Activity activity;
    /**
     * Base name of the song file the service made; it names the accompaniment for recording.
     */
    String fileName = "";
    String stateFlag = "";
    boolean paused;
    /**
     * Index of the highlighted line in auditionList; -1 lets the next progress tick choose afresh.
     */
    int currentIndex = -1;
    List<TextView> auditionList = new ArrayList<>();
    boolean isMod;
    String activityId;
    private boolean seeking;

    public static AuditionFragment newInstance() {
        return new AuditionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            isMod = getArguments().getBoolean("isMod");
            activityId = getArguments().getString("activity_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audition, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        drawerTitle.setText(MusicSession.getInstance().title);
        sbAudition.setOnSeekBarChangeListener(this);
        MusicPlayer.getInstance().addCompletionListener(this);
        MusicPlayer.getInstance().addPauseListener(this);
        MusicPlayer.getInstance().addProgressListener(this);
        showLyrics();
        requestSong();
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicPlayer.getInstance().removeCompletionListener(this);
        MusicPlayer.getInstance().removePauseListener(this);
        MusicPlayer.getInstance().removeProgressListener(this);
        ButterKnife.unbind(this);
    }

    private void showLyrics() {
        contentContainer.removeAllViews();
        auditionList = new ArrayList<>();
        for (String line : MusicSession.getInstance().lines) {
            TextView tv = new TextView(activity);
            tv.setText(line);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv.setTextColor(activity.getResources().getColor(R.color.font_light_gray));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 0, 0, DensityUtils.dpToPx(40));
            auditionList.add(tv);
            contentContainer.addView(tv);
        }
    }

    /**
     * Turns the song style choices into the request options, then asks for the song: the "mod"
     * choice goes through call_acc, the others through call.
     */
    private void requestSong() {
        MusicOptions options = MusicSession.getInstance().options;
        options.emotion = options.moodIndex;
        options.genre = options.accompanyId;
        options.source = SINGER_SOURCES[options.singerIndex];
        options.speed = options.ratio;
        EventBus.getDefault().post(new ApiException("EVNET_TYPE_SHOW_PROGRESS"));
        if (isMod) {
            MusicRequests.submitAccompaniment(fileName, new ShareUrlCallback(this));
        } else {
            MusicRequests.submitCurrentMusic(new AuditionUrlCallback(this));
        }
    }

    @Override
    @OnClick({R.id.drawer_left_menu, R.id.drawer_right_menu, R.id.iv_play_audition, R.id.audition_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left_menu:
                activity.onBackPressed();
                break;
            case R.id.drawer_right_menu:
                MusicPlayer.getInstance().pause();
                ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
                UserSession.runAfterLogin(activity, new AuditionShareRunnable(this));
                break;
            case R.id.iv_play_audition:
                if (MusicPlayer.getInstance().isPlaying()) {
                    paused = true;
                    MusicPlayer.getInstance().pause();
                    ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
                } else {
                    paused = false;
                    ivPlayAudition.setImageResource(R.drawable.iv_audition_pause);
                    // A loaded track resumes; with no song yet it is asked for once more.
                    if (MusicPlayer.getInstance().getPosition() > 0) {
                        MusicPlayer.getInstance().start();
                    } else if (TextUtils.isEmpty(MusicSession.getInstance().subtitle)) {
                        EventBus.getDefault().post(new ApiException("EVNET_TYPE_SHOW_PROGRESS"));
                        MusicRequests.submitCurrentMusic(new AuditionUrlRetryCallback(this));
                    } else {
                        MusicPlayer.getInstance().playUrl(MusicSession.getInstance().subtitle);
                        currentIndex = -1;
                    }
                }
                break;
            case R.id.audition_record:
                MusicPlayer.getInstance().pause();
                RecordActivity2.SongParam songParam = new RecordActivity2.SongParam();
                songParam.songId = fileName;
                songParam.title = MusicSession.getInstance().title;
                songParam.lyric = MusicSession.getInstance().getJoinedLines();
                Intent intent = new Intent(activity, RecordActivity2.class);
                intent.putExtra("PARAM_INFO", songParam);
                intent.putExtra("activity_id", activityId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps the play position to a lyric line: the lines share the getLevelRatio part of the song
     * equally; -1 within the first 1 percent or without lines.
     */
    final int findIndexByTime(int position, int duration) {
        int size = auditionList.size();
        if (position < 0 || duration <= 0 || size == 0) {
            return -1;
        }
        float portion = position * 1.0f / duration;
        return portion <= 0.01f ? -1 : (int) (portion / (UrlUtils.getLevelRatio(size) / size));
    }

    /**
     * Highlights the given line and scrolls it to the top; every other line goes back to gray.
     */
    final void playAuditionItem(TextView item) {
        resetAudition();
        item.setTextColor(activity.getResources().getColor(R.color.theme_color_dark));
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, (int) item.getY());
        }
    }

    final void resetAudition() {
        for (TextView line : auditionList) {
            line.setTextColor(activity.getResources().getColor(R.color.font_light_gray));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(new ResetPlayerRunnable(this));
    }

    @Override
    public void onPause2() {
        handler.post(new ResetPlayButtonRunnable(this));
    }

    @Override
    public void onProgress(int position, int duration) {
        handler.post(new UpdateProgressRunnable(this, position, duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            seeking = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seeking) {
            seeking = false;
            MusicPlayer.getInstance().setPosition(seekBar.getProgress());
            MusicPlayer.getInstance().start();
        }
    }
}
