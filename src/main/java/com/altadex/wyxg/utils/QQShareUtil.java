/*
 * Singleton holding one Tencent SDK client, created from APP_ID and the application context, used
 * to share an audio link. Both share methods build the same Bundle of audio parameters: title,
 * summary, target page URL, audio URL, and the app name from resources. They differ only in the
 * extra flag, where the QQ variant hides the QZone item and the QZone variant opens QZone
 * automatically. A null listener is passed, so no share result comes back through this class.
 */
package com.altadex.wyxg.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseApplication;

public class QQShareUtil {

    /**
     * Identifier given to Tencent.createInstance; one client built from it serves every share.
     */
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    private final Tencent tencent;

    private static QQShareUtil instance;

    private QQShareUtil(){

        // Built with the application context, so the client holds no activity.
        tencent =Tencent.createInstance(APP_ID,BaseApplication.getContext());
    }

    /**
     * Lazily creates the singleton; the inner check keeps two racing threads from each building a
     * client.
     */
    public static QQShareUtil getInstance(){
        if(instance==null){
            synchronized (QQShareUtil.class){
                if(instance==null){
                    instance=new QQShareUtil();
                }
            }
        }
        return instance;
    }

    public void shareMusicToQQ(Activity activity,String title,String summary,String targetUrl,String musicUrl){
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                QQShare.SHARE_TO_QQ_TYPE_AUDIO);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_AUDIO_URL, musicUrl);
        // activity is dereferenced here, so a null activity throws before anything is shared.
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getResources().getString(R.string.app_name));
        // Hides the QZone item in the QQ share dialog.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE);
        tencent.shareToQQ(activity, params, null);
    }

    public void shareMusicToQZone(Activity activity,String title,String summary,String targetUrl,String musicUrl){
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                QQShare.SHARE_TO_QQ_TYPE_AUDIO);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_AUDIO_URL,musicUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getResources().getString(R.string.app_name));
        // Opens QZone directly; every other parameter matches shareMusicToQQ.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        tencent.shareToQQ(activity, params, null);
    }

}
