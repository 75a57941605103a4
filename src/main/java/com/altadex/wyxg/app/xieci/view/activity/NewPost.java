/*
 * Lets a signed-in user write a text post and optionally attach one image. The image comes from a
 * gallery pick or a camera shot, both started from a bottom popup. onActivityResult reads the
 * image and saves a decoded copy, then cropAndShowImage previews that copy, marks it attached and
 * launches a square crop whose result replaces it. imageFile and hasImage are the shared state:
 * set by cropAndShowImage and the crop result, cleared by the cancel button, and read by
 * submitPost to choose between a multipart upload and a plain form post. The publish button routes
 * submission through UserSession.runAfterLogin.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.BitmapUtils;
import com.altadex.wyxg.utils.ImageSaver;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.Md5Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class NewPost extends BaseActivity {
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    /**
     * Shown by initTitleBar as the publish action; a click on it starts submission.
     */
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.header_root)
    RelativeLayout headerRoot;
    @Bind(R.id.et_new_post)
    EditText etNewPost;
    @Bind(R.id.iv_new_post_cancel)
    ImageView ivNewPostCancel;
    @Bind(R.id.iv_new_post_display)
    SimpleDraweeView ivNewPostDisplay;
    @Bind(R.id.iv_new_post_choose_photo)
    ImageView ivNewPostChoosePhoto;
    @Bind(R.id.rl_new_post)
    RelativeLayout rlPost;
    /**
     * Overlay made visible whenever the image chooser popup opens.
     */
    @Bind(R.id.sheild_new_post)
    View sheild;
    @Bind(R.id.rl_new_post_display)
    RelativeLayout rlDisplay;

    /**
     * File handed to the camera as its output target. The camera result branch reads this field
     * rather than the returned Intent.
     */
    private Uri cameraImageUri;
    /**
     * Destination of the current crop. It is always the same cache file, so each crop overwrites
     * the last one.
     */
    private Uri croppedImageUri;
    /**
     * True once a saved image is previewed; submitPost uses it to decide whether to attach
     * imageFile.
     */
    private boolean hasImage;
    /**
     * File sent with the post: first the saved uncropped copy, then the crop output once it
     * arrives.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        ButterKnife.bind(this);
        // Only cameraImageUri is restored, so hasImage and imageFile start empty again after
        // recreation.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        initTitleBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a camera result delivered to a recreated activity can still find the photo
        // file.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    private void initTitleBar() {
        drawerTitle.setText("新话题");
        drawerRightMenu.setText("发表");
        drawerRightMenu.setVisibility(View.VISIBLE);
    }

    /**
     * et_new_post is listed here but has no case below, so taps on the text field end in the
     * default branch.
     */
    @OnClick({R.id.drawer_left_menu, R.id.drawer_right_menu, R.id.iv_new_post_display, R.id.iv_new_post_cancel, R.id.iv_new_post_choose_photo, R.id.et_new_post})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_left_menu:
                onBackPressed();
                break;
            case R.id.drawer_right_menu:
                // Submission is not called directly: a NewPostSubmitTask holding this activity is
                // passed to runAfterLogin.
                UserSession.runAfterLogin(this, new NewPostSubmitTask(this));
                break;
            case R.id.iv_new_post_cancel:
                rlDisplay.setVisibility(View.GONE);
                // Deletes the attached file from storage and clears hasImage, so the next submit
                // posts text only.
                imageFile.delete();
                hasImage = false;
                rlDisplay.setVisibility(View.GONE);
                break;
            case R.id.iv_new_post_choose_photo:
                showChooseImageDialog();
                break;
            default:
                break;
        }
    }

    // Sends the post, attaching the chosen image when there is one.
    final void submitPost() {
        // Both branches send the same user_id, content and is_top=0 fields, and only this branch
        // adds a file part. The part's name is the MD5 of the profile's phone number plus .png, so
        // every upload by one user carries the same file name.
        if (hasImage) {
            // The flag stays set while the upload runs, so a second tap on submit uploads the
            // image again.
            OkHttpUtils.post()
                    .url("https://service.app.example/core/home/data/addPost").addParams("user_id", UserSession.getSavedUserId())
                    .addParams("content", etNewPost.getText().toString())
                    .addParams("is_top", "0")
                    .addFile("mFile",
                            Md5Utils.md5(UserSession.getInstance().profile.phone) + ".png", imageFile)
                    .build()
                    .execute(new NewPostUploadCallback(this));
        } else {
            OkHttpUtils.post()
                    .url("https://service.app.example/core/home/data/addPost").addParams("user_id", UserSession.getSavedUserId())
                    .addParams("content", etNewPost.getText().toString())
                    .addParams("is_top", "0")
                    .build()
                    .execute(new NewPostUploadCallback2(this));

        }
    }

    public void showChooseImageDialog() {
        // The overlay is shown before the popup is built and stays visible until another call
        // hides it.
        sheild.setVisibility(View.VISIBLE);
        View popupView = ((Activity) activity).getLayoutInflater().inflate(R.layout.choose_id_card_dialog, null, false);
        TextView photoChooseTV = (TextView) popupView
                .findViewById(R.id.photo_choose_id_card);
        TextView cameraChooseTV = (TextView) popupView
                .findViewById(R.id.camera_choose_id_card);
        TextView cancleTV = (TextView) popupView
                .findViewById(R.id.popup_photo_cancel);
        // Full width, content height and focusable, so the popup takes key and touch input while
        // it is open.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.xiegePopUpwindow);
        // A non-null background lets touches outside the popup and the back key dismiss it on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // One listener instance serves the gallery, camera and cancel entries and is given the
        // popup window.
        CameraPhotoChooseListener photoChooseListener = new CameraPhotoChooseListener(this, popupWindow);
        photoChooseTV.setOnClickListener(photoChooseListener);
        cameraChooseTV.setOnClickListener(photoChooseListener);
        cancleTV.setOnClickListener(photoChooseListener);
        popupWindow.showAtLocation(rlPost, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new ShieldHideOnDismissListener(this));
    }

    void pickImageFromGallery(int activityCODE) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, activityCODE);
    }

    void captureImageWithCamera(int activityCODE) {
        // This local imageFile shadows the field, so the attached image stays as it was until a
        // result is processed.
        File imageFile = ImageSaver.getInstance().createImageFile(activity);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraImageUri = Uri.fromFile(imageFile);
        // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full photo to this
        // file instead of returning it in the Intent.
        cameraIntent.putExtra("output", cameraImageUri);
        // Stored before launch because the result branch reads this field, not the returned
        // Intent.
        this.cameraImageUri = cameraImageUri;
        startActivityForResult(cameraIntent, activityCODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only RESULT_OK proceeds, and the photo is read back from cameraImageUri.
            case 1540:
                if (resultCode == RESULT_OK) {
                    LogUtils.logDebug("拍照成功");
                    Uri uri = cameraImageUri;
                    LogUtils.logDebug("get picture uri:" + uri.toString());
                    try {
                        ContentResolver cr = activity.getContentResolver();
                        InputStream inputStream = cr.openInputStream(uri);
                        // The whole image is read into memory, decoded through BitmapUtils with
                        // 640 and 360 as the size arguments, saved as a new file, and that path is
                        // sent to cropping. An IOException is only printed and leaves the attached
                        // image unchanged.
                        byte[] bitmapBytes = ImageSaver.getInstance().readStream(inputStream);
                        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(bitmapBytes, 640, 360);
                        String imageFilePath = ImageSaver.getInstance().saveBitmap(activity, bitmap);
                        if (1540 == requestCode) {
                            cropAndShowImage(imageFilePath);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // This branch has no result-code test: a missing Intent or URI skips processing. Any
            // exception is printed without changing the attached image.
            case 1541:
                try {
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            LogUtils.logDebug("get picture uri:" + uri.toString());
                            ContentResolver cr = activity.getContentResolver();
                            InputStream inputStream = cr.openInputStream(uri);
                            byte[] bitmapBytes = ImageSaver.getInstance().readStream(inputStream);
                            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(bitmapBytes, 640, 360);
                            String imageFilePath = ImageSaver.getInstance().saveBitmap(activity, bitmap);
                            if (1541 == requestCode) {
                                cropAndShowImage(imageFilePath);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Crop.start delivers its result under Crop.REQUEST_CROP. On any other result code the
            // uncropped copy stays attached.
            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    Uri croppedUri = Crop.getOutput(data);
                    // The crop output always has the same URI, so Fresco's cached image for it is
                    // evicted first; without this a second crop would show the previous picture.
                    Fresco.getImagePipeline().evictFromCache(croppedUri);
                    ivNewPostDisplay.setImageURI(croppedUri);
                    // From here on the upload sends the cropped file. hasImage was already set
                    // when the crop began.
                    imageFile = new File(croppedUri.getPath());
                }
                break;
            default:
                break;
        }
    }

    private void cropAndShowImage(String filePath) {
        // An empty or null path does nothing, leaving hasImage and imageFile as they were.
        if (!TextUtils.isEmpty(filePath)) {
            croppedImageUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
            // Starts the square crop, capped at 200x200, into a file in the cache dir. The preview
            // and upload use the uncropped file until the crop result arrives.
            Crop.of(Uri.fromFile(new File(filePath)), croppedImageUri).asSquare().withMaxSize(200, 200).start(this);
            // The preview container is shown and the saved copy attached at once, before the crop
            // finishes.
            rlDisplay.setVisibility(View.VISIBLE);
            ivNewPostDisplay.setImageURI(Uri.fromFile(new File(filePath)));
            imageFile = new File(filePath);
            hasImage = true;
        }
    }

}
