/*
 * Wraps one Tencent SDK instance, created with the application context on first getInstance, and
 * builds share Bundles for QQ. Each method fills title, summary, target URL, image URL and the app
 * name from resources, then calls shareToQQ with no result listener. The two audio methods use
 * req_type 2 and also pass audio_url, while the two image methods use 6.
 */
package com.altadex.wyxg.utils.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.Tencent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseApplication;

public class QqShare {

	private final Tencent tencentApi;
	private static QqShare instance;

	/**
	 * Creates the instance only if none exists, re-checking inside the class lock.
	 */
	public static QqShare getInstance() {
		if (instance == null) {
			synchronized (QqShare.class) {
				if (instance == null) {
					instance = new QqShare();
				}
			}
		}
		return instance;
	}

	private QqShare() {
		tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.getContext());
	}

	public void shareToQQ(Activity activity, final String title, final String summary, final String targetUrl, final String voiceUrl, final String imgUrl) {

		final Bundle params = new Bundle();
		params.putInt("req_type", 2);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		// An empty or null image URL is left out of the bundle rather than stored as an empty
		// string.
		if (!TextUtils.isEmpty(imgUrl)) {
			params.putString("imageUrl", imgUrl);
		}
		// audio_url is stored even when voiceUrl is null or empty.
		params.putString("audio_url", voiceUrl);
		params.putString("appName", activity.getResources().getString(R.string.app_name));
		// 分享类型为分享好友
		params.putInt("cflag", 2);

		// With a null listener, success, failure or cancel results are not reported back to this
		// class.
		tencentApi.shareToQQ(activity, params, null);
	}

	public void shareToQZone(Activity activity, final String title, final String summary, final String targetUrl, final String voiceUrl, final String imgUrl) {

		final Bundle params = new Bundle();
		params.putInt("req_type", 2);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		if (!TextUtils.isEmpty(imgUrl)) {
			params.putString("imageUrl", imgUrl);
		}
		params.putString("audio_url", voiceUrl);
		params.putString("appName", activity.getResources().getString(R.string.app_name));
		// 分享类型为分享QZone
		params.putInt("cflag", 1);

		// The bundle matches shareToQQ's except for the cflag value of 1.
		tencentApi.shareToQQ(activity, params, null);
	}

	public void shareImageToQQ(Activity activity, final String title, final String summary, final String targetUrl, final String imgUrl) {
		Bundle params = new Bundle();
		params.putInt("req_type", 6);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		if (!TextUtils.isEmpty(imgUrl)) {
			params.putString("imageUrl", imgUrl);
		}
		params.putString("imageUrl", imgUrl);
		params.putString("appName", activity.getResources().getString(R.string.app_name));
		// 分享类型为分享好友
		params.putInt("cflag", 2);

		tencentApi.shareToQQ(activity, params, null);
	}

	public void shareImageToQZone(Activity activity, final String title, final String summary, final String targetUrl, final String imgUrl) {
		Bundle params = new Bundle();
		params.putInt("req_type", 6);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		params.putString("imageUrl", imgUrl);
		params.putString("appName", "\u6211\u8981\u5199\u6b4c");
		if (!TextUtils.isEmpty(imgUrl)) {
			params.putString("imageUrl", imgUrl);
		}
		params.putString("appName", activity.getResources().getString(R.string.app_name));
		// 分享类型为分享QZone
		params.putInt("cflag", 1);

		tencentApi.shareToQQ(activity, params, null);
	}
}
