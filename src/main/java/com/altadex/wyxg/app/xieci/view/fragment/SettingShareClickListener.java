/*
 * Handles the buttons of the settings share popup. Every click first decodes the settings icon and
 * saves it under the name "logo" to get a local file path, then logs an analytics event and shares
 * through the matching channel, and finally dismisses the popup. The same promotional text and the
 * fragment's shareUrl are used for every target.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.share.QqShare;
import com.altadex.wyxg.utils.share.ShareManager;
import com.altadex.wyxg.utils.share.WeiboShare;

class SettingShareClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    SettingShareClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 生成图片
        Bitmap shareBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.setting_icon);
        String bitmapName = "logo";
        // The saved path is only used by the QQ and QZone branches, yet it is produced on every
        // click, cancel included.
        String localPathStr = fragment.saveBitmap(bitmapName, shareBitmap);
        switch (v.getId()) {
            case R.id.share_weixin:
                MobclickAgent.onEvent(fragment.getContext(), "play_shareWechat");
                // The WeChat branch and the one below pass identical arguments except the last
                // boolean: false here, true for share_pengyouquan.
                ShareManager.getInstance().share(fragment.getContext(),
                        fragment.shareUrl,
                        "我正在玩#我要写歌#,最火写歌app!快来一起写歌吧",
                        "",
                        R.mipmap.ic_launcher,
                        false);
                break;
            case R.id.share_pengyouquan:
                MobclickAgent.onEvent(fragment.getContext(), "play_shareFriend");
                ShareManager.getInstance().share(fragment.getContext(),
                        fragment.shareUrl,
                        "我正在玩#我要写歌#,最火写歌app!快来一起写歌吧",
                        "",
                        R.mipmap.ic_launcher,
                        true);
                break;
            case R.id.share_qq:
                MobclickAgent.onEvent(fragment.getContext(), "play_shareQQ");
                // The QQ targets take the saved image path, while WeChat and Weibo are given the
                // launcher icon resource instead.
                QqShare.getInstance().shareImageToQQ((Activity) fragment.getContext(),
                        "我要写歌",
                        "我正在玩#我要写歌#,最火写歌app!快来一起写歌吧",
                        fragment.shareUrl,
                        localPathStr);
                break;
            case R.id.share_qzone:
                MobclickAgent.onEvent(fragment.getContext(), "play_shareQZone");
                QqShare.getInstance().shareImageToQZone((Activity) fragment.getContext(),
                        "我要写歌",
                        "我正在玩#我要写歌#,最火写歌app!快来一起写歌吧",
                        fragment.shareUrl,
                        localPathStr);
                break;
            case R.id.share_weibo:
                MobclickAgent.onEvent(fragment.getContext(), "play_shareWeibo");
                WeiboShare.getInstance().shareWebpage((Activity) fragment.getContext(),
                        fragment.shareUrl,
                        "我要写歌",
                        "我正在玩#我要写歌#,最火写歌app!快来一起写歌吧",
                        R.mipmap.ic_launcher);
                break;
            case R.id.share_cancel:
                // Cancel dismisses here and again after the switch.
                fragment.sharePopup.dismiss();
                break;
            default:
                break;
        }
        // Reached for every view id, including unknown ones, so any tap in the popup closes it.
        fragment.sharePopup.dismiss();
    }
}
