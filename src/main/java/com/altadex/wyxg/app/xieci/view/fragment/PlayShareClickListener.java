/*
 * Handles taps in PlayFragment's share popup. It reads the song from MusicSession at the moment of
 * the tap and logs a Umeng event for the chosen target. It then passes title, text and url to the
 * matching share helper and asks the fragment to toggle the popup.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.share.QqShare;
import com.altadex.wyxg.utils.share.ShareManager;
import com.altadex.wyxg.utils.share.WeiboShare;

/**
 * Targets of PlayFragment's share popup: the session's song (its url and the share text the song
 * service gave) goes to WeChat, Moments, QQ, QZone or Weibo; every choice closes the popup.
 */
class PlayShareClickListener implements View.OnClickListener {
    final PlayFragment fragment;

    PlayShareClickListener(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The session's subtitle field is what goes out as the link. It is read on every tap, so
        // whatever song is current at that moment is shared.
        String url = MusicSession.getInstance().subtitle;
        String title = MusicSession.getInstance().title;
        String text = MusicSession.getInstance().content;
        switch (v.getId()) {
            case R.id.share_weixin:
                MobclickAgent.onEvent(fragment.activity, "play_shareWechat");
                // The WeChat and Moments calls differ only in the final flag: false here, true for
                // Moments.
                ShareManager.getInstance().share(fragment.activity, title, text, url, url, (Bitmap) null, false);
                break;
            case R.id.share_pengyouquan:
                MobclickAgent.onEvent(fragment.activity, "play_shareFriend");
                ShareManager.getInstance().share(fragment.activity, title, text, url, url, (Bitmap) null, true);
                break;
            case R.id.share_qq:
                MobclickAgent.onEvent(fragment.activity, "play_shareQQ");
                QqShare.getInstance().shareToQQ(fragment.activity, title, text, url, url, null);
                break;
            case R.id.share_qzone:
                MobclickAgent.onEvent(fragment.activity, "play_shareQZone");
                QqShare.getInstance().shareToQZone(fragment.activity, title, text, url, url, null);
                break;
            case R.id.share_weibo:
                MobclickAgent.onEvent(fragment.activity, "play_shareWeibo");
                // Weibo takes its arguments in a different order: the null image comes before the
                // two url arguments.
                WeiboShare.getInstance().shareMusic(fragment.activity, title, text, null, url, url);
                break;
            default:
                break;
        }
        // Runs after every branch, the default included, so a tap on any view that has this
        // listener toggles the popup.
        fragment.toggleSharePopup();
    }
}
