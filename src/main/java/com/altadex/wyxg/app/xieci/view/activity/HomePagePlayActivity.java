/*
 * Plays one song, identified by the code passed in the launching intent, and builds the page
 * around it: cover image, lyrics, creator rows with follow buttons, comments and a danmaku overlay
 * of scrolling messages. onCreate binds the views, registers with the shared MusicPlayer, starts
 * the song and fires HTTP requests whose responses go to callback classes that receive this
 * activity. The player's progress and completion callbacks are posted back through uiHandler.
 * Fields such as songInfo, lyricLines, the creator ids and commentsLoaded hold page state that the
 * click handlers and request methods rely on. onDestroy cancels the requests tagged with the
 * activity name, stops playback and releases the danmaku view.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.danmaku.DanmakuDisplayContext;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;
import com.altadex.wyxg.app.xieci.view.view.ArcButton;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.AppInfoUtils;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.ImageSaver;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.StorageUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.altadex.wyxg.utils.ui.DateFormatter;
import com.altadex.wyxg.utils.ui.MyScrollView;
import com.altadex.wyxg.utils.ui.XGSeekBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.util.DanmakuUtils;

/**
 * The activity is its own listener for player completion, seek bar changes, player progress and
 * scroll changes. The player registrations are made in onCreate and removed in onDestroy.
 */
public class HomePagePlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, MusicPlayer.ProgressListener, MyScrollView.ScrollListener {
    @Bind(R.id.demo_play_back)
    ImageView demoPlayBack;
    @Bind(R.id.demo_play_title)
    TextView demoPlayTitle;
    @Bind(R.id.play_bar_current_time)
    TextView currentTime;
    @Bind(R.id.play_seek_bar)
    XGSeekBar seekBar;
    @Bind(R.id.play_bar_total_time)
    TextView totalTime;
    @Bind(R.id.play_demo_title)
    TextView playDemoTitle;
    @Bind(R.id.play_demo_num)
    TextView playDemoNum;
    @Bind(R.id.play_demo_content)
    LinearLayout playDemoContent;
    @Bind(R.id.play_demo_scrollview)
    MyScrollView playScrollView;
    @Bind(R.id.play_demo_img)
    SimpleDraweeView playDemoImg;
    @Bind(R.id.demo_play_btn)
    ImageView demoPlayBtn;
    @Bind(R.id.play_dislike_num)
    TextView likeNum;
    @Bind(R.id.play_current_lyric)
    TextView currentLyric;
    @Bind(R.id.play_demo_header)
    RelativeLayout header;
    @Bind(R.id.header_bg)
    ImageView headerBg;
    @Bind(R.id.play_comment_container)
    LinearLayout commentContainer;
    @Bind(R.id.play_send_comment)
    TextView sendComment;
    @Bind(R.id.play_comment_content)
    EditText commentContent;
    @Bind(R.id.play_dislike)
    ImageView dislike;
    @Bind(R.id.empty_comment)
    ImageView emptyComment;
    @Bind(R.id.frame_sheild)
    View sheild;
    @Bind(R.id.play_demo_root)
    FrameLayout root;
    @Bind(R.id.play_demo_share)
    LinearLayout share;
    @Bind(R.id.play_comment_num)
    ArcButton commentTv;
    @Bind(R.id.ll_send_comment)
    LinearLayout ll_send_com;
    @Bind(R.id.dislike_container)
    LinearLayout dislikeContainer;
    @Bind(R.id.play_more_container)
    LinearLayout moreContainer;
    @Bind(R.id.dmk)
    IDanmakuView mDanmakuView;
    @Bind(R.id.iv_danmuku_switch)
    ImageView ivDanmuSwitch;
    @Bind(R.id.tv_dammu_homeplay)
    TextView tvDanmuSwitch;
    @Bind(R.id.play_fanchang_container)
    LinearLayout fanchang;//翻唱
    @Bind(R.id.iv_play_singer_head)
    SimpleDraweeView iv_singer_head;
    @Bind(R.id.iv_play_ci_head)
    SimpleDraweeView iv_ci_head;
    @Bind(R.id.iv_play_qu_head)
    SimpleDraweeView iv_qu_head;
    @Bind(R.id.iv_play_singer_add_focus)
    ImageView iv_singer_add;
    @Bind(R.id.iv_play_ci_add_focus)
    ImageView iv_ci_add;
    @Bind(R.id.iv_play_qu_add_focus)
    ImageView iv_qu_add;
    @Bind(R.id.tv_play_singer_name)
    TextView tv_singer_name;
    @Bind(R.id.tv_play_ci_name)
    TextView tv_ci_name;
    @Bind(R.id.tv_play_qu_name)
    TextView tv_qu_name;
    @Bind(R.id.tv_play_sing)
    TextView tv_sing;
    @Bind(R.id.tv_play_ci)
    TextView tv_ci;
    @Bind(R.id.tv_play_qu)
    TextView tv_qu;
    @Bind(R.id.iv_home_play_gift)
    ImageView iv_gift;

    /**
     * Raw screen coordinates of the last touch event. dispatchTouchEvent uses them to decide
     * whether a move is mainly vertical.
     */
    private int lastTouchX;
    private int lastTouchY;

    /**
     * Song code from the launching intent. It keys the audio, lyric and cover URLs and the
     * play-count, song-info and copy requests.
     */
    String songCode;
    SongInfoEntity songInfo;
    String songTitle;
    boolean isPlaying;
    boolean isLiked;
    String shareTitle, shareText;
    String songId;
    String savedImagePath;
    PopupWindow sharePopup;
    List<String> lyricLines;
    ArrayList<TextView> lyricViews;
    /**
     * Replaces any creator id equal to "0" in refreshArtistViews, and is the focus id sent by
     * loadFocusList.
     */
    String defaultUserId;
    private boolean seekDragging;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper. Progress and
     * completion callbacks go through it.
     */
    private Handler uiHandler = new Handler();
    int playPosition = -1;
    boolean commentSending = false;
    String searchText = "";
    String commentText = "";
    private DanmakuContext danmakuContext;
    private DanmakuDisplayContext particleManager;
    private BaseCacheStuffer.Proxy danmakuFilter;

    int[] danmakuColors = new int[]{
            Color.RED,
            Color.YELLOW,
            Color.BLUE,
            Color.GREEN,
            Color.WHITE
    };
    /**
     * Read from the intent's "show" extra; it is 0 when the extra is absent.
     */
    private int showMode;
    /**
     * True while danmaku display is on; the danmaku switch in onClick flips it.
     */
    private boolean danmakuEnabled = true;
    /**
     * Comment danmaku built by addCommentDanmaku are collected here instead of being added to the
     * view directly.
     */
    List<BaseDanmaku> danmakuQueue = new ArrayList<>();
    boolean barrageReady = true;
    String likeCount = "0";
    String giftUserName = "";

