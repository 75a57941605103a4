/*
 * Runs the launch screen: it checks for an update, starts push and chat login, then moves on to
 * the guide or the home screen. The update check is sent with the build number, and
 * CheckUpdateCallback can answer with showUpdateDialog. A confirmed update is downloaded, and a
 * local broadcast receiver follows its progress, error and success actions. Success installs the
 * APK, while an error, a missing file or a declined dialog end in navigateNext. navigateNext uses
 * the FIRST_OPE flag that GuideActivity sets and keeps the splash up for at least splashDelay
 * milliseconds.
 */
package com.altadex.wyxg.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.AppInfoUtils;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

public class SplashActivity extends BaseActivity{
    private RelativeLayout rootLayout;
    private DownloadReceiver downloadReceiver;
    /**
     * False until the guide has recorded itself as seen, so it chooses which screen comes next.
     */
    private boolean firstOpen;

    ProgressDialog progressDialog;

    private LocalBroadcastManager broadcastManager;
    private Handler handler = new Handler();
    private long startTime;
    /**
     * Set outside this class when the startup work ends; navigateNext measures the time already
     * spent from startTime to it.
     */
    long endTime;

    /**
     * Minimum time in milliseconds the splash stays up before the home screen.
     */
    private long splashDelay = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        rootLayout = (RelativeLayout) findViewById(R.id.splash_root);

        setPageName("SplashScreen");

        firstOpen = PreferenceUtils.getBoolean(this, "FIRST_OPE", false);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        downloadReceiver = new DownloadReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction("ACTION_DOWNLOAD_APK");
        intent.addAction("ACTION_DOWNLOAD_APK_ERROR");
        intent.addAction("ACTION_DOWNLOAD_APK_SUCCESS");
        // Registered here and unregistered in onDestroy, so download broadcasts are handled only
        // while this activity exists.
        broadcastManager.registerReceiver(downloadReceiver, intent);

        startTime = System.currentTimeMillis();
        // Max 100 turns the download fraction into a percentage; the dialog cannot be cancelled by
        // the user.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setOnCancelListener(new SplashCancelListener(this));
        OkHttpUtils.get().url("https://service.musicapp.example/core/home/index/android_update")
                .addParams("build", AppInfoUtils.getVersionCodeNumber() +"")
                .build().execute(new CheckUpdateCallback(this));

        PushAgent mPushAgent = PushAgent.getInstance(activity);
        mPushAgent.enable();

        mPushAgent.setDebugMode(true);
        LogUtils.logInfo("umengaaa:" + UmengRegistrar.getRegistrationId(activity));
        // The chat login runs only for a user who is already logged in; ChatLoginCallback handles
        // the result.
        if(UserSession.isLogined())
            EMClient.getInstance().login(UserSession.getSavedUserId(), "000", new ChatLoginCallback(this));
        UserSession.runIfLoggedIn(null);
    }

    final void showUpdateDialog(String downloadUrl){
        AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this)
                .setMessage("检测到新版本，是否升级？")
                .setPositiveButton("确认", new DownloadApkClickListener(this, downloadUrl))
                .setNegativeButton("取消", new SplashDialogClickListener(this))
                .create();
        // The dialog cannot be dismissed without a choice, so one of the two listeners always
        // continues startup.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    final void navigateNext() {
        // A first run waits a fixed 1000 ms before the guide. Otherwise the wait is whatever is
        // left of splashDelay: 1500 ms elapsed leaves 500 ms, and 2500 ms leaves none.
        if(!firstOpen) {
            handler.postDelayed(new SplashToGuideRunnable(this), 1000);
        }else{
            long interval = endTime-startTime > splashDelay ? 0:splashDelay-(endTime-startTime);
            handler.postDelayed(new SplashToHomeRunnable(this),interval);
        }
    }

    final void installApk(String filePath) {
        LogUtils.logDebug("apkfile path:" + filePath);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);// 启动MIME类型的应用程序
        File apkfile = new File(filePath);
        // With the file present the system installer is opened and the splash closes; without it
        // startup goes on as if there were no update.
        if (apkfile.exists()) {
            intent.setDataAndType(Uri.fromFile(apkfile),
                    "application/vnd.android.package-archive");// 调用外部应用安装APK
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(SplashActivity.this,"安装包文件未找到", Toast.LENGTH_SHORT).show();
            navigateNext();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(downloadReceiver);
    }

    class DownloadReceiver extends BroadcastReceiver{
        final SplashActivity activity = SplashActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if("ACTION_DOWNLOAD_APK".equals(action)){
                float progress = intent.getFloatExtra("progress", 0);
                // progress is a fraction, so 0.42 with max 100 shows 42.
                if(progressDialog != null)progressDialog.setProgress((int)(progress * progressDialog.getMax()));
            }else if("ACTION_DOWNLOAD_APK_ERROR".equals(action)){
                // A failed download falls back to normal navigation.
                navigateNext();
                if(progressDialog != null) progressDialog.dismiss();
            }else if("ACTION_DOWNLOAD_APK_SUCCESS".equals(action) && progressDialog != null){
                progressDialog.dismiss();
                String filePath = intent.getStringExtra("filePath");
                // The short delay lets the dialog close before SplashShowRunnable is given the
                // file path to install.
                handler.postDelayed(new SplashShowRunnable(this, filePath), 500);
            }
        }
    }
}
