package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.app.xieci.common.model.MusicOptions;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.utils.ui.XGPopupWindow;

import de.greenrobot.event.EventBus;

/**
 * Popup holding the music options; changing the radio selection broadcasts a change event on the
 * default EventBus.
 */
public class MusicConfigPopup extends XGPopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    private MusicOptions musicConfig;
    private ImageView imageView;
    private Context context;
    RadioGroup musicRadioGroup;

    public MusicConfigPopup(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        musicConfig = new MusicOptions();
        // Full screen width, with the height taken from a dimension resource.
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.popup_config_music));
        // Neither imageView nor musicRadioGroup is assigned before these calls in the code shown,
        // so both must already be set by then.
        imageView.setOnClickListener(this);
        musicRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The event carries no checked id; receivers read the current state themselves, for
        // example through getMusicType.
        EventBus.getDefault().post(new ApiException("EVENT_TYPE_CHANGE_MUSIC_CONFIG"));
    }

    public int getMusicType(){
        return  musicConfig.source;

    }
}
