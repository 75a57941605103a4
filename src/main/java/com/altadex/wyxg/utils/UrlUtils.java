/*
 * Builds the app's resource and page URLs from names or ids, and formats numbers for display.
 * These are a level ratio and a play count shortened with the 万 unit of ten thousand.
 * getFileBaseName works the other way and pulls the bare name out of a URL.
 */
package com.altadex.wyxg.utils;

import android.text.TextUtils;

public class UrlUtils {

    public static String getUserPngUrl(String openId) {
        // The openId is hashed with Md5Utils, so the file name is 32 lowercase hex characters. The
        // other builders insert their argument as is, with no encoding.
        return "https://service.songapp.example/music/userPng/" + Md5Utils.md5(openId) + ".png";
    }

    public static String getPngUrl(String png) {
        return "https://service.songapp.example/music/png/" + png + ".png";
    }

    public static String getLrcUrl(String lrc) {
        return "https://service.songapp.example/music/lrc/" + lrc + ".lrc";
    }

    public static String getMidUrl(String mid) {
        return "https://service.songapp.example/music/mid/" + mid + ".mid";
    }

    public static String getMp3Url(String mp3) {
        return "https://service.songapp.example/music/mp3/" + mp3 + ".mp3";
    }

    public static String getPlayPageUrl(String id) {
        return "http://www.songapp.example/home/index/play/" + id;
    }

    public static float getLevelRatio(int level) {
        float result = 0;

        // Levels outside the listed set keep Float.MAX_VALUE, which makes the result 1. Level 2
        // gives 0.5, and level 4 gives 1 - 1/4.6, about 0.78.
        float paramValue = Float.MAX_VALUE;
        if (level == 2) {
            paramValue = 2;
        } else if (level == 3) {
            paramValue = 3;
        } else if (level == 4) {
            paramValue = 4.6f;
        } else if (level == 5) {
            paramValue = 5.0f;
        } else if (level == 6) {
            paramValue = 5.3f;
        } else if (level == 8) {
            paramValue = 6.0f;
        } else if (level == 10) {
            paramValue = 6.7f;
        } else if (level == 12) {
            paramValue = 7.4f;
        } else if (level == 16) {
            paramValue = 8.8f;
        }

        result = 1 - 1 / paramValue;

        return result;
    }

    public static String formatCount(String playCount) {
        int realPlayCount = 0;
        try {
            realPlayCount = Integer.parseInt(playCount);
            // 123456 becomes 12.3万 and 120000 becomes 12万, and digits below the thousands are
            // dropped, not rounded. Values under 10000 come back unchanged, and input that is not
            // a number gives "0".
            if (realPlayCount >= 10000) {
                int wan = realPlayCount / 10000;
                int qian = (realPlayCount % 10000) / 1000;
                if (qian == 0) {
                    playCount = wan + "万";
                } else {
                    playCount = wan + "." + qian + "万";
                }
            } else {
                playCount = realPlayCount + "";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            playCount = "0";
        }
        return playCount;
    }

    public static String getFileBaseName(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Takes the last slash-separated piece and keeps the text before its first dot, so
            // a/b/song.v2.mp3 gives song. split drops trailing empty pieces, so a/b/ gives b.
            // Input of only slashes, or a last piece of only dots, leaves an empty array and
            // returns "".
            String[] items = url.split("\\/");
            if (items.length != 0) {
                String[] names = items[items.length - 1].split("[.]");
                if (names.length > 0) {
                    return names[0];
                }
            }
        }
        return "";
    }
}