    /**
     * The filter proxy is created here, before onCreate, because setupDanmakuConfig hands it to
     * both danmaku contexts.
     */
    public HomePagePlayActivity() {
        danmakuFilter = new SpannedDanmakuFilter(this);
    }

    /**
     * Binding must come before any view field is used. setupDanmakuConfig must run before
     * initDanmaku, because prepare takes the danmakuContext it builds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_play);
        ButterKnife.bind(this);
        // MusicPlayer is a shared instance, so the listeners added here stay registered until
        // onDestroy removes them.
        MusicPlayer.getInstance().addProgressListener(this);
        MusicPlayer.getInstance().addCompletionListener(this);
        songIds = new ArrayList<>();

        playScrollView.setScrollListener(this);

        // Without a code extra, nothing is loaded or played, though the danmaku view is still
        // prepared below.
        if (getIntent() != null && getIntent().hasExtra("code")) {
            songCode = getIntent().getStringExtra("code");
            showMode = getIntent().getIntExtra("show", 0);
            // With no network, only a toast is shown. The seek bar then gets no change listener
            // and no song starts.
            if (AppInfoUtils.isNetworkConnected(this)) {
                loadAudio(songCode);
                Uri uri = Uri.parse(UrlUtils.getPngUrl(songCode));
                playDemoImg.setImageURI(uri);
                seekBar.setOnSeekBarChangeListener(this);
                loadSong();

                // Playback and the play-count request are skipped for an empty code. The lyric and
                // song-info requests above have already been sent with it by then.
                if (!TextUtils.isEmpty(songCode)) {
                    MusicPlayer.getInstance().playUrl(UrlUtils.getMp3Url(songCode));
                    recordPlay();
                }
            } else {
                ToastUtils.showToast(R.string.no_network_tips);
            }
        }

        if (showMode == 1) {
        }

        setupDanmakuConfig();
        initDanmaku();
    }

    private void initDanmaku() {
        if (mDanmakuView != null) {
            mDanmakuView.setCallback(new HomePageDanmakuListener(this));
        }
        // Parsing goes through DanmakuParserFactory with the context configured in
        // setupDanmakuConfig, and drawing cache is enabled after prepare.
        mDanmakuView.prepare(new DanmakuParserFactory(HomePagePlayActivity.this), danmakuContext);
        mDanmakuView.enableDanmakuDrawingCache(true);
    }

    private void setupDanmakuConfig() {
        danmakuContext = DanmakuContext.create();
        particleManager = DanmakuDisplayContext.create();
        // Both maps are keyed by danmaku type, following the library's API. maxLinesPair caps type
        // 1 at five lines, and overlappingEnablePair turns on overlap prevention for types 1 and
        // 5.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 5);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        danmakuContext.setDanmakuStyle(0, new float[] {})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new RoundRectDanmakuStyle(), danmakuFilter)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        // particleManager gets the same chain, sharing the same maps and filter but with its own
        // RoundRectDanmakuStyle. A change to one configuration must be repeated in the other to
        // keep both kinds of danmaku alike.
        particleManager.setDanmakuStyle(0, new float[] {})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new RoundRectDanmakuStyle(), danmakuFilter)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
        ;
    }

    void sendOwnDanmaku(String content) {
        // Nothing is sent when the factory returns no danmaku, or when mDanmakuView has been
        // released and set to null in onDestroy.
        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmu != null) {
            if (mDanmakuView != null) {
                danmu.text = "我：" + content;
                danmu.highlighted = true;
                danmu.textColor = Color.parseColor("#441d11");
                danmu.padding = 5;
                danmu.priority = 1;
                danmu.isLive = false;
                // The message appears 1200 ms after the view's current time rather than
                // immediately. highlighted makes RoundRectDanmakuStyle draw it on the highlighted
                // background.
                danmu.time = mDanmakuView.getCurrentTime() + 1200;
                // Text size is 14 sp converted to pixels for the current density, larger than the
                // 12 sp used for comment danmaku.
                danmu.textSize = DensityUtils.spToPx(activity, 14);
                danmu.textShadowColor = Color.WHITE;
                danmu.borderColor = 0;
                mDanmakuView.addDanmaku(danmu);
            }
        }
    }

    void sendFlowerDanmaku(String userName, int count) {
        // Created through particleManager's factory with type 8, this activity and the
        // leonids_container id, rather than through the plain context factory used for the other
        // danmaku.
        BaseDanmaku danmu = particleManager.factory.createDanmakuFromContext(8, particleManager, this, R.id.leonids_container);
        if (danmu != null) {
            if (mDanmakuView != null) {
                // A null user name yields a message with an empty name before the colon.
                danmu.text = (userName == null ? "" : userName) + ": 送出一朵鲜花!";
                danmu.highlighted = true;
                danmu.textColor = Color.parseColor("#441d11");
                danmu.padding = 5;
                danmu.priority = 1;
                danmu.isLive = false;
                // Each flower is delayed 1200 ms per count. A count of 3 places it 3600 ms after
                // the view's current time, and a count of 0 places it at the current time.
                danmu.time = mDanmakuView.getCurrentTime() + 1200 * count;
                danmu.textSize = DensityUtils.spToPx(activity, 14);
                danmu.textShadowColor = Color.WHITE;
                danmu.borderColor = 0;
                mDanmakuView.addDanmaku(danmu);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) ev.getRawX();
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) ev.getRawX();
                int rawY = (int) ev.getRawY();
                // The comparison uses the last recorded point, not the down point, so each move
                // step is judged on its own. From (100, 200) to (103, 215), dx is 3 and dy is 15,
                // so a focused comment box loses focus, the keyboard is hidden and the move is
                // consumed without reaching the views.
                if(Math.abs(lastTouchX - rawX) < Math.abs(lastTouchY-rawY) && commentContent.isFocused()){
                    commentContent.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ll_send_com.getWindowToken(), 0);
                    commentContent.setHint("评论...");
                    return true;
                }else{
                    // A step that does not dismiss the keyboard moves the reference point forward,
                    // so a slow drift is never added up across steps.
                    lastTouchX = rawX;
                    lastTouchY = rawY;
                }
                break;
        }
        // Every event not consumed above, including down and up, goes through the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    private void recordPlay() {
        // This request carries no tag, so onDestroy's cancelTag does not stop it. The response
        // goes to PlayResponseCallback.
        OkHttpUtils
                .get()
                .url("https://service.songapp.example/core/home/data/addPlay")
                .addParams("code", songCode)
                .build()
                .execute(new PlayResponseCallback(this));
    }

    void loadComments(String songId) {
        // Tagged with the activity name, so it is cancelled when the activity is destroyed.
        // CommentsCallback receives the response.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getCommentsBySongId")
                .addParams("song_id", songId)
                .tag("HomePagePlayActivity")
                .build()
                .execute(new CommentsCallback(this));
    }

    void showComments(JSONArray dataArray) {
        // A null array leaves the current rows, the count and commentsLoaded unchanged. Otherwise
        // the list is rebuilt from scratch, so calling this again replaces rows instead of
        // appending.
        if (dataArray != null) {
            commentContainer.removeAllViews();

            for (int i = 0; i < dataArray.length(); i++) {
                try {
                    JSONObject object = dataArray.getJSONObject(i);

                    final String userId = object.optString("user_id");
                    String parent = object.optString("parent");
                    String content = object.optString("content");
                    String commentId = object.optString("id");
                    final String like = object.optString("up_count");

                    // Each comment is queued as a danmaku before its row is built, so a row that
                    // later fails still adds one.
                    addCommentDanmaku(content);

                    String createTime = object.optString("create_time");
                    View commentView = LayoutInflater.from(activity).inflate(R.layout.item_play_comment, null, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    commentView.setLayoutParams(params);
                    // The row is added before its fields are filled, so an exception further down
                    // leaves a partly filled row in the list. The catch below then moves on to the
                    // next item.
                    commentContainer.addView(commentView);

                    String userName = object.optString("user_name");

                    // cur_comment_user_name is optional in the row layout. When present, it gets
                    // the plain name before the reply suffix is appended.
                    if (commentView.findViewById(R.id.cur_comment_user_name) != null) {
                        ((TextView) commentView.findViewById(R.id.cur_comment_user_name)).setText(userName);
                    }

                    TextView nameText = (TextView) commentView.findViewById(R.id.comment_user_name);
                    // For a reply, the name line becomes the user name, the reply marker and the
                    // parent; user A replying to B shows "A 回复:B".
                    if (!TextUtils.isEmpty(parent)) {
                        userName += " 回复:" + parent;
                    }
                    nameText.setText(userName);

                    SimpleDraweeView headerView = (SimpleDraweeView) commentView.findViewById(R.id.comment_user_header);
                    String phone = object.optString("phone");//用户的手机号为拉取头像的image key
                    Uri uri = Uri.parse(UrlUtils.getUserPngUrl(phone));
                    headerView.setImageURI(uri);

                    ImageView gender = (ImageView) commentView.findViewById(R.id.gender_icon);

                    // Issues one getUserById request per comment just to set the gender icon.
                    loadUserGender(userId, gender);

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Parsing with a ParsePosition returns null instead of throwing when
                    // create_time does not match yyyy-MM-dd HH:mm:ss.
                    Date date = format.parse(createTime, new ParsePosition(0));

                    TextView timeView = (TextView) commentView.findViewById(R.id.comment_time);
                    timeView.setText(DateFormatter.format(date));

                    TextView contentView = (TextView) commentView.findViewById(R.id.comment_content);
                    contentView.setText(content);

                    //添加用户的跳转事件
                    View.OnClickListener jump = new JumpClickListener(this, userId);
                    commentView.findViewById(R.id.comment_user_name).setOnClickListener(jump);
                    commentView.findViewById(R.id.comment_user_header).setOnClickListener(jump);

                    // A tap anywhere else on the row goes to ReplyClickListener, with the row and
                    // the commenter id.
                    commentView.setOnClickListener(new ReplyClickListener(this, commentView, userId));

                    //点赞功能
                    TextView zan = (TextView) commentView.findViewById(R.id.tv_play_comment_zan);
                    ImageView zan_zan = (ImageView) commentView.findViewById(R.id.iv_play_comment_zan);
                    zan.setText(like);
                    // ZanClickListener receives the count view, the icon and the comment id.
                    zan_zan.setOnClickListener(new ZanClickListener(this, zan, zan_zan, commentId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            commentsLoaded = true;
            // The count shown is the array length, including any items whose row failed to build.
            commentTv.setText(dataArray.length() + "");
        }
    }

    void likeComment(final TextView textView, final ImageView iv, String commentId) {
        // Sends the comment id to upComment. ZanCallback receives the same count view, icon and
        // id.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/upComment")
                .addParams("id", commentId)
                .build()
                .execute(new ZanCallback(this, textView, commentId, iv));
    }

    private void addCommentDanmaku(String content) {
        // Unlike sendOwnDanmaku, this reads mDanmakuView without a null check, so it must only run
        // while the view is bound. The danmaku is timed 1200 ms after the view's current time and
        // stored in danmakuQueue, not added to the view.
        BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmu != null) {
            danmu.time = mDanmakuView.getCurrentTime() + 1200;
            danmu.textSize = DensityUtils.spToPx(activity, 12);
            danmu.textColor = Color.WHITE;
            danmu.priority = 1;
            danmu.textShadowColor = Color.BLACK;

            DanmakuUtils.fillText(danmu, content);
            danmakuQueue.add(danmu);
        }
    }

    final void loadSong() {
        // Fetches the song record by code. The request is tagged, so onDestroy cancels it.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getSongByCode")
                .addParams("code", songCode)
                .tag("HomePagePlayActivity")
                .build()
                .execute(new SongInfoCallback(this));
    }

    final void loadGift(final String songId) {
        // Untagged, so cancelTag in onDestroy does not cover this request. UserNamesCallback
        // receives the response.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getGiftBySongId")
                .addParams("song_id", songId)
                .build()
                .execute(new UserNamesCallback(this));
    }

    ArrayList<String> songIds;
    // 演唱、作词、作曲者的用户id
    String singerId = "";
    /**
     * Empty strings compare equal in refreshArtistViews. Running it before these ids are set
     * therefore takes the all-equal branch with an empty id.
     */
    String lyricistId = "";
    String composerId = "";
    /**
     * The song's template id, and the text of the template's time file once fetched. Together they
     * time the current lyric line.
     */
    int templateId;
    String lyricTimes;
    /**
     * Set by showComments once a non-null comment array has been rendered; nothing shown here
     * clears it.
     */
    boolean commentsLoaded;

