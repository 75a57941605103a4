/*
 * Popup that lets the user pick a mood, a lead singer and a musical style, collecting the picks in
 * one MusicOptions object that the popup owns. Mood images are handled in onClick, while the
 * singer and style radio groups share onCheckedChanged and are told apart only by the checked view
 * id. Each pick writes a number into musicOptions and logs a MobclickAgent analytics event. The OK
 * button posts a change-music-config XieciEvent on the default EventBus and dismisses, so
 * subscribers are expected to read the new picks through getMusicOptions. Cancel only dismisses;
 * picks already made remain in musicOptions.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.constants.MusicOptions;
import com.altadex.wyxg.app.xieci.common.constants.XieciEvent;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.view.XGPopupWindow;

import de.greenrobot.event.EventBus;

/**
 * 
 * 功能描述 个性化配置
 */
public class ConfigMusicPopUp extends XGPopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	ImageView configMusicXinqingKuaile;
	ImageView configMusicXinqingBeishang;
	RadioGroup zhuchangGroup;
	RadioGroup fenggeGroup;
	TextView configMusicOk;
	TextView configMusicCancel;
	
	private MusicOptions musicOptions;
	private Context context;
	
	public ConfigMusicPopUp(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Must run before the popup is shown, because every field read by the listeners is assigned
	 * here.
	 */
	private void init(Context context) {
		this.context = context;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.popup_config_music, null);
		setContentView(view);
		
		// Full screen width, with a fixed height taken from a dimension resource.
		setWidth(ScreenUtils.getScreenWidth());
		setHeight(context.getResources().getDimensionPixelSize(R.dimen.popup_config_music));
		
		configMusicXinqingKuaile = (ImageView) view.findViewById(R.id.config_music_xinqing_kuaile);
		configMusicXinqingBeishang = (ImageView) view.findViewById(R.id.config_music_xinqing_beishang);
		configMusicOk = (TextView) view.findViewById(R.id.config_music_ok);
		configMusicCancel = (TextView) view.findViewById(R.id.config_music_cancel);
		
		configMusicXinqingKuaile.setOnClickListener(this);
		configMusicXinqingBeishang.setOnClickListener(this);
		configMusicOk.setOnClickListener(this);
		configMusicCancel.setOnClickListener(this);
		
		//设置对应类型的MusicOptions
		musicOptions = new MusicOptions();
		
		// musicOptions is created above, before either radio group is checked, because check() can
		// call onCheckedChanged straight away and that method writes into musicOptions.
		fenggeGroup = (RadioGroup) view.findViewById(R.id.fengge_group);
		fenggeGroup.setOnCheckedChangeListener(this);
		// Selecting the pop style after the listener is attached means that, if the selection
		// changes, genre becomes 0 through the listener and play_style0 is logged.
		fenggeGroup.check(R.id.config_music_fengge_liuxing);
		
		zhuchangGroup = (RadioGroup) view.findViewById(R.id.zhuchang_group);
		zhuchangGroup.setOnCheckedChangeListener(this);
		// Likewise, if this changes the selection, source becomes 1 (the nuannan option) through
		// the listener and play_singer1 is logged.
		zhuchangGroup.check(R.id.config_music_zhuchang_nuannan);
	}

	@Override
	public void onClick(View v) {
		// The two mood images act as a two-way toggle: the tapped one gets its focus drawable and
		// the other returns to its plain drawable.
		switch (v.getId()) {
			case R.id.config_music_xinqing_kuaile:
				// Happy mood is stored as 0 and sad mood as 1.
				musicOptions.emotion = 0;
				configMusicXinqingKuaile.setImageResource(R.drawable.xinqing_kuaile_focus);
				configMusicXinqingBeishang.setImageResource(R.drawable.xinqing_beishang);
				MobclickAgent.onEvent(context, "play_mood_happy");
				break;
				
			case R.id.config_music_xinqing_beishang:
				musicOptions.emotion = 1;
				configMusicXinqingKuaile.setImageResource(R.drawable.xinqing_kuaile);
				configMusicXinqingBeishang.setImageResource(R.drawable.xinqing_beishang_focus);
				MobclickAgent.onEvent(context, "play_mood_sad");
				break;
				
			case R.id.config_music_ok:
				/**
				 * 处理完按钮之后,触发change_music_config原信息，重新获取选择的个性化设置
				 */
				EventBus.getDefault().post(new XieciEvent("EVENT_TYPE_CHANGE_MUSIC_CONFIG"));
				LogUtils.logDebug(musicOptions.toString());
				dismiss();
				break;
			
			case R.id.config_music_cancel:
				dismiss();
				break;
			default : 
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		/**
		 * 点击之后，统计相关的内容
		 */
		case R.id.config_music_zhuchang_nuannan:
			// Singer numbers do not follow the order of the cases: nuannan 1, zhengtai 2, wawa 3,
			// shaonv 4, yujie 5 and luoli 0. For example, checking luoli sets source to 0 and logs
			// play_singer0.
			musicOptions.source = 1;
			MobclickAgent.onEvent(context, "play_singer1");
			break;
		case R.id.config_music_zhuchang_zhengtai:
			musicOptions.source = 2;
			MobclickAgent.onEvent(context, "play_singer2");
			break;
		case R.id.config_music_zhuchang_wawa:
			musicOptions.source = 3;
			MobclickAgent.onEvent(context, "play_singer3");
			break;
		case R.id.config_music_zhuchang_shaonv:
			musicOptions.source = 4;
			MobclickAgent.onEvent(context, "play_singer4");
			break;
		case R.id.config_music_zhuchang_yujie:
			musicOptions.source = 5;
			MobclickAgent.onEvent(context, "play_singer5");
			break;
		case R.id.config_music_zhuchang_luoli:
			musicOptions.source = 0;
			MobclickAgent.onEvent(context, "play_singer0");
			break;
			
		case R.id.config_music_fengge_liuxing:
			// Style numbers run 0 to 3 in case order: liuxing, yaogun, minyao, dianzi.
			musicOptions.genre = 0;
			MobclickAgent.onEvent(context, "play_style0");
			break;
		case R.id.config_music_fengge_yaogun:
			musicOptions.genre = 1;
			MobclickAgent.onEvent(context, "play_style1");
			break;
		case R.id.config_music_fengge_minyao:
			musicOptions.genre = 2;
			MobclickAgent.onEvent(context, "play_style2");
			break;
		case R.id.config_music_fengge_dianzi:
			musicOptions.genre = 3;
			MobclickAgent.onEvent(context, "play_style3");
			break;

		default:
			break;
		}
	}
	
	/**
	 * Returns the live object rather than a snapshot, so later picks are visible to anyone holding
	 * the reference.
	 */
	public MusicOptions getMusicOptions() {
		return musicOptions;
	}
}
