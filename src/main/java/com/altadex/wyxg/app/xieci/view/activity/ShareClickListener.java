/*
 * Handles taps in the play page's share popup. Each click first builds a ShareInfo from the song
 * code, title and author, plus MP3 and page URLs derived from activity.songCode. The view id then
 * selects a target: WeChat chat or Moments through ShareManager, QQ or QZone through QqShare, or
 * Weibo through WeiboShare. Each share is preceded by a Umeng analytics event. The saved image
 * path goes to every target, and the popup closes after any click.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.share.QqShare;
import com.altadex.wyxg.utils.share.ShareManager;
import com.altadex.wyxg.utils.share.WeiboShare;

class ShareClickListener implements View.OnClickListener {
    // Handles the targets of the share popup
    final HomePagePlayActivity activity;

    ShareClickListener(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareActivity.ShareInfo shareInfo = new ShareActivity.ShareInfo();
        // The code comes from songInfo, while both URLs below are built from activity.songCode, so
        // the two values are read separately.
        shareInfo.code = activity.songInfo.getCode();
        shareInfo.title = activity.songTitle;
        shareInfo.mp3Url = UrlUtils.getMp3Url(activity.songCode);
        shareInfo.pageUrl = UrlUtils.getPlayPageUrl(activity.songCode);
        shareInfo.author = activity.songInfo.getUser_name();
        switch (v.getId()) {
            case R.id.share_weixin://微信分享
                MobclickAgent.onEvent(activity.activity, "play_shareWechat");
                // The final boolean tells the two WeChat targets apart: false here, true in the
                // Moments case below.
                ShareManager.getInstance().share(activity.activity, shareInfo.mp3Url, shareInfo.pageUrl, shareInfo.title,
                        shareInfo.author, activity.savedImagePath, false);
                break;

            case R.id.share_pengyouquan://朋友圈分享
                MobclickAgent.onEvent(activity.activity, "play_shareFriend");
                ShareManager.getInstance().share(activity.activity, shareInfo.mp3Url, shareInfo.pageUrl, shareInfo.title,
                        shareInfo.author, activity.savedImagePath, true);
                break;

            case R.id.share_qq://QQ分享
                MobclickAgent.onEvent(activity.activity, "play_shareQQ");
                // QqShare takes an Activity, so activity.activity is cast. It must be one at
                // runtime, or a ClassCastException is thrown.
                QqShare.getInstance().shareToQQ((Activity) activity.activity, shareInfo.title, shareInfo.author, shareInfo.pageUrl,
                        shareInfo.mp3Url, activity.savedImagePath);
                break;

            case R.id.share_qzone://QZone分享
                MobclickAgent.onEvent(activity.activity, "play_shareQZone");
                QqShare.getInstance().shareToQZone((Activity) activity.activity, shareInfo.title, shareInfo.author, shareInfo.pageUrl,
                        shareInfo.mp3Url, activity.savedImagePath);
                break;

            case R.id.share_weibo://微博分享
                MobclickAgent.onEvent(activity.activity, "play_shareWeibo");
                // Unlike the other targets, Weibo receives the HomePagePlayActivity itself rather
                // than activity.activity. Its argument order also differs: the image path comes
                // before the page URL.
                WeiboShare.getInstance().shareMusic(activity, shareInfo.title, shareInfo.author, activity.savedImagePath,
                        shareInfo.pageUrl, shareInfo.mp3Url);
                break;

            case R.id.share_cancel:
                activity.sharePopup.dismiss();
                break;
            default:
                break;
        }
        // This is reached for every id, so share_cancel's dismiss runs twice and unknown ids still
        // close the popup.
        activity.sharePopup.dismiss();
    }
}