    /**
     * 对创作者更新UI的逻辑
     */
    final void refreshArtistViews() {

        // The number of user requests depends on which creator ids match, so a user filling
        // several rows is fetched once. All three equal gives one request that fills every row;
        // two equal gives a shared request plus a single one. Ids are compared before any "0" is
        // replaced, so two "0" ids count as the same creator and both become defaultUserId.
        if (TextUtils.equals(singerId, lyricistId) && TextUtils.equals(lyricistId, composerId)) {
            if (TextUtils.equals(singerId, "0")) {
                // Replacing "0" writes back to the field. Later calls, such as the one run after
                // login from toggleFocus, see defaultUserId instead.
                singerId = defaultUserId;
            }
            loadUserTriple(singerId, iv_singer_head, tv_singer_name, iv_ci_head, tv_ci_name, iv_qu_head, tv_qu_name);
            loadFocusIconTriple(singerId, iv_singer_add, iv_ci_add, iv_qu_add);
        } else if (TextUtils.equals(singerId, lyricistId)) {
            if (TextUtils.equals(singerId, "0")) {
                singerId = defaultUserId;
            }
            // Singer and lyricist share the first two rows, and the composer fills the third on
            // its own.
            loadUserPair(singerId, iv_singer_head, tv_singer_name, iv_ci_head, tv_ci_name);
            loadFocusIconPair(singerId, iv_singer_add, iv_ci_add);
            if (TextUtils.equals(composerId, "0")) {
                composerId = defaultUserId;
            }
            loadUser(composerId, iv_qu_head, tv_qu_name);
            loadFocusIcon(composerId, iv_qu_add);
        } else if (TextUtils.equals(singerId, composerId)) {
            if (TextUtils.equals(singerId, "0")) {
                singerId = defaultUserId;
            }
            // Here the shared user fills the singer and composer rows, and the lyricist fills the
            // middle row.
            loadUserPair(singerId, iv_singer_head, tv_singer_name, iv_qu_head, tv_qu_name);
            loadFocusIconPair(singerId, iv_singer_add, iv_qu_add);
            if (TextUtils.equals(lyricistId, "0")) {
                lyricistId = defaultUserId;
            }
            loadUser(lyricistId, iv_ci_head, tv_ci_name);
            loadFocusIcon(lyricistId, iv_ci_add);
        } else if (TextUtils.equals(lyricistId, composerId)) {
            if (TextUtils.equals(lyricistId, "0")) {
                lyricistId = defaultUserId;
            }
            // For a "0" singer, the rows keep their usual order: the singer on top and the shared
            // lyricist-composer in the other two.
            if (TextUtils.equals(singerId, "0")) {
                singerId = defaultUserId;
                loadUser(singerId, iv_singer_head, tv_singer_name);
                loadFocusIcon(singerId, iv_singer_add);
                loadUserPair(lyricistId, iv_ci_head, tv_ci_name, iv_qu_head, tv_qu_name);
                loadFocusIconPair(lyricistId, iv_ci_add, iv_qu_add);
            } else{
                // Otherwise the badges are relabelled: the top two rows mean lyrics and music, and
                // the bottom row means singing. The default case below puts them back when the
                // singer is an ordinary user.
                tv_sing.setText("词");
                tv_sing.setBackgroundResource(R.drawable.shape_circle_play_ci);
                tv_ci.setText("曲");
                tv_ci.setBackgroundResource(R.drawable.shape_circle_play_qu);
                tv_qu.setText("唱");
                tv_qu.setBackgroundResource(R.drawable.shape_circle_play_sing);

                // Negative singer ids select a preset voice: the bottom row gets a fixed image and
                // name with its follow icon hidden, and the shared lyricist-composer fills the top
                // two rows. For example, singerId "-2" with lyricist and composer both "57" shows
                // user 57 in rows one and two and the preset in row three.
                switch(singerId){
                    case "-1"://暖男
                        iv_qu_head.setImageResource(R.drawable.play_nuannan);
                        tv_qu_name.setText("暖男");
                        iv_qu_add.setVisibility(View.GONE);
                        loadUserPair(lyricistId, iv_singer_head, tv_singer_name, iv_ci_head, tv_ci_name);
                        loadFocusIconPair(lyricistId, iv_singer_add, iv_ci_add);
                        loadFocusIcon(singerId, iv_qu_add);
                        break;
                    case "-2"://正太
                        iv_qu_head.setImageResource(R.drawable.play_zhengtai);
                        tv_qu_name.setText("正太");
                        iv_qu_add.setVisibility(View.GONE);
                        loadUserPair(lyricistId, iv_singer_head, tv_singer_name, iv_ci_head, tv_ci_name);
                        loadFocusIconPair(lyricistId, iv_singer_add, iv_ci_add);
                        loadFocusIcon(singerId, iv_qu_add);
                        break;
                    case "-3"://娃娃
                        iv_qu_head.setImageResource(R.drawable.play_wawa);
                        tv_qu_name.setText("娃娃");
                        iv_qu_add.setVisibility(View.GONE);
                        loadUserPair(lyricistId, iv_singer_head, tv_singer_name, iv_ci_head, tv_ci_name);
                        loadFocusIconPair(lyricistId, iv_singer_add, iv_ci_add);
                        loadFocusIcon(singerId, iv_qu_add);
                        break;
                    case "-5"://御姐
                        iv_qu_head.setImageResource(R.drawable.play_yujie);
                        tv_qu_name.setText("御姐");
                        iv_qu_add.setVisibility(View.GONE);
                        loadUserPair(lyricistId, iv_singer_head, tv_singer_name, iv_ci_head, tv_ci_name);
                        loadFocusIconPair(lyricistId, iv_singer_add, iv_ci_add);
                        loadFocusIcon(singerId, iv_qu_add);
                        break;
                    case "-6"://萝莉
                        iv_qu_head.setImageResource(R.drawable.play_luoli);
                        tv_qu_name.setText("萝莉");
                        iv_qu_add.setVisibility(View.GONE);
                        loadUserPair(lyricistId, iv_singer_head, tv_singer_name, iv_ci_head, tv_ci_name);
                        loadFocusIconPair(lyricistId, iv_singer_add, iv_ci_add);
                        loadFocusIcon(singerId, iv_qu_add);
                        break;
                    // Any other singer id is treated as a real user. The labels return to singing,
                    // lyrics and music, and each row holds its own creator.
                    default :
                        tv_sing.setText("唱");
                        tv_sing.setBackgroundResource(R.drawable.shape_circle_play_sing);
                        tv_ci.setText("词");
                        tv_ci.setBackgroundResource(R.drawable.shape_circle_play_ci);
                        tv_qu.setText("曲");
                        tv_qu.setBackgroundResource(R.drawable.shape_circle_play_qu);
                        loadUser(singerId, iv_singer_head, tv_singer_name);
                        loadFocusIcon(singerId, iv_singer_add);
                        loadUserPair(lyricistId, iv_ci_head, tv_ci_name, iv_qu_head, tv_qu_name);
                        loadFocusIconPair(lyricistId, iv_ci_add, iv_qu_add);
                        break;
                }

            }
        } else {
            //ID不相等
            if (TextUtils.equals(singerId, "0")) {
                singerId = defaultUserId;
                loadUser(singerId, iv_singer_head, tv_singer_name);
            } else{
                tv_sing.setText("词");
                tv_sing.setBackgroundResource(R.drawable.shape_circle_play_ci);
                tv_ci.setText("曲");
                tv_ci.setBackgroundResource(R.drawable.shape_circle_play_qu);
                tv_qu.setText("唱");
                tv_qu.setBackgroundResource(R.drawable.shape_circle_play_sing);

                // With distinct ids and a preset singer, the bottom row shows the preset. The code
                // after the switch then puts the lyricist in the top row and the composer in the
                // middle one, matching the relabelled badges. This branch requests no follow
                // status.
                switch(singerId){
                    case "-1"://暖男
                        iv_qu_head.setImageResource(R.drawable.play_nuannan);
                        tv_qu_name.setText("暖男");
                        iv_qu_add.setVisibility(View.GONE);
                        break;
                    case "-2"://正太
                        iv_qu_head.setImageResource(R.drawable.play_zhengtai);
                        tv_qu_name.setText("正太");
                        iv_qu_add.setVisibility(View.GONE);
                        break;
                    case "-3"://娃娃
                        iv_qu_head.setImageResource(R.drawable.play_wawa);
                        tv_qu_name.setText("娃娃");
                        iv_qu_add.setVisibility(View.GONE);
                        break;
                    case "-5"://御姐
                        iv_qu_head.setImageResource(R.drawable.play_yujie);
                        tv_qu_name.setText("御姐");
                        iv_qu_add.setVisibility(View.GONE);
                        break;
                    case "-6"://萝莉
                        iv_qu_head.setImageResource(R.drawable.play_luoli);
                        tv_qu_name.setText("萝莉");
                        iv_qu_add.setVisibility(View.GONE);
                        break;
                    default :
                        tv_sing.setText("唱");
                        tv_sing.setBackgroundResource(R.drawable.shape_circle_play_sing);
                        tv_ci.setText("词");
                        tv_ci.setBackgroundResource(R.drawable.shape_circle_play_ci);
                        tv_qu.setText("曲");
                        tv_qu.setBackgroundResource(R.drawable.shape_circle_play_qu);
                        loadUser(singerId, iv_singer_head, tv_singer_name);
                        if (TextUtils.equals(lyricistId, "0")) {
                            lyricistId = defaultUserId;
                        }
                        loadUser(lyricistId, iv_ci_head, tv_ci_name);
                        if (TextUtils.equals(composerId, "0")) {
                            composerId = defaultUserId;
                        }
                        loadUser(composerId, iv_qu_head, tv_qu_name);
                        // Returning here keeps the trailing loads after the switch from writing
                        // the lyricist and composer over the top two rows.
                        return;
                }
            }
            if (TextUtils.equals(lyricistId, "0")) {
                lyricistId = defaultUserId;
            }
            loadUser(lyricistId, iv_singer_head, tv_singer_name);
            if (TextUtils.equals(composerId, "0")) {
                composerId = defaultUserId;
            }
            loadUser(composerId, iv_ci_head, tv_ci_name);
        }

    }

