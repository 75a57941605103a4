/*
 * Grid adapter for the share popup that shows one icon and label per SharePopEntity and attaches a
 * click listener chosen by the item's position. The listener first checks for a network
 * connection; if there is none, it shows a toast and stops. Otherwise it logs an analytics event
 * and hands the current song URL, share URL and song name from the UserLyric singleton to either
 * the WeChat helper or the QQ helper. The position order of the list passed in is therefore
 * significant: positions 0 to 3 map to WeChat, Moments, QQ and QZone.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.UserLyric;
import com.altadex.wyxg.utils.AppUtils;
import com.altadex.wyxg.utils.DToast;
import com.altadex.wyxg.utils.QQShareUtil;
import com.altadex.wyxg.utils.WeixinUtil;

import java.util.ArrayList;

/**
 * 
 * 功能描述 分享POP适配器
 */
public class SharePopAdapter extends BaseAdapter {

	private ArrayList<SharePopEntity> datas;
	private Context context;
	
	/**
	 * These ints are both the switch keys in ShareClickListener and the values returned by
	 * getShareType.
	 */
	public static final int SHARE_TYPE_WEIXIN = 0;
	public static final int SHARE_TYPE_PENGYOUQUAN = 1;
	public static final int SHARE_TYPE_QQ = 2;
	public static final int SHARE_TYPE_QZone = 3;
	public static final int SHARE_TYPE_WEIBO = 4;
	
	public SharePopAdapter(Context context, ArrayList<SharePopEntity> datas) {
		this.context = context;
		this.datas = datas;
	}
	
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareHolder holder;
		// A new row is inflated only when no recycled view is given; a recycled view keeps its
		// ShareHolder in its tag, which avoids repeating findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.share_pop_item, null);
			holder = new ShareHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.share_item_img);
			holder.name = (TextView) convertView.findViewById(R.id.share_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ShareHolder) convertView.getTag();
		}
		
		holder.imageView.setBackgroundResource(datas.get(position).imgRes);
		holder.name.setText(datas.get(position).name);
		convertView.setClickable(true);
		// A new listener replaces any earlier one on each bind, so a recycled row always shares to
		// the target of its current position.
		convertView.setOnClickListener(new ShareClickListener(getShareType(position)));
		return convertView;
	}
	
	/**
	 * Maps a grid position to a share type; any position of 4 or more falls back to
	 * SHARE_TYPE_WEIXIN, so for example position 5 shares to WeChat.
	 */
	private int getShareType(int position) {
		int shareType = SHARE_TYPE_WEIXIN;
		switch (position) {
		case 0:
			shareType = SHARE_TYPE_WEIXIN;
			break;
		case 1:
			shareType = SHARE_TYPE_PENGYOUQUAN;
			break;
		case 2:
			shareType = SHARE_TYPE_QQ;
			break;
		case 3:
			shareType = SHARE_TYPE_QZone;
			break;
		default:
			break;
		}
		
		return shareType;
	}
	
	/**
	 * 
	 * 功能描述 点击分享按钮
	 */
	class ShareClickListener implements View.OnClickListener {
		private int shareType;
		
		ShareClickListener(int shareType) {
			this.shareType = shareType;
		}

		@Override
		public void onClick(View v) {
			// With no network the click shows only a toast, and no share or analytics event
			// happens.
			if (AppUtils.isNetworkAvailable(context)) {
				switch (shareType) {
				case SHARE_TYPE_WEIXIN:
					MobclickAgent.onEvent(context, "play_shareWechat");
					// The song data is read from UserLyric when the item is tapped, not when the
					// row is bound, so it reflects the latest song.
					WeixinUtil.getInstance().sendMusic(context, 
							UserLyric.getInstance().songUrl, 
							UserLyric.getInstance().shareUrl,
							UserLyric.getInstance().songName, 
							context.getResources().getString(R.string.share_song_tips), R.mipmap.ic_launcher , false);
					break;
					
				case SHARE_TYPE_PENGYOUQUAN:
					MobclickAgent.onEvent(context, "play_shareFriend");
					// This is the same call as the WeChat case except for the final true, which is
					// the only thing separating a Moments share from a chat share here.
					WeixinUtil.getInstance().sendMusic(context, 
							UserLyric.getInstance().songUrl, 
							UserLyric.getInstance().shareUrl,
							UserLyric.getInstance().songName, 
							context.getResources().getString(R.string.share_song_tips), R.mipmap.ic_launcher , true);
					break;
					
				case SHARE_TYPE_QQ :
					// The QQ and QZone cases cast context to Activity, so the adapter must be
					// built with an Activity context or these taps throw ClassCastException.
					QQShareUtil.getInstance().shareMusicToQQ((Activity)context, 
							UserLyric.getInstance().songName,
							context.getResources().getString(R.string.share_song_tips), 
							UserLyric.getInstance().shareUrl,
							UserLyric.getInstance().songUrl);
					MobclickAgent.onEvent(context, "play_shareQQ");
					break;
					
				case SHARE_TYPE_QZone :
					MobclickAgent.onEvent(context, "play_shareQZone");
					QQShareUtil.getInstance().shareMusicToQZone((Activity)context, 
							UserLyric.getInstance().songName,
							context.getResources().getString(R.string.share_song_tips), 
							UserLyric.getInstance().shareUrl,
							UserLyric.getInstance().songUrl);
					break;
					
				default:
					break;
				}
			} else {
				DToast.makeToast(context.getResources().getString(R.string.no_network_tips));
			}
		}
	}

	
	public class ShareHolder {
		public ImageView imageView;
		public TextView name;
	}
	
	public static class SharePopEntity {
		public int imgRes;
		public String name;
		
		public SharePopEntity(int imgRes, String name) {
			this.imgRes = imgRes;
			this.name = name;
		}
	}
}
