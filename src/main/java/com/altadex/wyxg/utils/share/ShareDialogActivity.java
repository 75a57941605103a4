/*
 * Shows a bottom share panel and routes a tap to the matching share target. onCreate reads the
 * ShareParams passed under PARAM_SHARE, slides the panel in, and registers this activity as click
 * listener for the root, the cancel text and five target rows. onClick logs an analytics event,
 * shares only when enabled is 1, shows the share_prepare toast and then calls finish. finish is
 * overridden to slide the panel out; the real finish happens in superFinish, which DismissListener
 * calls when that animation ends.
 */
package com.altadex.wyxg.utils.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.ToastUtils;

public class ShareDialogActivity extends BaseActivity implements View.OnClickListener {

    private ShareParams shareParams;
    RelativeLayout rootLayout;
    private LinearLayout sharePopLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disabling the window transition leaves the panel's own slide animation as the only
        // visible entry effect.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_share_dialog);

        shareParams = (ShareParams) getIntent().getSerializableExtra("PARAM_SHARE");

        rootLayout = (RelativeLayout) findViewById(R.id.share_dialog_root);
        // The root is a listener too, so a tap outside the panel falls to the default case and
        // just closes the dialog.
        rootLayout.setOnClickListener(this);
        sharePopLayout = (LinearLayout) findViewById(R.id.share_pop);

        Animation enterTranslate = AnimationUtils.loadAnimation(activity, R.anim.share_pop_enter);
        sharePopLayout.startAnimation(enterTranslate);

        LinearLayout weixinLayout = (LinearLayout) findViewById(R.id.share_weixin);
        LinearLayout pengyouquanLayout = (LinearLayout) findViewById(R.id.share_pengyouquan);
        LinearLayout qqLayout = (LinearLayout) findViewById(R.id.share_qq);
        LinearLayout qzoneLayout = (LinearLayout) findViewById(R.id.share_qzone);
        LinearLayout weiboLayout = (LinearLayout) findViewById(R.id.share_weibo);
        TextView cancelTxt = (TextView) findViewById(R.id.share_cancel);

        cancelTxt.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        pengyouquanLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qzoneLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);

    }

    @Override
    public void finish() {
        // Does not close the activity directly; the exit animation must end first, and
        // sharePopLayout has to be set by onCreate before this runs.
        Animation exitTranslate = AnimationUtils.loadAnimation(activity, R.anim.share_pop_exist);
        exitTranslate.setAnimationListener(new DismissListener(this));
        sharePopLayout.startAnimation(exitTranslate);
    }

    void superFinish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.share_weixin:

                MobclickAgent.onEvent(activity, "play_shareWechat");
                // The toast below still shows when sharing is disabled.
                if (shareParams.enabled == 1) {
                    ShareManager.getInstance().shareToWechat(activity, shareParams.imageUrl, shareParams.title, shareParams.summary, shareParams.targetUrl, false);
                }

                ToastUtils.showToast(R.string.share_prepare);
                break;

            case R.id.share_pengyouquan:

                MobclickAgent.onEvent(activity, "play_shareFriend");
                if (shareParams.enabled == 1) {
                    // Same call as the row above except the last flag is true.
                    ShareManager.getInstance().shareToWechat(activity, shareParams.imageUrl, shareParams.title, shareParams.summary, shareParams.targetUrl, true);
                }

                ToastUtils.showToast(R.string.share_prepare);
                break;

            case R.id.share_qq:

                MobclickAgent.onEvent(activity, "play_shareQQ");
                if (shareParams.enabled == 1) {
                    QqShare.getInstance().shareImageToQQ((Activity) activity, shareParams.title, shareParams.summary, shareParams.targetUrl, shareParams.imageUrl);
                }

                ToastUtils.showToast(R.string.share_prepare);
                break;

            case R.id.share_qzone:

                MobclickAgent.onEvent(activity, "play_shareQZone");
                if (shareParams.enabled == 1) {
                    QqShare.getInstance().shareImageToQZone((Activity) activity, shareParams.title, shareParams.summary, shareParams.targetUrl, shareParams.imageUrl);
                }

                ToastUtils.showToast(R.string.share_prepare);
                break;

            case R.id.share_weibo:

                MobclickAgent.onEvent(activity, "play_shareWeibo");
                if (shareParams.enabled == 1) {
                    // Weibo sharing runs on a background thread, so this returns at once and the
                    // dialog closes while the share is still being built.
                    WeiboShare.getInstance().shareWebpageAsync((Activity) activity, shareParams.targetUrl, shareParams.title, shareParams.summary, shareParams.imageUrl);
                }

                ToastUtils.showToast(R.string.share_prepare);
                break;

            default:
                break;
        }

        // Every click, including unknown ids, ends by starting the exit animation.
        finish();
    }

}
