/*
 * Runs the song playback screen: it shows the current session's title and lyric lines, plays the
 * music through the shared MusicPlayer singleton and keeps the controls in step with it. Playback
 * starts when the view is created. startPlayback asks MusicRequests for the track, passing a
 * callback object, and shows a progress indicator through an EventBus event. Player callbacks for
 * completion, pause and progress arrive through listeners registered in onViewCreated and removed
 * in onDestroyView. Each one posts a task to handler instead of touching views directly. Taps, the
 * seek bar and the config popup drive the player, and wasPlaying carries the play state across the
 * pitch tips overlay and onResume.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.utils.MusicRequests;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.app.xieci.model.PlayerModel;
import com.altadex.wyxg.app.xieci.presenter.MusicConfigPresenter;
import com.altadex.wyxg.app.xieci.view.MusicConfigView;
import com.altadex.wyxg.app.xieci.view.view.MusicConfigPopup;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.UrlUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Is its own listener for completion, clicks, seek bar changes and player pause and progress, and
 * also serves as the view for MusicConfigPresenter.
 */
public class PlayFragment extends BaseMvpFragment
        implements MediaPlayer.OnCompletionListener,
                   View.OnClickListener,
                   SeekBar.OnSeekBarChangeListener,
                   MusicConfigView,
                   MusicPlayer.PauseListener, MusicPlayer.ProgressListener
{
    @Bind(R.id.btn_back_to_xieci)         ImageView        btnBackToXieci;          //返回按钮
    @Bind(R.id.song_name)                 TextView         tvTitle;                 //详情标题
    @Bind(R.id.play_root_view)            RelativeLayout   rootView;                //rootview
    @Bind(R.id.btn_music_play)            ImageView        btnMusicPlay;
    @Bind(R.id.btn_music_share)           ImageView        btnMusicShare;
    @Bind(R.id.share_shield)              ImageView        shareShield;
    @Bind(R.id.play_bar_current_time)     TextView         currentTime;
    @Bind(R.id.play_bar_total_time)       TextView         totalTime;
    @Bind(R.id.btn_config_music)          ImageView        btnConfigMusic;
    @Bind(R.id.show_lyrics_container)     LinearLayout     lyricContainer;
    @Bind(R.id.play_seek_bar)             SeekBar          seekBar;
    @Bind(R.id.play_scrollview)           ScrollView       playScrollView;
    @Bind(R.id.tips)                      RelativeLayout   tips;
    @Bind(R.id.tv_config_music)           View             tvConfigMusic;
    @Bind(R.id.tv_config_pitch)           View             tvConfigPitch;
    @Bind(R.id.play_controll)             View             playControll;
    /**
     * Holds one TextView per lyric line, in the same order as MusicSession lines. It is rebuilt by
     * loadLyrics.
     */
    ArrayList<TextView> lyricViews = new ArrayList<>();
    /**
     * Fraction of progress per lyric line: 0.98 split evenly across the lines. With 7 lines it is
     * 0.14.
     */
    private float    lineProgressStep;
    private PopupWindow      sharePopup;
    private MusicConfigPopup musicConfigPopup;
    boolean          progressShown;
    /**
     * Remembers whether music was playing when the pitch tips overlay paused it. Both the tips tap
     * and onResume use it to decide whether to restart.
     */
    boolean          wasPlaying;
    private boolean          seeking;
    /**
     * Set to -1 when playback restarts from the subtitle value, so lyric tracking begins again
     * before the first line.
     */
    int lyricIndex;

    /**
     * Delegates to protected factories, so a subclass can supply another model or presenter
     * without overriding these hooks.
     */
    @Override
    protected Object provideModel() {
        return createModel();
    }

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    protected MusicConfigPresenter createPresenter() {
        return new MusicConfigPresenter();
    }

    protected PlayerModel createModel() {
        return new PlayerModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Attaches an empty arguments Bundle; the fragment reads its data from MusicSession, not from
     * arguments.
     */
    public static PlayFragment newInstance() {
        PlayFragment fragment = new PlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Playback is paused rather than stopped; onDestroyView does the stop.
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("PlayFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(MusicSession.getInstance().title);
        MusicPlayer.getInstance().addCompletionListener(this);
        MusicPlayer.getInstance().addPauseListener(this);
        MusicPlayer.getInstance().addProgressListener(this);
        //初始化pop内容
        musicConfigPopup = new MusicConfigPopup(activity);
        btnMusicPlay.setVisibility(View.GONE);
        // This replaces the listener the binder put on the back button, so taps go straight to
        // onClick.
        view.findViewById(R.id.btn_back_to_xieci).setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        // Lyric views must exist before playback begins, because progress callbacks look them up
        // by index.
        loadLyrics();
        startPlayback();
    }

    @Override
    public void onDestroyView() {
        // Unregisters this fragment from the singleton player so it is not called after its views
        // are gone. Then it stops the music.
        super.onDestroyView();
        MusicPlayer.getInstance().removeCompletionListener(this);
        MusicPlayer.getInstance().removePauseListener(this);
        MusicPlayer.getInstance().removeProgressListener(this);
        MusicPlayer.getInstance().stop();
    }

    private void loadLyrics() {
        lyricContainer.removeAllViews();
        // A fresh list is made, so indexes from an earlier load never point at removed views.
        lyricViews = new ArrayList<>();
        for (String line :     MusicSession.getInstance().lines) {
            TextView tv = new TextView(activity);
            tv.setText(line);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 0, 0, DensityUtils.dpToPx(82));
            lyricViews.add(tv);
            lyricContainer.addView(tv);
        }
        // Guards the division. With no lines the step keeps its previous value.
        if(MusicSession.getInstance().lines.size()!=0)
        lineProgressStep=0.98f/MusicSession.getInstance().lines.size();
    }

    @Override
    @OnClick({R.id.btn_back_to_xieci,
              R.id.play_root_view,
              R.id.btn_music_play,
              R.id.btn_music_share,
              R.id.btn_config_music,
              R.id.play_controll,
              R.id.tv_config_music,
              R.id.tv_config_pitch,
              R.id.btn_config_pitch,
              R.id.tips})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_to_xieci:
                activity.finish();
                break;
            case R.id.btn_music_play:
            case R.id.play_controll:
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause();
                    btnMusicPlay.setVisibility(View.VISIBLE);
                } else {
                    btnMusicPlay.setVisibility(View.GONE);
                    // A position above zero means a paused track exists, so it resumes. At zero,
                    // it refetches through startPlayback when subtitle is empty; otherwise it
                    // plays subtitle as a URL.
                    if (MusicPlayer.getInstance().getPosition() > 0) {
                        MusicPlayer.getInstance().start();
                    } else if (TextUtils.isEmpty(MusicSession.getInstance().subtitle)) {
                        startPlayback();
                    } else {
                        MusicPlayer.getInstance().playUrl(MusicSession.getInstance().subtitle);
                        lyricIndex=-1;
                    }
                }
                break;
            
            case R.id.tips:
                MobclickAgent.onEvent(activity, "play_to_fakeMidi");
                tips.setVisibility(View.GONE);
                // Resumes only if the pitch button was what paused the music, then clears the flag
                // so onResume will not restart it again.
                if (wasPlaying) {
                    MusicPlayer.getInstance().start();
                    wasPlaying = false;
                }
                break;
            case R.id.btn_music_share://分享
                UserSession.runAfterLogin(activity, new PlayFifthClickListenerRunnable(this));
                break;
            case R.id.btn_config_music:
            case R.id.tv_config_music:
                musicConfigPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_config_pitch:
            case R.id.tv_config_pitch:
                // Pauses while the tips overlay is visible and records the prior state for the
                // tips tap to restore.
                wasPlaying = MusicPlayer.getInstance().isPlaying();
                if (wasPlaying) {
                    MusicPlayer.getInstance().pause();
                }
                tips.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 创建分享弹框，若已显示则关闭
     */
    final void toggleSharePopup() {
        // The popup is built once on first use and reused.
        if (sharePopup == null) {
            View root_view = LayoutInflater.from(activity).inflate(R.layout.share_pop, null);
            // Full width, content height, shown anchored at the bottom of rootView.
            sharePopup = new PopupWindow(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopup.setAnimationStyle(R.style.share_popup_window_style);
            sharePopup.setOutsideTouchable(true);
            // The background drawable lets outside touches dismiss the popup.
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            PlayShareClickListener listener = new PlayShareClickListener(this);
            // One listener serves all six share buttons, including cancel.
            for (int id : new int[]{R.id.share_weixin, R.id.share_pengyouquan, R.id.share_qq, R.id.share_qzone, R.id.share_weibo, R.id.share_cancel}) {
                root_view.findViewById(id).setOnClickListener(listener);
            }
        }
        if (sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else {
            sharePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when wasPlaying is still set, that is, while the tips overlay is up after
        // pausing the music; onPause always pauses.
        if (wasPlaying) {
            MusicPlayer.getInstance().start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicPlayer.getInstance().pause();
    }

    /**
     * Sets every lyric back to opaque white. Colors change only while the fragment is attached,
     * and any exception is printed instead of thrown.
     */
    public void resetLyricColors() {
        for (TextView lyricView : lyricViews) {
            if (null != lyricView) {
                try {
                    if (getActivity() != null) {  //防止异常退出导致的崩溃
                        lyricView.setTextColor(Color.parseColor("#ffffffff"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Colors the given line, scrolls the ScrollView to its Y offset, then whitens every other
     * line. If lyricView is null, nothing is highlighted and all lines turn white.
     */
    public void highlightLyric(TextView lyricView) {
        try {
            if (null != lyricView && getActivity() != null) {
                lyricView.setTextColor(Color.parseColor("#ff5ed9da"));
                if (playScrollView != null) {
                    playScrollView.smoothScrollTo(0, (int) lyricView.getY());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (TextView lyricV : lyricViews) {
            if (null != lyricV && lyricV != lyricView && getActivity() != null) {
                try {
                    lyricV.setTextColor(Color.parseColor("#ffffffff"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        // Player callbacks are queued on handler instead of run here, so view changes happen on
        // the thread that handler serves, in posting order.
        handler.post(new PlayFragmentResetRunnable(this));
    }

    private void startPlayback() {
        progressShown = true;
        // The progress indicator is requested by posting an event, and progressShown records that
        // it is showing.
        EventBus.getDefault().post(new ApiException("EVNET_TYPE_SHOW_PROGRESS"));
        // Any current track is paused before the new request, so two sources do not overlap while
        // the URL is fetched.
        if (MusicPlayer.getInstance().isPlaying()) MusicPlayer.getInstance().pause();
        MusicRequests.submitCurrentMusic(new MusicUrlCallback(this));
    }

    @Override
    public void onPause2() {
        handler.post(new ShowMusicPlayButtonTask(this));
    }

    @Override
    public void onProgress(final int pos, final int max) {
        handler.post(new ProgressUpdateTask(this,pos,max));
    }

    /**
     * Maps a playback position to a lyric index. portion is position / max, and the index is
     * portion × size / totalPortion, truncated. With size 10, max 200 and position 70, portion is
     * 0.35 and the index is (int)(3.5 / totalPortion).
     */
    final int lyricIndexAt(int position, int max) {
        int ret = -1;
        int size = MusicSession.getInstance().lines.size();
        // A negative position, a max of zero or below, or no lines gives -1, which means no line.
        if (position >= 0 && max > 0 && size>0) {
            float totalPortion = UrlUtils.getLevelRatio(size);
            float portion = position * 1.0f / max;
            // The first 1% of the track maps to -1, so no line is highlighted right at the start.
            if (portion <= 0.01f) {
                ret = -1;
            } else {
                ret = (int) (portion / (totalPortion / size));
            }
        }
        return ret;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only touches by the user set the flag; progress updates from the player leave it, and
        // only onStopTrackingTouch clears it.
        if (fromUser) {
            seeking = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        // The player pauses while the user drags, then resumes from the chosen position on
        // release (stop would release it, and start could not resume).
        MusicPlayer.getInstance().pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only a drag flagged by the touch or progress callbacks seeks. The seek bar's progress is
        // used directly as the player position before resuming.
        if (seeking) {
            seeking = false;
            MusicPlayer.getInstance().setPosition(seekBar.getProgress());
            MusicPlayer.getInstance().start();
        }
    }

    @Override
    public void refreshMusicConfig() {
        // Copies the popup's chosen music type into the session options, then refetches so the new
        // type takes effect.
        MusicSession.getInstance().options.musicType = musicConfigPopup.getMusicType();
        startPlayback();
    }
}
