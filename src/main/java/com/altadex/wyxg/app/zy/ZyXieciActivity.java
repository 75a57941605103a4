/*
 * Lets the user write new lyrics over a template song, one input line per template line. onCreate
 * requires a zy_info extra, copies its template fields into a PlayParam, then requests the
 * template's lyric file and time file. LyricLoadTask, which works through a ZyXieciBytesCallback,
 * builds the input lines. The next button collects the entries, passes them through lyricProcessor
 * and opens ZyPlayActivity; the right menu saves a slash-joined draft, and the left menu asks
 * before leaving.
 */
package com.altadex.wyxg.app.zy;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.draft.ZyDraftDatabase;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class ZyXieciActivity extends BaseActivity {

    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.song_title)
    EditText songTitle;
    @Bind(R.id.content_container)
    LinearLayout content;
    @Bind(R.id.top_tips)
    TextView topTips;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.next_container)
    RelativeLayout nextContainer;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    /**
     * Taken from the zy_info extra; when the extra is absent, onCreate finishes before anything
     * else reads this field.
     */
    ZyInfo info;
    /**
     * Holds one input view per parsed template text, added by LyricLoadTask in the same order as
     * lyricProcessor.texts, so LyricLineWatcher positions index into it.
     */
    ArrayList<ZyLyricLine> lyricLines = new ArrayList<>();
    ArrayList<String> userLyrics;
    boolean keyboardShown;

    LyricSplitter lyricProcessor = new LyricSplitter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zy_xieci);
        ButterKnife.bind(this);
        // The return stops onCreate right after finish, so the code below never runs with a null
        // info.
        if (!getIntent().hasExtra("zy_info")) {
            Toast.makeText(this, "歌曲信息无效", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            info = (ZyInfo) getIntent().getSerializableExtra("zy_info");
        }
        // playParam is declared at the end of the class, but its initializer has already run by
        // now; templateId and ownerId both take the item id.
        playParam.singer=info.item.singer;
        playParam.templateId =info.item.id;
        playParam.accompanimentUrl=info.item.acc_mp3;
        playParam.ownerId=info.item.id;
        playParam.item=info.item;
        playParam.isEditable=info.isEditable;
        playParam.description=info.description;
        // initViews creates userLyrics, which LyricLoadTask appends to, so it has to run before
        // the downloads.
        initViews();
        loadLyricText();
        loadTimeFile();

    }

    private void loadTimeFile() {
        OkHttpUtils.get()
                .url(info.item.time_file)
                .build()
                .execute(new ZyXieciTextCallback(this));
    }

    private void loadLyricText() {
        OkHttpUtils.get()
                .url(info.item.lrc)
                .build()
                .execute(new ZyXieciBytesCallback(this));
    }

    private void initViews() {
        // Same view that ButterKnife already bound to content.
        content = (LinearLayout) findViewById(R.id.content_container);
        drawerTitle.setText("填词");
        drawerRightMenu.setVisibility(View.VISIBLE);
        drawerRightMenu.setText("保存");
        // setFlags replaces every paint flag, so anti-aliasing is passed along with the underline.
        songTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        userLyrics=new ArrayList<>();
    }

    @OnClick({R.id.drawer_left_menu,R.id.drawer_right_menu, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left_menu:
                confirmAbandon();
                break;
            case R.id.next:
                ArrayList<String> userLyric=new ArrayList<>();
                // Entries are read in line order, keeping the list aligned with lyricProcessor's
                // texts.
                for (int i=0;i<lyricLines.size();i++){
                    String lyric=lyricLines.get(i).getUserLyric();
                    userLyric.add(lyric);
                }

                lyricProcessor.applyTemplate(userLyric);
                String lyrics = lyricProcessor.rebuild(userLyric);
                LogUtils.logDebug(lyrics);
                // An empty title field falls back to its hint.
                String title = TextUtils.isEmpty(songTitle.getText().toString()) ? songTitle.getHint().toString() : songTitle.getText().toString();
                Intent intent = new Intent(activity, ZyPlayActivity.class);
                PreferenceUtils.putString2(activity,"zuoci_id",UserSession.getSavedUserId());
                playParam.title = title;
                playParam.lyrics = lyrics;
                intent.putExtra("zy_param", playParam);
                activity.startActivity(intent);
                break;
            case R.id.drawer_right_menu:
                saveDraft();
                break;

        }
    }

    /**
     * Uses the current time in milliseconds as the draft id and joins entries with slashes, e.g.
     * "a", "b", "c" give "a/b/c". This is the separator LyricLoadTask splits description on, so an
     * entry holding a slash reads back as two parts.
     */
    private void saveDraft() {
        long id = System.currentTimeMillis();
        String title = TextUtils.isEmpty(songTitle.getText().toString()) ? songTitle.getHint().toString() : songTitle.getText().toString();
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<lyricLines.size();i++){
            sb.append(lyricLines.get(i).getUserLyric());
            if (i!=lyricLines.size()-1){
                sb.append("/");
            }
        }
        String lyrics = sb.toString();
        ZyDraftDatabase.getInstance().insertDraft(id, title, lyrics, info.item);
        ToastUtils.showToast("已保存至草稿箱");
    }

    /**
     * For example, 3 and 10 give 已创作3/10句歌词.
     */
    final String formatProgress(int lineNum, int totalNum) {
        StringBuilder builder = new StringBuilder();
        builder.append("已创作").append(lineNum).append("/").append(totalNum)
                .append("句歌词");
        return builder.toString();

    }

    /**
     * Only the 放弃 button runs FinishClickListener; 继续 has a null listener, so it just closes the
     * dialog.
     */
    private void confirmAbandon() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否放弃已填歌词");
        builder.setNegativeButton("继续", null);
        builder.setPositiveButton("放弃", new FinishClickListener(this));
        builder.show();
    }

    /**
     * Built once per activity: onCreate fills the template fields, and each tap on next overwrites
     * title and lyrics before sending it.
     */
    ZyPlayActivity.PlayParam playParam = new ZyPlayActivity.PlayParam();

}
