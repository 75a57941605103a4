/*
 * Settings screen that fills its bound views when created and routes their clicks through a single
 * onClick switch. The clicks open a login-gated jump, a lazily built share popup or the about
 * page, clear the image and app caches, log out of both the user session and the chat client, or
 * toggle the drawer. Results are announced through EventBus events and toasts. The view fields and
 * the reused sharePopup are the state its methods share. Static helpers size a folder tree and
 * format a byte count for the cache label.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.utils.AppInfoUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class SettingFragment extends BaseMvpFragment {
    String shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.altadex.wyxg";
    @Bind(R.id.rl_setting_cache)
    RelativeLayout rl_cache;
    @Bind(R.id.rl_setting_about)
    RelativeLayout rl_about;
    @Bind(R.id.rl_setting_modify)
    RelativeLayout rl_modify;
    @Bind(R.id.rl_setting_invite)
    RelativeLayout rl_invite;
    @Bind(R.id.frame_sheild)
    View sheild;
    @Bind(R.id.btn_setting_quit)
    Button btn_quit;
    @Bind(R.id.tv_setting_cache)
    TextView tv_cache;
    @Bind(R.id.tv_setting_version)
    TextView tv_version;
    @Bind(R.id.drawer_title)
    TextView title;
    @Bind(R.id.fl_setting)
    FrameLayout fl;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    /**
     * Built on the first invite click and reused afterwards, so its listeners are attached only
     * once.
     */
    PopupWindow sharePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter or model is used: the fragment calls UserSession, Fresco, EventBus and the
        // chat client directly.
        return null;
    }

    @Override
    protected Object createModel() {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews reads the bound fields, so it has to run after the views exist.
        initViews();
    }

    @OnClick({R.id.drawer_left_menu, R.id.rl_setting_modify, R.id.rl_setting_cache, R.id.rl_setting_about, R.id.btn_setting_quit, R.id.rl_setting_invite})
    public void onClick(View v) {
        // The switch covers the same six IDs as the @OnClick list. Any other ID falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.rl_setting_modify:
                // The jump task is handed to UserSession.runAfterLogin instead of being run
                // directly.
                UserSession.runAfterLogin(getActivity(), new SettingDelayedJumpTask(this));
                break;
            case R.id.rl_setting_invite:
                showSharePopup();
                break;
            case R.id.rl_setting_about:
                PageJumper.openAbout(context);
                break;
            case R.id.rl_setting_cache:
                //清除缓存
                Fresco.getImagePipeline().clearCaches();
                clearAppCache(getContext());
                clearExternalCache(getContext());
                tv_cache.setText("0.00 MB");
                Toast.makeText(context, "已清除缓存", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_setting_quit:
                // The local session is cleared first. The chat logout is asynchronous, so the
                // EventBus event is posted without waiting for its result.
                UserSession.logout();
                logout2();
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_DRAWER_BUTTON", "EVENT_MSG_DRAWER_CHUANGZUO"));
                break;
            case R.id.drawer_left_menu:
                // ApiException is used here only as an event object carrying a type string.
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                break;
        }
    }

    private void logout2() {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                System.out.println("logout success");
                // The callback can arrive after the fragment has detached. A null activity means
                // the toast is skipped, and runOnUiThread moves the toast onto the UI thread.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "退出登录", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                System.out.println("logout error " + code + " - " + message);
            }

        });
    }

    private void showSharePopup() {
        // The shield view is shown before the popup appears.
        sheild.setVisibility(View.VISIBLE);
        if (sharePopup == null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.share_pop, null);
            sharePopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sharePopup.setAnimationStyle(R.style.xiegePopUpwindow);
            // This background is later replaced by the BitmapDrawable below. PopupWindow needs a
            // background for outside touches to dismiss it.
            sharePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            /****** 以下为每个控件的操作***********************/
            SettingShareClickListener listener = new SettingShareClickListener(this);
            //微信
            LinearLayout ll_wechat = (LinearLayout) inflate.findViewById(R.id.share_weixin);
            LinearLayout ll_wechat_moments = (LinearLayout) inflate.findViewById(R.id.share_pengyouquan);
            LinearLayout ll_qq = (LinearLayout) inflate.findViewById(R.id.share_qq);
            LinearLayout ll_qq_zone = (LinearLayout) inflate.findViewById(R.id.share_qzone);
            LinearLayout ll_weibo = (LinearLayout) inflate.findViewById(R.id.share_weibo);
            TextView tv_cancel = (TextView) inflate.findViewById(R.id.share_cancel);
            tv_cancel.setOnClickListener(listener);
            ll_wechat.setOnClickListener(listener);
            ll_wechat_moments.setOnClickListener(listener);
            ll_qq.setOnClickListener(listener);
            ll_qq_zone.setOnClickListener(listener);
            ll_weibo.setOnClickListener(listener);
            sharePopup.setOutsideTouchable(true);
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // The dismiss listener is set again on every show, not only when the popup is built.
        sharePopup.setOnDismissListener(new SettingPopupDismissListener(this));
        // Anchored to the fl frame at the bottom with no offset.
        sharePopup.showAtLocation(fl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置数据
     */
    private void initViews() {
        title.setText("设置");
        drawerLeftMenu.setImageResource(R.drawable.drawer_menu);
        drawerRightMenu.setVisibility(View.GONE);
        tv_version.setText("V" + AppInfoUtils.getVersionName());
        if (UserSession.isLogined()) {
            btn_quit.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btn_quit.setVisibility(View.INVISIBLE);
        }
        String cacheSizeStr = calculateCacheSize();
        tv_cache.setText(cacheSizeStr);
    }


    /**
     * Sums the external cache, the internal cache and Fresco's main disk cache. An exception stops
     * the remaining sums, leaving them at 0. A zero total returns "0.00 MB" rather than
     * formatSize's "0.0 Byte".
     */
    private String calculateCacheSize() {
        long fileSize = 0;
        long cacheSize = 0;
        long frecoCacheSize=0;
        try {
            File filesDir = getContext().getExternalCacheDir();
            fileSize = getFolderSize(filesDir);
            File cacheDir = getContext().getCacheDir();
            cacheSize = getFolderSize(cacheDir);
            frecoCacheSize = Fresco.getImagePipelineFactory().getMainDiskStorageCache().getSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long totalSize = fileSize + cacheSize + frecoCacheSize;
        if (totalSize > 0) {
            return formatSize(totalSize);
        }
        return "0.00 MB";

    }

    /**
     * 清除app缓存
     */
    public void clearAppCache(Context mContext) {
        File file = mContext.getCacheDir();
        deleteFiles(file);
    }

    private void deleteFiles(File file) {
        // Deletes only the direct children of the directory and ignores each delete result. Null,
        // missing or non-directory input does nothing.
        if (null != file && file.exists() && file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                file2.delete();
            }
        }
    }

    /**
     * 清除外部(即sdcard)的缓存内容
     */
    public void clearExternalCache(Context context) {
        // The external cache is touched only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFiles(context.getExternalCacheDir());
        }
    }

    /**
     * 格式化文件大小
     *
     * @param fileSize 文件大小
     * @return 格式化后的文件大小
     */
    public static String formatSize(double fileSize) {
        // Each unit step is a factor of 1024, and the quotient is rounded half-up to 2 decimals.
        // For example, 1536 gives 1.5, which prints as "1.50 KB", and 3145728 prints as "3.00 MB".
        // Values under 1024 print as a double, for example "512.0 Byte".
        String fileSizeString = "";
        if (fileSize < 1024) {
            fileSizeString = fileSize + " Byte";
        } else if (fileSize < (1024 * 1024)) {
            double e1 = ((double) fileSize / 1024.0);
            fileSizeString = new BigDecimal(Double.toString(e1)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        } else if (fileSize < (1024 * 1024 * 1024)) {
            double e2 = ((double) fileSize / (1024 * 1024));
            fileSizeString = new BigDecimal(Double.toString(e2)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        } else if (fileSize < (1024L * 1024 * 1024 * 1024)) {
            double e3 = ((double) fileSize / (1024 * 1024 * 1024));
            fileSizeString = new BigDecimal(Double.toString(e3)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        } else {
            double e4 = ((double) fileSize / (1024L * 1024 * 1024 * 1024));
            // Here the BigDecimal is built from the double itself rather than from its
            // Double.toString text.
            fileSizeString = new BigDecimal(e4).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
        return fileSizeString;
    }

    /**
     * 取得文件夹大小
     *
     * @return file的大小
     */
    public static long getFolderSize(File file) throws Exception {
        // Recurses into subdirectories and adds file lengths. Any exception, such as a null file
        // or a null listFiles result, is caught at that level, so that subtree adds only what was
        // summed before the failure.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public String saveBitmap(String name, Bitmap bm) {
        // Writes to the external storage root, overwriting any earlier file of the same name; the
        // returned string is the same path.
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        try {
            // Each IO step below catches and prints its own exception, so the method keeps going
            // and still returns the path.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    public static SettingFragment newInstance() {
        // Given an empty arguments Bundle. No extras are read from it in this class.
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
