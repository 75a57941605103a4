/*
 * Lets the user finish publishing a song described by a ShareInfo from the intent. The screen
 * shows the title, cover and author and holds a public toggle. When editable, tapping the cover
 * opens a popup that leads to the gallery or the camera. onActivityResult decodes and saves the
 * image, hands it to the crop library, and posts the crop to the server as rawName.png. Saving
 * runs after login through ShareNextRunnable. submitSong sends the song with its template, flags
 * and the three preference IDs, returns false if an editable song still has no cover, and leaves
 * the reply to AddCommunityCallback.
 */
package com.altadex.wyxg.app.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.BitmapUtils;
import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.utils.ImageLoader;
import com.altadex.wyxg.utils.ImageSaver;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * 用户可以选择分享作品
 */

public class ShareActivity extends BaseActivity implements View.OnClickListener{
    SimpleDraweeView coverImage;
    ImageView backButton;
    View shieldFrame;
    TextView titleView;
    LinearLayout agreeContainer;
    ImageView agreeIcon;
    LinearLayout shareLayout;
    TextView authorView;
    Button saveButton;

    /**
     * Set by takePhoto and saved in onSaveInstanceState, so the camera result can still be found
     * if the activity is recreated while the camera is open.
     */
    private Uri cam_uri;

    /**
     * Derived from the share code in onCreate and used as the uploaded cover's file name.
     */
    private String rawName;
    String sharedTitle;
    /**
     * Checked by submitSong; it is not set anywhere shown here.
     */
    boolean hasCover;
    private boolean editable;

    ShareInfo shareInfo;

    // Lets the popup's click listener open the gallery picker.
    static void startPickImage(ShareActivity shareActivity, int requestCode) {
        shareActivity.pickImage(requestCode);
    }

