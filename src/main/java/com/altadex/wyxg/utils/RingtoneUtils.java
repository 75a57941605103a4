/*
 * Registers an audio file in the MediaStore and makes it the system default sound for the category
 * picked by a numeric code, then shows a confirmation toast.
 */
package com.altadex.wyxg.utils;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.io.File;

public class RingtoneUtils {

	public static void setSystemRingtone(int whichRingtone, File file) {

		String tip = "";
		// 是否是音乐
		Boolean isMusic = false;
		// 是否是通知铃声
		Boolean isNotificaion = false;
		// 是否是来电铃声
		Boolean isRingtone = false;
		// 是否是系统闹铃
		Boolean isAlarm = false;

		int ringtoneType = 0;
		// Codes 13, 12, 11 and 10 select TYPE_ALL, TYPE_RINGTONE, TYPE_NOTIFICATION and
		// TYPE_ALARM; any other code leaves every flag false, the tip empty and ringtoneType at 0.
		switch (whichRingtone) {
		case 13:
			tip = "\u8bbe\u7f6e\u5168\u90e8\u94c3\u58f0\u6210\u529f\uff01";
			isMusic = true;
			ringtoneType = RingtoneManager.TYPE_ALL;
			break;
		case 12:
			tip = "\u8bbe\u7f6e\u6765\u7535\u94c3\u58f0\u6210\u529f\uff01";
			isRingtone = true;
			ringtoneType = RingtoneManager.TYPE_RINGTONE;
			break;
		case 11:
			tip = "\u8bbe\u7f6e\u901a\u77e5\u94c3\u58f0\u6210\u529f\uff01";
			isNotificaion = true;
			ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
			break;
		case 10:
			tip = "\u8bbe\u7f6e\u95f9\u949f\u94c3\u58f0\uff01";
			isAlarm = true;
			ringtoneType = RingtoneManager.TYPE_ALARM;
			break;
		default:
			break;
		}
		ContentValues values = new ContentValues();
		// The DATA column carries the absolute path, which also keys the delete below.
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, file.getName());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotificaion);
		values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
		values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
		// 获取媒体库地址
		Uri soundUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		// 先删除改路径下的内容
		BaseApplication.getContext().getContentResolver().delete(soundUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
		// With older rows for this path just removed, the path is not registered twice; if the
		// insert returns null, the method stops without changing the default sound or showing the
		// toast.
		Uri uri = BaseApplication.getContext().getContentResolver().insert(soundUri, values);
		if (uri == null) {
			return;
		}

		// 设置铃声
		RingtoneManager.setActualDefaultRingtoneUri(BaseApplication.getContext(), ringtoneType, uri);
		Toast.makeText(BaseApplication.getContext(), tip, Toast.LENGTH_SHORT).show();
	}

}
