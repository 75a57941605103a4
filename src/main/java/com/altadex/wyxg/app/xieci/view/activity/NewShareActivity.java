/*
 * Offers share targets for one piece of content described by a ShareInfo passed in the Intent.
 * Each target logs an analytics event and then shares through a helper singleton. It uses the
 * local image at savePath when one was passed, and otherwise a PNG URL built from shareInfo.code.
 * Two header buttons leave the screen: one runs a task after login, the other opens the home
 * screen, and both finish this activity.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.share.QqShare;
import com.altadex.wyxg.utils.share.ShareManager;
import com.altadex.wyxg.utils.share.WeiboShare;
import com.zhy.http.okhttp.OkHttpUtils;

public class NewShareActivity extends BaseActivity {
    @Bind(R.id.tv_pre)
    TextView tvPre;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.share_weixin)
    LinearLayout shareWeixin;
    @Bind(R.id.share_pengyouquan)
    LinearLayout sharePengyouquan;
    @Bind(R.id.share_qq)
    LinearLayout shareQq;
    @Bind(R.id.share_qzone)
    LinearLayout shareQzone;
    @Bind(R.id.share_weibo)
    LinearLayout shareWeibo;
    /**
     * Local image path from the save extra. It may be null or empty, which switches the WeChat, QQ
     * and Qzone targets to the remote PNG.
     */
    private String savePath;

    /**
     * Read from the share_info extra in onCreate. Every share branch dereferences it, so the extra
     * must be present.
     */
    ShareActivity.ShareInfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_share);
        ButterKnife.bind(this);
        shareInfo = (ShareActivity.ShareInfo) getIntent().getSerializableExtra("share_info");
        savePath = getIntent().getStringExtra("save");
    }

    @OnClick({R.id.tv_pre, R.id.tv_next, R.id.share_weixin, R.id.share_pengyouquan, R.id.share_qq, R.id.share_qzone, R.id.share_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pre:
                // finish runs right after the task is handed to runAfterLogin, whether or not the
                // task has run yet.
                UserSession.runAfterLogin(this, new ShareJumpTask(this));
                finish();
                break;
            case R.id.tv_next:
                PageJumper.openHome(activity, 5);
                finish();
                break;
            case R.id.share_weixin:
                MobclickAgent.onEvent(activity, "play_shareWechat");
                // With no local image, the WeChat share first downloads the PNG named by
                // the cover uploaded under shareInfo.code.
                if (TextUtils.isEmpty(savePath)) {
                    downloadAndShare(false);
                } else {
                    // Same call as the timeline branch below except for the final flag, which is
                    // false here and true there.
                    ShareManager.getInstance().share(activity, shareInfo.mp3Url, shareInfo.pageUrl, shareInfo.title, shareInfo.description, savePath, false);

                }
                break;
            case R.id.share_pengyouquan:
                MobclickAgent.onEvent(activity, "play_shareFriend");
                if (TextUtils.isEmpty(savePath)) {
                    // Same download path as the WeChat branch, with isTimeline set to true.
                    downloadAndShare(true);
                } else {
                    ShareManager.getInstance().share(activity, shareInfo.mp3Url, shareInfo.pageUrl, shareInfo.title, shareInfo.description, savePath, true);
                }
                break;
            case R.id.share_qq:
                MobclickAgent.onEvent(activity, "play_shareQQ");
                if (TextUtils.isEmpty(savePath)) {
                    // QQ takes the remote PNG URL directly instead of downloading the image first,
                    // unlike the WeChat branches.
                    QqShare.getInstance().shareToQQ((Activity) activity, shareInfo.title, shareInfo.description, shareInfo.pageUrl, shareInfo.mp3Url, UrlUtils.getPngUrl(FileUtils.getFileNameFromUrl(shareInfo.code)));
                } else {
                    QqShare.getInstance().shareToQQ((Activity) activity, shareInfo.title, shareInfo.description, shareInfo.pageUrl, shareInfo.mp3Url, savePath);
                }
                break;
            case R.id.share_qzone:
                MobclickAgent.onEvent(activity, "play_shareQZone");
                if (TextUtils.isEmpty(savePath)) {
                    // Qzone mirrors the QQ branch and chooses between the same remote URL and
                    // savePath.
                    QqShare.getInstance().shareToQZone((Activity) activity, shareInfo.title, shareInfo.description, shareInfo.pageUrl, shareInfo.mp3Url, UrlUtils.getPngUrl(FileUtils.getFileNameFromUrl(shareInfo.code)));

                } else {
                    QqShare.getInstance().shareToQZone((Activity) activity, shareInfo.title, shareInfo.description, shareInfo.pageUrl, shareInfo.mp3Url, savePath);

                }
                break;
            case R.id.share_weibo:
                MobclickAgent.onEvent(activity, "play_shareWeibo");
                // Weibo has no empty check: savePath is passed as it is, even when null or empty.
                WeiboShare.getInstance().shareMusic(this, shareInfo.title,
                        shareInfo.description,
                        savePath, shareInfo.pageUrl, shareInfo.mp3Url);
                break;
            default:
                break;
        }
    }

    // Downloads the share image first, then shares to WeChat (timeline when isTimeline is true).
    private void downloadAndShare(boolean isTimeline) {
        // The URL is built the same way as in the QQ branches. ShareBitmapCallback receives the
        // response together with isTimeline.
        OkHttpUtils.get().url(UrlUtils.getPngUrl(FileUtils.getFileNameFromUrl(shareInfo.code))).build()
                .execute(new ShareBitmapCallback(this, isTimeline));
    }

}