    // Lets the popup's click listener open the camera.
    static void startTakePhoto(ShareActivity shareActivity, int requestCode) {
        shareActivity.takePhoto(requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String author = UserSession.getInstance().profile.nickname;
        if(!TextUtils.isEmpty(author)){
            authorView.setText(author);
            authorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target before anything else so a pending camera result can be
        // decoded.
        if (savedInstanceState != null) {
            cam_uri = savedInstanceState.getParcelable("cam_uri");
        }
        setContentView(R.layout.activity_share);
        bindViews();

        // With no share_info extra nothing is filled in, and shareInfo stays null for submitSong.
        if(getIntent() != null && getIntent().hasExtra("share_info")){
            shareInfo = (ShareInfo) getIntent().getSerializableExtra("share_info");
            rawName = FileUtils.getFileNameFromUrl(shareInfo.code);

            activityId = getIntent().getStringExtra("activity_id");
            sing = getIntent().getStringExtra("sing");
            gai = getIntent().getStringExtra("gai");
            zuociId = getIntent().getStringExtra("zuoci_id");
            zuquId = getIntent().getStringExtra("zuoqu_id");
            yanchangId = getIntent().getStringExtra("yanchang_id");

            LogUtils.logDebug("rawName:"+rawName);
            titleView.setText(shareInfo.title);

            editable = getIntent().getBooleanExtra("share_editable", false);
            // A read-only share with a cover shows it and the author, and hides the public toggle.
            // An editable share, or one without a cover, keeps the toggle.
            if(!editable && !TextUtils.isEmpty(shareInfo.coverUrl)){
                ImageLoader.loadImage(coverImage, UrlUtils.getPngUrl(shareInfo.coverUrl));
                titleView.setText(shareInfo.title);

                String author = UserSession.getInstance().profile.nickname;
                if(!TextUtils.isEmpty(author)){
                    authorView.setText(author);
                    authorView.setVisibility(View.VISIBLE);
                }

                agreeContainer.setVisibility(View.GONE);
            }
        }
    }

    private void bindViews(){
        coverImage = (SimpleDraweeView) findViewById(R.id.share_cover_img);
        backButton = (ImageView) findViewById(R.id.login_back);
        shieldFrame = findViewById(R.id.frame_sheild);
        titleView = (TextView) findViewById(R.id.share_init_title);
        agreeContainer = (LinearLayout) findViewById(R.id.share_agree_container);
        agreeIcon = (ImageView) findViewById(R.id.share_agree);
        shareLayout = (LinearLayout) findViewById(R.id.rl_share);
        saveButton = (Button) findViewById(R.id.btn_save);
        authorView = (TextView) findViewById(R.id.tv_share_author);

        coverImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        agreeContainer.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    public void showPhotoDialog() {
        // The shield frame is shown before the popup; the dismiss listener receives the activity
        // to undo it.
        shieldFrame.setVisibility(View.VISIBLE);
        LayoutInflater inflater = ((Activity)activity).getLayoutInflater();
        View view = inflater.inflate(R.layout.choose_id_card_dialog, null, false);
        TextView photo_choose = (TextView) view.findViewById(R.id.photo_choose_id_card);
        TextView camera_choose = (TextView) view.findViewById(R.id.camera_choose_id_card);
        TextView cancel = (TextView) view.findViewById(R.id.popup_photo_cancel);

        PopupWindow upload_id_card_popup = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        upload_id_card_popup.setAnimationStyle(R.style.xiegePopUpwindow);//设置DIalog弹出关闭动画
        // The popup is focusable and given a background drawable, so touching outside it dismisses
        // it.
        upload_id_card_popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SharePopupClickListener listener = new SharePopupClickListener(this, upload_id_card_popup);
        photo_choose.setOnClickListener(listener);
        camera_choose.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        view.findViewById(R.id.popup_photo_cancel).setOnClickListener(listener);
        upload_id_card_popup.showAtLocation(shareLayout, Gravity.BOTTOM, 0, 0);
        upload_id_card_popup.setOnDismissListener(new SharePopupDismissListener(this));
    }

    /**
     * 打开相册选图片
     */
    private void pickImage(int requsetCode) {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, requsetCode);
    }

    /**
     * 调用系统相机拍照
     */
    private void takePhoto(int requsetCode) {
        // The photo goes to a file of our own through EXTRA_OUTPUT, so the camera returns no
        // bitmap and the result is read back from that file.
        final File file = ImageSaver.getInstance().createImageFile(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //记录此次拍照的原始图片，用于后续收到回调时解析结果使用
        cam_uri = uri;
        startActivityForResult(intent, requsetCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cam_uri", cam_uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both picture branches read the image through the content resolver, decode it with 640
        // and 360 bounds, save it as a new file and crop that file. The crop branch uploads the
        // result.
        switch (requestCode) {
            case 1540:
                // The camera branch acts only on RESULT_OK and reads the file recorded in cam_uri,
                // because the returned intent does not carry the picture.
                if (resultCode == RESULT_OK) {
                    LogUtils.logDebug("拍照成功");
                    Uri uri = cam_uri;
                    LogUtils.logDebug("get picture uri:" + uri.toString());
                    try {
                        ContentResolver resolver = activity.getContentResolver();
                        InputStream inputStream = resolver.openInputStream(uri);
                        byte[] data1 = ImageSaver.getInstance().readStream(inputStream);
                        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(data1, 640, 360);

                        String path = ImageSaver.getInstance().saveBitmap(activity, bitmap);
                        if (1540 == requestCode) {
                            cropImage(path);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1541:
                //从相册中选择图片的回调
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        if (uri != null) {
                            LogUtils.logDebug("get picture uri:" + uri.toString());
                            ContentResolver resolver = activity.getContentResolver();
                            InputStream inputStream = resolver.openInputStream(uri);
                            byte[] data1 = ImageSaver.getInstance().readStream(inputStream);
                            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(data1, 640, 360);
                            String path = ImageSaver.getInstance().saveBitmap(activity, bitmap);

                            if (1541 == requestCode) {
                                cropImage(path);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case com.soundcloud.android.crop.Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    Uri fileUri = com.soundcloud.android.crop.Crop.getOutput(data);

                    // The crop output is a file URI in the cache directory, so its path can be
                    // uploaded directly.
                    String imgPath = new File(fileUri.getPath()).getAbsolutePath();

                    uploadImage(imgPath);
                } else if (resultCode == com.soundcloud.android.crop.Crop.RESULT_ERROR) {
                    Toast.makeText(this, com.soundcloud.android.crop.Crop.getError(data).getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void cropImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            Uri source = Uri.fromFile(file);
            // Every crop writes the same cache file, so each new crop replaces the last one.
            File cacheFile = new File(getCacheDir(), "cropped");
            Uri dest = Uri.fromFile(cacheFile);
            // Aspect 60:47 and a maximum of 240x188 agree (4 x 60 by 4 x 47), so the crop stays
            // within a 240x188 frame at that ratio.
            com.soundcloud.android.crop.Crop.of(source, dest).withAspect(60, 47).withMaxSize(240, 188).start(this);
        }
    }

    private void uploadImage(String path) {
        // An empty path or a missing file sends nothing; ImageUploadCallback gets the file and the
        // path to handle the reply.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                OkHttpUtils.post()
                        .url("https://service.musicapp.example/core/home/index/upload_img")
                        .addFile("mFile", rawName + ".png", file)
                        .build()
                        .execute(new ImageUploadCallback(this, file, path));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_back:
                onBackPressed();
                finish();
                break;
            case R.id.share_cover_img:
                // Cover changes are only offered when the intent marked the share editable.
                if(!editable)break;
                showPhotoDialog();
                break;
            case R.id.share_agree_container:
                // The icon is swapped to match the new state; the value is read only when
                // submitSong builds its request.
                publicShare = !publicShare;
                if(publicShare){
                    agreeIcon.setImageResource(R.drawable.new_choosen);
                }else{
                    agreeIcon.setImageResource(R.drawable.new_no_choosen);
                }
                break;
            case R.id.btn_save:
                // Submitting is deferred until a user session exists.
                UserSession.runAfterLogin(this, new ShareNextRunnable(this));
                break;
        }
    }

    /**
     * publicShare starts true; the IDs default to "0" and activityId to empty when the intent does
     * not supply them.
     */
    private boolean publicShare = true;
    private String activityId = "";
    private String sing = "0";
    private String gai = "0";
    private String zuociId = "0";
    private String zuquId = "0";
    private String yanchangId = "0";

    final boolean submitSong() {
        // An editable share needs a new cover first; the dialog explains this and nothing is sent.
        if(!hasCover && editable){
            new AlertDialog.Builder(activity)
                    .setMessage("请上传专辑封面")
                    .setNegativeButton("确定", null)
                    .create().show();
            return false;
        }

        // The three role IDs are re-read from preferences here, replacing any values taken from
        // the intent.
        yanchangId = PreferenceUtils.getString(activity, "yanchang_id", "0");
        zuociId = PreferenceUtils.getString(activity, "zuoci_id", "0");
        zuquId = PreferenceUtils.getString(activity, "zuoqu_id", "0");

        OkHttpUtils.get().url("https://service.musicapp.example/core/home/data/addSong")
                .addParams("user_id", UserSession.getSavedUserId())
                .addParams("code", FileUtils.getFileNameFromUrl(shareInfo.code))
                .addParams("sing", sing)
                .addParams("gai", gai)
                .addParams("public", publicShare?"0":"1")
                .addParams("activity_id", activityId)
                .addParams("template_id", shareInfo.templateId)
                .addParams("zuoci_id", zuociId)
                .addParams("zuoqu_id", zuquId)
                .addParams("yanchang_id", yanchangId)
                .build().execute(new AddCommunityCallback(this));
        // True means only that the request was queued, not that it succeeded.
        return true;
    }

    /**
     * Passed in whole as the "share_info" extra, which is why it is Serializable.
     */
    public static class ShareInfo implements Serializable{
        public String code;
        public String title;
        public String subtitle;
        public String author;
        public String coverUrl;
        public String templateId;
        // The song's audio, its web page and the text shared with it.
        public String mp3Url, pageUrl, description;
        public boolean editable;
    }
}
