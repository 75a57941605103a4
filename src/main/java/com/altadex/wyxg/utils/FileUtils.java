/*
 * Small file helpers that get the app's cache directory from the application singleton, turn a URL
 * into a bare file name, and read a whole file into memory. Each method is static and keeps no
 * state.
 */
package com.altadex.wyxg.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.altadex.wyxg.lib.mvp.BaseApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {

    public static File getCacheDir2() {
        File dir = null;
        dir = BaseApplication.getInstance().getCacheDir();
        return dir;
    }

    /**
     * Takes the last path segment of the parsed URI and drops everything from its last dot, so
     * ".../a/song.mp3" gives "song". Empty input and a segment with no dot both give "". A URI
     * with no path segment gives a null name, and the exception that follows is caught, so it also
     * gives "".
     */
    public static String getFileNameFromUrl(String s) {
        String fileName = "";
        if (TextUtils.isEmpty(s)) {
            fileName = "";
        } else {
            try {
                Uri uri = Uri.parse(s);
                String name = uri.getLastPathSegment();
                int lastIndex = name.lastIndexOf(".");
                if (lastIndex >= 0) {
                    fileName = name.substring(0, lastIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    public static byte[] readFileBytes(String filePath) throws IOException {

        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }

        // The output buffer starts at the file's length, so a normal read does not regrow it. An
        // empty file returns an empty array.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream in = null;

        try {
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] buf = new byte[1024];
            int len;
            // Reads up to 1024 bytes per call until read returns -1, and appends only the count
            // actually read.
            while (-1 != (len = in.read(buf, 0, buf.length))) {
                bos.write(buf, 0, len);
            }

            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // The failure is printed and then rethrown, so callers still see it, and the finally
            // block still closes the input stream.
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bos.close();
        }
    }

}
