/*
 * Returns the external storage root's absolute path with a trailing file separator appended.
 */
package com.altadex.wyxg.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

	public static String getExternalStoragePath() {
		File sdCard = Environment.getExternalStorageDirectory();
		return sdCard.getAbsolutePath() + File.separator;
	}
}