    /**
     * 加载关注状态
     */
    private void loadFocusIcon(String focus_id, ImageView follow) {
        // Each follow-status helper makes a single getFocusByfocusId request for one user and
        // hands every icon that shows that user to its callback, so two or three icons cost one
        // request. These requests are untagged.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getFocusByfocusId")
                .addParams("focus_id", focus_id)
                .build()
                .execute(new FocusStatusCallback(this, follow, focus_id));
    }

    /**
     * 加载关注状态(注意：两个用户都是同一个ID)
     */
    private void loadFocusIconPair(String focus_id, ImageView follow, ImageView follow2) {
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getFocusByfocusId")
                .addParams("focus_id", focus_id)
                .build()
                .execute(new FollowStatusTwoCallback(this, follow, follow2, focus_id));
    }

    //同上
    private void loadFocusIconTriple(String focus_id, ImageView follow1, ImageView follow2, ImageView follow3) {
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getFocusByfocusId")
                .addParams("focus_id", focus_id)
                .build()
                .execute(new FollowStatusThreeCallback(this, follow1, follow2, follow3, focus_id));
    }

    /**
     * 加载用户(注意：两个用户都是同一个ID)的信息
     *
     * @param id
     */
    private void loadUserPair(final String id, final SimpleDraweeView headerView, final TextView nameView, final SimpleDraweeView header2, final TextView nameView2) {
        // The user-info helpers share the getUserById request and differ only in how many row
        // views their callback receives. All of them are tagged, so onDestroy cancels any that are
        // still pending.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getUserById")
                .tag("HomePagePlayActivity")
                .addParams("id", id)
                .build()
                .execute(new UserInfoTwoCallback(this, nameView, nameView2, headerView, header2, id));
    }

