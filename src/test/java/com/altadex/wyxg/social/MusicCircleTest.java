/*
 * Exercises the post list reached from the home drawer and from PageJumper, with a logged-in user
 * set up before each test. The first test carries a photo through the gallery pick, the crop
 * screen and the post form. It then checks the stored row and the uploaded file before the list
 * reloads. The second test opens a post, adds a comment and follows the author link. Every screen
 * is built by hand from the intent its predecessor started, and results go back through
 * receiveResult, so each step depends on the one before.
 */
package com.altadex.wyxg.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.app.xieci.view.activity.MusicScenceActivity;
import com.altadex.wyxg.app.xieci.view.activity.MusicSceneDetailActivity;
import com.altadex.wyxg.app.xieci.view.activity.NewPost;
import com.alibaba.fastjson.JSONObject;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 乐谈 (from the drawer and from PageJumper.openMusicScene): the post list, a new post with a photo from the gallery,
 * a post's comments, a new comment and its author's page.
 */
public class MusicCircleTest extends AppTest {

    @Before
    public void logIn() {
        // The session is filled before any activity is built, so screens created afterwards see a
        // logged-in user with id 1.
        UserSession.setLoggedIn(true);
        UserSession.saveUserId("1");
        UserSession.savePhone("13800000001");
        UserSession.getInstance().profile.nickname = "林小歌";
    }

    @Test
    public void newPostWithPhotoShowsInTheList() throws Exception {
        HomeActivity list = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Tap.on(list.findViewById(R.id.drawer_item_music_scene));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView posts = list.findViewById(R.id.lv_music_scene);
        // The adapter holds one item more than the stored posts, so with 3 stored posts the test
        // waits for 4 items.
        int seeded = server.rows("posts").size();
        waitUntil(() -> posts.getAdapter().getItemCount() == seeded + 1);

        Tap.on(list.findViewById(R.id.iv_music_scene_post));
        // The post form is started for a result, and its intent is kept so the list can receive
        // that result at the end.
        Intent newPostIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        NewPost post = Robolectric.buildActivity(NewPost.class, newPostIntent).setup().get();
        Tap.on(post.findViewById(R.id.iv_new_post_choose_photo));
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shown by the choose-photo button offers the photo source, and this item leads
        // to the gallery pick checked next.
        chooser.getContentView().findViewById(R.id.photo_choose_id_card).performClick();
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(post.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64×48 PNG in the cache dir is the picked gallery file; it is wider than tall, so
            // the square check after upload shows the crop was used.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals("com.soundcloud.android.crop.CropImageActivity", crop.getComponent().getClassName());
        // the crop frame is set up on a worker thread; 完成 does nothing before it
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        waitUntil(() -> cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick() && cropper.isFinishing());
        // The crop screen's own result code and data are handed to the post form as the answer to
        // the crop request.
        shadowOf(post).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, post.findViewById(R.id.rl_new_post_display).getVisibility());

        ((EditText) post.findViewById(R.id.et_new_post)).setText("新歌求点评");
        Tap.on(post.findViewById(R.id.drawer_right_menu));
        // The right menu button sends the post, and the test waits for the form to finish before
        // reading the stored rows.
        waitUntil(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        List<JSONObject> rows = server.rows("posts");
        // The new post is the last stored row, and its id names the uploaded file; for example, id
        // 7 gives post7.png in the png folder.
        JSONObject added = rows.get(rows.size() - 1);
        assertEquals("新歌求点评", added.getString("content"));
        assertTrue(added.containsKey("img"));
        // the square crop is uploaded, not the 64×48 photo
        Bitmap uploaded = BitmapFactory.decodeFile(server.file("png", "post" + added.getString("id") + ".png").getPath());
        assertEquals(uploaded.getHeight(), uploaded.getWidth());

        // Returning RESULT_OK to the list makes it load again, now with one post more than at the
        // start.
        shadowOf(list).receiveResult(newPostIntent, Activity.RESULT_OK, null);
        waitUntil(() -> posts.getAdapter().getItemCount() == seeded + 2);
    }

    @Test
    public void commentOnAPostAndOpenItsAuthor() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageJumper.openMusicScene(home);
        Intent scene = shadowOf(home).getNextStartedActivity();
        MusicScenceActivity list = Robolectric.buildActivity(MusicScenceActivity.class, scene).setup().get();
        RecyclerView posts = list.findViewById(R.id.lv_music_scene);
        // Waiting for more than one laid-out child makes sure the first child is a loaded post
        // before it is clicked.
        waitUntil(() -> posts.getChildCount() > 1);
        posts.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        String postId = open.getStringExtra("post_id");
        // The count extra arrives as a string and is parsed here, so a missing or non-numeric
        // value fails the test with an exception.
        int comments = Integer.parseInt(open.getStringExtra("count"));

        MusicSceneDetailActivity detail = Robolectric.buildActivity(MusicSceneDetailActivity.class, open).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rlv_music_scene_detail);
        // the empty list's placeholder is a row too, so wait for the post's comment itself
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 + comments && rows.getChildCount() > 1
                && ((TextView) rows.getChildAt(1).findViewById(R.id.comment_content)).length() > 0);
        ((EditText) detail.findViewById(R.id.play_comment_content)).setText("写得真好");
        Tap.on(detail.findViewById(R.id.play_send_comment));
        // With 2 existing comments the list first holds 3 items and, after sending, 4.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 + comments);
        List<JSONObject> stored = server.rows("postComments");
        assertEquals("写得真好", stored.get(stored.size() - 1).getString("content"));
        assertEquals(postId, stored.get(stored.size() - 1).getString("post_id"));

        waitUntil(() -> rows.getChildCount() > 0);
        // The first row's username opens the author's page, whose intent must carry the same user
        // id the list passed to the detail screen, now under the key userId.
        rows.getChildAt(0).findViewById(R.id.tv_item_ms_username).performClick();
        Intent author = shadowOf(detail).getNextStartedActivity();
        assertEquals(open.getStringExtra("user_id"), author.getStringExtra("userId"));
    }
}
