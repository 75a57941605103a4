/*
 * Edits the shared MusicSession options in place. The mood images set emotion directly, and the
 * two radio groups turn the checked id back into an index through SOURCE_IDS or GENRE_IDS; each
 * choice also logs an analytics event. Because every change lands on the session object at once,
 * Cancel only closes the popup and does not undo earlier choices, while OK also posts the change
 * event.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.model.MusicOptions;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.view.XGPopupWindow;

import de.greenrobot.event.EventBus;

/**
 * Popup of popup_config_music: mood, lead voice and genre of the session's song; OK broadcasts a
 * change event on the default EventBus so the song is asked for again.
 */
public class MusicConfigPopup extends XGPopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    /**
     * Holds the same object as MusicSession's options at construction time, so writes here change
     * the session directly.
     */
    private MusicOptions musicConfig;
    private ImageView imageView;
    private Context context;
    RadioGroup musicRadioGroup;
    private ImageView sadView;
    private RadioGroup genreGroup;
    // radio of each source (voice) value 0..5 and of each genre value 0..3
    private static final int[] SOURCE_IDS = {R.id.config_music_zhuchang_luoli, R.id.config_music_zhuchang_nuannan,
            R.id.config_music_zhuchang_zhengtai, R.id.config_music_zhuchang_wawa, R.id.config_music_zhuchang_shaonv,
            R.id.config_music_zhuchang_yujie};
    /**
     * The position in each array is the value stored in the options, so reordering the ids changes
     * what each radio means.
     */
    private static final int[] GENRE_IDS = {R.id.config_music_fengge_liuxing, R.id.config_music_fengge_yaogun,
            R.id.config_music_fengge_minyao, R.id.config_music_fengge_dianzi};

    public MusicConfigPopup(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_config_music, null);
        setContentView(view);
        // The choices are made on the session's options, which the next song request sends.
        musicConfig = MusicSession.getInstance().options;
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.popup_config_music));
        imageView = (ImageView) view.findViewById(R.id.config_music_xinqing_kuaile);
        sadView = (ImageView) view.findViewById(R.id.config_music_xinqing_beishang);
        musicRadioGroup = (RadioGroup) view.findViewById(R.id.zhuchang_group);
        genreGroup = (RadioGroup) view.findViewById(R.id.fengge_group);
        imageView.setOnClickListener(this);
        sadView.setOnClickListener(this);
        view.findViewById(R.id.config_music_ok).setOnClickListener(this);
        view.findViewById(R.id.config_music_cancel).setOnClickListener(this);
        // The radios start at the session's current voice and genre.
        musicRadioGroup.check(SOURCE_IDS[musicConfig.source]);
        genreGroup.check(GENRE_IDS[musicConfig.genre]);
        // The listeners are attached only after the initial check calls, so setting the starting
        // radios neither rewrites the options nor logs events.
        musicRadioGroup.setOnCheckedChangeListener(this);
        genreGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.config_music_xinqing_kuaile:
                // Happy is stored as 0 and sad as 1; the two mood images swap their focused
                // drawables to show which one is chosen.
                musicConfig.emotion = 0;
                imageView.setImageResource(R.drawable.xinqing_kuaile_focus);
                sadView.setImageResource(R.drawable.xinqing_beishang);
                MobclickAgent.onEvent(context, "play_mood_happy");
                break;
            case R.id.config_music_xinqing_beishang:
                musicConfig.emotion = 1;
                imageView.setImageResource(R.drawable.xinqing_kuaile);
                sadView.setImageResource(R.drawable.xinqing_beishang_focus);
                MobclickAgent.onEvent(context, "play_mood_sad");
                break;
            case R.id.config_music_ok:
                // The change is signalled as an ApiException carrying this type string, posted on
                // the default EventBus.
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_CHANGE_MUSIC_CONFIG"));
                dismiss();
                break;
            case R.id.config_music_cancel:
                // Any mood, voice or genre already picked stays in the session options.
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Both groups share this callback, so the checked id is searched in both arrays. For
        // example, the third voice radio matches SOURCE_IDS[2], sets source to 2 and logs
        // "play_singer2". An id found in neither array changes nothing.
        for (int value = 0; value < SOURCE_IDS.length; value++) {
            if (SOURCE_IDS[value] == i) {
                musicConfig.source = value;
                MobclickAgent.onEvent(context, "play_singer" + value);
            }
        }
        for (int value = 0; value < GENRE_IDS.length; value++) {
            if (GENRE_IDS[value] == i) {
                musicConfig.genre = value;
                MobclickAgent.onEvent(context, "play_style" + value);
            }
        }
    }

    /**
     * Returns the session's current source, which already reflects choices made here before OK is
     * pressed.
     */
    public int getMusicType(){
        return  musicConfig.source;

    }
}