    /**
     * 加载用户(注意：三个用户都是同一个ID)的信息
     *
     * @param id
     */
    private void loadUserTriple(final String id, final SimpleDraweeView header, final TextView nameView, final SimpleDraweeView header2, final TextView nameView2, final SimpleDraweeView header3, final TextView nameView3) {
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getUserById")
                .tag("HomePagePlayActivity")
                .addParams("id", id)
                .build()
                .execute(new UserInfoThreeCallback(this, nameView, nameView2, nameView3, header, header2, header3, id));
    }

    /**
     * 加载用户的信息
     *
     * @param id
     */
    private void loadUser(String id, final SimpleDraweeView headerView, final TextView nameView) {
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getUserById")
                .tag("HomePagePlayActivity")
                .addParams("id", id)
                .build()
                .execute(new UserInfoOneCallback(this, nameView, headerView, id));
    }

    final void loadTemplate(String text_id) {
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getTemplateById")
                .addParams("id", text_id)
                .build()
                .execute(new SongFileCallback(this));
    }

    final void fetchUrl(String url) {
        // Fetches whatever URL it is given, with no parameters or tag. LyricBytesCallback receives
        // the body.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new LyricBytesCallback(this));
    }

    void loadUserName(String songId, String userId, final TextView textView) {
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getUserById")
                .tag("HomePagePlayActivity")
                .addParams("id", userId)
                .build()
                .execute(new UserNameCallback(this, textView));
    }

    private void loadUserGender(String userId, final ImageView image) {
        // Called once per comment row from showComments. GenderCallback receives that row's icon.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getUserById")
                .tag("HomePagePlayActivity")
                .addParams("id", userId)
                .build()
                .execute(new GenderCallback(this, image));
    }

    void loadUserInfo(String id, String songId, ImageView gender, TextView name, SimpleDraweeView avatar) {
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getUserById")
                .tag("HomePagePlayActivity")
                .addParams("id", id)
                .build()
                .execute(new CommentUserCallback(this, gender, name, songId, avatar));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests tagged with the activity name are cancelled. Untagged ones, such as
        // recordPlay, loadGift and the follow-status requests, keep running.
        OkHttpUtils.getInstance().cancelTag("HomePagePlayActivity");
        MusicPlayer.getInstance().stop();

        if (mDanmakuView != null) {
            // After release the field is nulled. The null checks in sendOwnDanmaku,
            // sendFlowerDanmaku, onPause and the seek handlers rely on this.
            mDanmakuView.release();
            mDanmakuView = null;
        }

        // Removing the listeners stops the shared player from calling back into this activity once
        // it is gone.
        MusicPlayer.getInstance().removeProgressListener(this);
        MusicPlayer.getInstance().removeCompletionListener(this);
    }

