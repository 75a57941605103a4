/*
 * App-wide constants: a dev flag, default tip text, the server host and the URLs built from it,
 * the version query parameter name, the downloaded APK file name, and action strings for the
 * download and its outcome.
 */
package com.altadex.wyxg.utils;

public class Common {
    public static final boolean DEV_ENT = false;

    public static final String DEFAULT_TIPS = "写歌，你也可以！";

    public static final String SERVIER_HOST = "service.songapp.example";

    /**
     * Both endpoints are built from SERVIER_HOST over http, so changing the host moves them
     * together.
     */
    public static final String GET_MISIC_URL = "http://" + SERVIER_HOST + "/core/home/index/call";

    public static final String UPDATE_CHECK_URL = "http://" + SERVIER_HOST + "/core/home/index/android_update";

    public static final String OFFICAL_URL = "http://www.songapp.example";

    public static final String VERSION_PARAM="appv";

    public static final String DOWNLOAD_APK_NAME = "songapp.apk";

    public static final String ACTION_DOWNLOAD_APK = "ACTION_DOWNLOAD_APK";//下载APK

    public static final String ACTION_DOWNLOAD_APK_SUCCESS = "ACTION_DOWNLOAD_APK_SUCCESS";//下载APK 成功

    public static final String ACTION_DOWNLOAD_APK_ERROR = "ACTION_DOWNLOAD_APK_ERROR";//下载APK 失败

}