    /**
     * Draws danmaku text through the spanned-text stuffer with a fixed padding, no text stroke and
     * a rounded background. setupDanmakuConfig creates one instance for each of the two contexts.
     */
    private class RoundRectDanmakuStyle extends SpannedCacheStuffer {
        /**
         * One Paint per instance, reused for every background. drawBackground resets its colour
         * each time, so a highlighted danmaku does not leave the highlight colour on the next one.
         */
        final Paint paint = new Paint();

        /**
         * Every danmaku measured through this style gets padding 20, overwriting the 5 set when it
         * was sent.
         */
        @Override
        public void measure(BaseDanmaku danmu, TextPaint textPaint, boolean quick) {
            danmu.padding = 20;
            super.measure(danmu, textPaint, quick);
        }

        /**
         * An empty override, so no outline is drawn around the text.
         */
        @Override
        public void drawStroke(BaseDanmaku danmu, String s, Canvas canvas, float left, float top, Paint paint) {

        }

        /**
         * Draws a rounded background inset by 2 px on each side: translucent black for ordinary
         * danmaku, and an opaque highlight colour when highlighted is set.
         */
        @Override
        public void drawBackground(BaseDanmaku danmu, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            paint.setColor(0x88000000);

            if (danmu.highlighted) {
                paint.setColor(0xFFFFDC74);
            }

            RectF rectF = new RectF();
            rectF.left = left + 2;
            rectF.top = top + 2;
            // Right and bottom come from the danmaku's painted size rather than from left and top,
            // so the inset is 2 px on every side only when left and top are 0. A 200 by 60 danmaku
            // at 0,0 gets the rect 2,2 to 198,58 with 60 px corner radii.
            rectF.right = danmu.paintWidth - 2;
            rectF.bottom = danmu.paintHeight - 2;
            canvas.drawRoundRect(rectF, 60, 60, paint);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page pauses the shared player and shows the play button. onResume restarts
        // neither, so playback resumes only from a tap on the cover image.
        MusicPlayer.getInstance().pause();
        demoPlayBtn.setVisibility(View.VISIBLE);

        // isPrepared keeps pause from being called on a view whose prepare has not completed.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadAudio(String code) {
        // Requests the lyric file for the code, tagged so onDestroy cancels it. TitleLyricCallback
        // receives the body.
        OkHttpUtils.get().url(UrlUtils.getLrcUrl(code)).tag("HomePagePlayActivity").build().execute(new TitleLyricCallback(this));
    }

    final void renderLyrics() {
        // Rebuilds the lyric list from lyricLines, which must be non-null. lyricViews is a new
        // list in the same order, so index i in one matches line i in the other; an index from
        // computeLyricIndex can pick a view once checked against its size.
        playDemoContent.removeAllViews();
        lyricViews = new ArrayList<>();

        for (String line : lyricLines) {
            TextView view = new TextView(this);
            view.setText(line.trim());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(getResources().getColor(R.color.font_color_dark));
            // Each line is 15 sp and centred, with 20 dp of space below it.
            view.setPadding(0, 0, 0, DensityUtils.dpToPx(20));
            view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            lyricViews.add(view);
            playDemoContent.addView(view);
        }
    }

    @OnClick({
            R.id.demo_play_back,
            R.id.tv_dammu_homeplay,
            R.id.play_demo_img,
            R.id.iv_play_singer_head,
            R.id.tv_play_singer_name,
            R.id.iv_play_singer_add_focus,
            R.id.iv_play_ci_head,
            R.id.tv_play_ci_name,
            R.id.iv_play_ci_add_focus,
            R.id.iv_play_qu_head,
            R.id.tv_play_qu_name,
            R.id.iv_play_qu_add_focus,
            R.id.dislike_container,
            R.id.play_demo_share,
            R.id.play_fanchang_container,
            R.id.play_more_container,
            R.id.iv_home_play_gift,
            R.id.play_send_comment
    })
    public void onClick(View v) {
        // All eighteen annotated ids arrive here through the binder's debounced listeners, and the
        // switch dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.demo_play_back:
                onBackPressed();
                break;
            case R.id.tv_dammu_homeplay://切换弹幕显示状态
                // Toggles danmaku display: hide() when turning off and show() when turning back on.
                // danmakuEnabled tracks which one was last applied.
                if (danmakuEnabled){
                    danmakuEnabled = false;
                    ivDanmuSwitch.setVisibility(View.GONE);
                    mDanmakuView.hide();
                }else{
                    danmakuEnabled = true;
                    ivDanmuSwitch.setVisibility(View.VISIBLE);
                    mDanmakuView.show();
                }
                break;
            case R.id.play_demo_img:
                // The cover toggles playback from the player's own state. It pauses or resumes the
                // danmaku along with the music, and shows the play button only while paused.
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause();

                    if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                        mDanmakuView.pause();
                    }
                    demoPlayBtn.setVisibility(View.VISIBLE);
                } else {
                    MusicPlayer.getInstance().start();

                    if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                        if (mDanmakuView.isPaused()) {
                            mDanmakuView.resume();
                        }
                    }
                    demoPlayBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.dislike_container:
                // Dislike and share do nothing until songInfo has been loaded.
                if (songInfo != null) {
                    UserSession.runAfterLogin(this, new RefreshRunnable(this));
                }
                break;
            case R.id.play_demo_share:
                if (songInfo != null) {
                    shareScreenshot();
                }
                break;
            case R.id.play_fanchang_container:
                // copySong sends the current song code to the copy endpoint.
                copySong(songCode);
                break;
            case R.id.play_more_container:
                showMoreMenu();
                break;
            case R.id.iv_play_singer_head:
            case R.id.tv_play_singer_name:
                // The target user id is read from the view's play_add_current_id tag; a view whose
                // tag has not been set passes null.
                PageJumper.openPersonalCenterById(activity,(String)v.getTag(R.id.play_add_current_id));
                break;
            case R.id.iv_play_singer_add_focus:
                toggleFocus(v);
                break;
            case R.id.iv_play_ci_head:
            case R.id.tv_play_ci_name:
                PageJumper.openPersonalCenterById(activity,(String)v.getTag(R.id.play_add_current_id));
                break;
            case R.id.iv_play_ci_add_focus:
                toggleFocus(v);
                break;
            case R.id.iv_play_qu_head:
            case R.id.tv_play_qu_name:
                PageJumper.openPersonalCenterById(activity,(String)v.getTag(R.id.play_add_current_id));
                break;
            case R.id.iv_play_qu_add_focus:
                toggleFocus(v);
                break;

            case R.id.iv_home_play_gift:
                UserSession.runAfterLogin(activity, new GiftRunnable(this));
                break;

            case R.id.play_send_comment:
                // After submitting, the same steps as in dispatchTouchEvent clear focus, hide the
                // keyboard and restore the hint.
                sendComment();
                commentContent.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ll_send_com.getWindowToken(), 0);
                commentContent.setHint("评论...");
                break;
        }
    }

    int neededFlowerCount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, shows the full-screen pay_result popup. It is
        // stored in sharePopup and closed by DismissPlayRunnable after 3000 ms or by the user,
        // with DismissListener handling the dismissal.
        if (resultCode == Activity.RESULT_OK) {
            View popupview = ((Activity) activity).getLayoutInflater().inflate(R.layout
                    .pay_result, null, false);

            sharePopup = new PopupWindow(popupview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // An alpha of 0.2 makes the whole activity window mostly transparent while the popup
            // shows, and FLAG_DIM_BEHIND is added alongside it.
            lp.alpha = 0.2f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            sharePopup.setTouchable(true);
            sharePopup.setFocusable(true);
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.showAtLocation(root, Gravity.CENTER, 0, 0);

            sharePopup.setOnDismissListener(new DismissListener(this));

            uiHandler.postDelayed(new DismissPlayRunnable(this), 3000);
        }
    }

    private void toggleFocus(View view) {
        // A user who is not logged in is sent through login, after which the creator rows and
        // follow icons are reloaded instead of toggling, so the tap has to be repeated.
        if (!UserSession.isLogined()) {
            UserSession.runAfterLogin(this, new Runnable() {
                @Override
                public void run() {
                    refreshArtistViews();
                }
            });
        } else {
            // The icon's play_is_add tag holds its current follow state, and play_add_current_id
            // holds the user it shows. With no state tag the tap does nothing. The cast unboxes,
            // so that tag must be a Boolean.
            if (view.getTag(R.id.play_is_add) != null) {
                boolean tag = (boolean) view.getTag(R.id.play_is_add);
                String focusId = (String) view.getTag(R.id.play_add_current_id);
                // True means the user is already followed, so the tap sends delFocus; false sends
                // addFocus. Both send the current user as follow_id, and the callback gets the
                // icon view.
                if (tag) {
                    //关注了 点击就是取消
                    OkHttpUtils.get()
                            .url("https://service.songapp.example/core/home/data/delFocus")
                            .addParams("focus_id", focusId)
                            .addParams("follow_id", UserSession.getSavedUserId())
                            .build()
                            .execute(new FocusDeleteCallback(this, view));
                } else {
                    //未关注 点击添加关注
                    OkHttpUtils.get()
                            .url("https://service.songapp.example/core/home/data/addFocus")
                            .addParams("focus_id", focusId)
                            .addParams("follow_id", UserSession.getSavedUserId())
                            .build()
                            .execute(new AddPlayCallback(this, view));
                }
            }
        }
    }

    final void sendPrivateMessage(final String curPerson) {
        LogUtils.logInfo("curPerson:"+curPerson);

        // Sends an addMessage of type "2" from the current user to curPerson, with no song or
        // content fields.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/addMessage")
                .addParams("receive_id", curPerson)
                .addParams("send_id", UserSession.getSavedUserId())
                .addParams("type", "2")
                .build()
                .execute(new SetMessageCallback(this));
    }

    private void sendComment() {
        // The submission itself is in CommentSubmitRunnable, which runs once the user is logged
        // in.
        UserSession.runAfterLogin(activity, new CommentSubmitRunnable(this));
    }

    @Override
    public void onProgress(int current, int duration) {
        // Posting through uiHandler runs PlayProgressRunnable on the thread that created the
        // activity, whichever thread the player calls from.
        uiHandler.post(new PlayProgressRunnable(this, current, duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Set by a change from the user and cleared only by onStopTrackingTouch, so player updates
        // during a drag do not drop the seek. The tracking handlers act only when it is true.
        if (fromUser) {
            this.seekDragging = true;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the player and pauses the danmaku only when a user-driven change has already set
        // seekDragging.
        if (seekDragging) {
            MusicPlayer.getInstance().stop();

            if (mDanmakuView != null) {
                mDanmakuView.pause();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekDragging) {
            seekDragging = false;
            // The bar's progress is passed straight to setPosition, so the bar's range must be in
            // the player's position units.
            MusicPlayer.getInstance().setPosition(seekBar.getProgress());
            MusicPlayer.getInstance().start();

            if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
                // The danmaku view restarts with start only if it is prepared and paused.
                mDanmakuView.start();
            }
        }
    }

    // 根据播放进度估算当前歌词行，进度过小时返回-1
    int computeLyricIndex(int position, int duration) {
        // Returns -1 when there are no lines, the duration is not positive or the position is
        // negative. Otherwise index = progress / (ratio / count) = progress × count / ratio,
        // truncated, with ratio from UrlUtils.getLevelRatio. If that ratio were 0.8 for 20 lines,
        // 30 s of 120 s gives 0.25 / 0.04 = 6. The index is not clamped, so with a ratio below 1,
        // late progress can exceed count - 1.
        if (lyricLines != null) {
            int count = lyricLines.size();
            if (position >= 0 && duration > 0) {
                if (count > 0) {
                    float ratio;
                    float inc;
                    ratio = UrlUtils.getLevelRatio(count);
                    float progressPercentage = (1.0f * position) / duration;

                    // The first 1% of the song returns -1, so no line is picked at the very start.
                    if (progressPercentage <= 0.01f) {
                        return -1;
                    }

                    inc = ratio / count;
                    int index =(int) (progressPercentage /inc) ;
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The reset runs through uiHandler, like the progress updates.
        uiHandler.post(new ResetProgressRunnable(this));
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Posted to the cover image's message queue; ScrollAlphaRunnable receives the scroll view.
        playDemoImg.post(new ScrollAlphaRunnable(this, scrollView));
    }

    void blendThemeColor(float ratio) {
        int start = getResources().getColor(R.color.white);
        int end = getResources().getColor(R.color.theme_color_dark);
        // Each channel is interpolated linearly from white to theme_color_dark: ratio 0 gives
        // white and 1 gives the theme colour. For a red channel going from 255 to 55, ratio 0.5
        // gives 255 + (55 - 255) × 0.5 = 155.
        int r = (int) (Color.red(start) + (Color.red(end) - Color.red(start)) * ratio);
        int g = (int) (Color.green(start) + (Color.green(end) - Color.green(start)) * ratio);
        int b = (int) (Color.blue(start) + (Color.blue(end) - Color.blue(start)) * ratio);
    }

    /**
     *加载用户点赞列表-用于判断该用户是否点过赞
     */
    public void loadLikes(boolean isRefresh){
        // Sends the saved user id, and forwards isRefresh unchanged to LikeStatusCallback. The
        // request is tagged, so onDestroy cancels it.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getLikeByuserId")
                .tag("HomePagePlayActivity")
                .addParams("user_id", UserSession.getSavedUserId())
                .build()
                .execute(new LikeStatusCallback(this,isRefresh));
    }

    void loadFocusList(boolean isRefresh){
        // Sends defaultUserId as focus_id to the same endpoint the creator follow icons use, and
        // forwards isRefresh to FollowStatusCallback.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getFocusByfocusId")
                .addParams("focus_id", defaultUserId)
                .build()
                .execute(new FollowStatusCallback(this,isRefresh));
    }

    void sendMessage(final String receiverId,String type,final String songId ,final String content,final String parent){
        // Clears the reply mode before sending.
        commentSending =false;
        // The parent argument is sent as song_title. Type, song id and content are passed through
        // unchanged, from the current user to receiverId.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/addMessage")
                .addParams("receive_id", receiverId)
                .addParams("send_id", UserSession.getSavedUserId())
                .addParams("type", type)
                .addParams("song_id", songId)
                .addParams("content", content)
                .addParams("song_title", parent)
                .build()
                .execute(new MessageLogCallback(this));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 弹出播放更多选项界面
     */
    public void showMoreMenu(){
        // The shield is shown while the menu is open, and the dismiss listener below hides it
        // again.
        sheild.setVisibility(View.VISIBLE);
        View popupview = ((Activity) activity).getLayoutInflater().inflate(R.layout
                .play_more_dialog, null, false);
        TextView cheat = (TextView)popupview.findViewById(R.id.play_more_cheat);
        TextView delete = (TextView)popupview.findViewById(R.id.play_more_delete);
        View line = popupview.findViewById(R.id.play_more_line);
        TextView download = (TextView)popupview.findViewById(R.id.play_more_download);
        TextView setring = (TextView)popupview.findViewById(R.id.play_more_setring);

        String song_name = playDemoTitle.getText().toString();
        // Delete and its divider appear only for a logged-in user whose saved id equals the song's
        // owner id. While songInfo is not loaded, they stay hidden.
        if(UserSession.isLogined() && songInfo!= null && UserSession.getSavedUserId().equals(songInfo.getUser_id())){
            delete.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            delete.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // A new popup is built on every call. One listener serves every item and receives the
        // popup and the title captured when the menu opened.
        PopupWindow popup = new PopupWindow(popupview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popup.setAnimationStyle(R.style.xiegePopUpwindow);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        PlayMorePopupClickListener playMorePopupClickListener = new PlayMorePopupClickListener(this, popup, song_name);
        cheat.setOnClickListener(playMorePopupClickListener);
        delete.setOnClickListener(playMorePopupClickListener);
        download.setOnClickListener(playMorePopupClickListener);
        setring.setOnClickListener(playMorePopupClickListener);
        popupview.findViewById(R.id.popup_photo_cancel).setOnClickListener(playMorePopupClickListener);
        popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sheild.setVisibility(View.GONE);
            }
        });
    }

    //分享歌曲截屏内容
    private void shareScreenshot(){
        sheild.setVisibility(View.VISIBLE);
        try{
            // Saves the cover image's drawing cache to a file and keeps the path in
            // savedImagePath. If saving throws, the previous path is kept and the share popup
            // still opens.
            playDemoImg.buildDrawingCache(true);
            Bitmap screenBmp = playDemoImg.getDrawingCache(true);
            savedImagePath = ImageSaver.getInstance().saveBitmap(activity, screenBmp);
            LogUtils.logInfo("save:" + savedImagePath);
        }catch (Exception e){
            e.printStackTrace();
        }

        //创建分享界面
        if(sharePopup == null){
            View view = LayoutInflater.from(this).inflate(R.layout.share_pop,
                    null);
            sharePopup = new PopupWindow(view,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sharePopup.setAnimationStyle(R.style.xiegePopUpwindow);
            sharePopup.setBackgroundDrawable(new ColorDrawable(0));
            ShareClickListener listener= new ShareClickListener(this);
            LinearLayout weixin= (LinearLayout) view.findViewById(R.id.share_weixin);
            LinearLayout pyq= (LinearLayout) view.findViewById(R.id.share_pengyouquan);
            LinearLayout qq= (LinearLayout) view.findViewById(R.id.share_qq);
            LinearLayout qzone= (LinearLayout) view.findViewById(R.id.share_qzone);
            LinearLayout weibo= (LinearLayout) view.findViewById(R.id.share_weibo);
            TextView cancel= (TextView) view.findViewById(R.id.share_cancel);
                cancel.setOnClickListener(listener);
                weixin.setOnClickListener(listener);
                pyq.setOnClickListener(listener);
                qq.setOnClickListener(listener);
                qzone.setOnClickListener(listener);
                weibo.setOnClickListener(listener);
            sharePopup.setOutsideTouchable(true);
            // This second background replaces the transparent one. A non-null background lets
            // outside touches dismiss the popup on older platform versions.
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
        }
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sheild.setVisibility(View.GONE);
            }
        });
        sharePopup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    void confirmDelete(final String song_code,String song_name){
        // Deletion waits for the dialog's positive button, whose listener gets the song code. The
        // negative button goes to DialogDismissListener.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("是否要删除："+song_name+" ?")
                .setNegativeButton("取消", new DialogDismissListener(this))
                .setPositiveButton("删除", new SongDialogConfirmListener(this, song_code))
                .setCancelable(true).create();
        alertDialog.show();
    }

    final void deleteSong(final String songId) {
        // The argument is sent as the code parameter of delByCode, and DeleteWorkCallback receives
        // the result.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/delByCode")
                .addParams("code", songId)
                .build()
                .execute(new DeleteWorkCallback(this));

    }

    void downloadSong(final String songCode,String songName,String singerName){
        // The folder path is the external storage path followed directly by "songapp", so that
        // path must end with a separator. The folder is created when missing.
        String path = StorageUtils.getExternalStoragePath()+"songapp";
        File file = new File(path);
        if (!file.exists() && !file.isDirectory())
        {
            file.mkdirs();
        }
        // Saves the file as "name-singer.mp3", for example "Song-Singer.mp3". SongDownloadCallback
        // receives the folder twice and the file name.
        OkHttpUtils.get()
                .url(UrlUtils.getMp3Url(songCode))
                .build()
                .execute(new SongDownloadCallback(this,path, songName + "-"+singerName+".mp3",path));
    }

    final void cacheSong(String songCode,String songName,String singerName) {
        String path = StorageUtils.getExternalStoragePath()+"songapp";
        File file = new File(path);
        if (!file.exists() && !file.isDirectory())
        {
            file.mkdirs();
        }
        // Uses the same folder and file name as downloadSong, but SongDownloadPlayCallback also
        // receives the song and singer names.
        OkHttpUtils.get()
                .url(UrlUtils.getMp3Url(songCode))
                .build()
                .execute(new SongDownloadPlayCallback(this, path, songName + "-" + singerName + ".mp3", songName, singerName));
    }

    private void copySong(String songName) {
        // The loading dialog is shown before the request and handed to RecordLaunchCallback. The
        // argument is sent as the name parameter of copy_song.
        LoadingDialog loading = LoadingDialog.newInstance(0, "请稍后");
        loading.show(getSupportFragmentManager(), "loadingDialog");
        OkHttpUtils.get().url("https://service.songapp.example/core/home/index/copy_song").addParams("name", songName).build().execute(new RecordLaunchCallback(this, loading));
    }

}
