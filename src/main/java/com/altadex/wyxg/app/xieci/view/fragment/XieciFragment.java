/*
 * Fragment where the user writes lyrics. When a draft id was passed, onViewCreated fills the song
 * name and rows from that saved draft, pads the rows to four and starts watching the root's
 * layout. Each row is an XieciLyricViewHolder, kept in lyricHolders in screen order. Clicks go
 * through onClick, which adds a row, saves a draft, asks before abandoning, or runs next. next
 * checks the title and rows and puts them into MusicSession before opening SongStyleActivity.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.app.xieci.view.activity.SongStyleActivity;
import com.altadex.wyxg.app.xieci.view.view.XieciLyricViewHolder;
import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.draft.LyricDraftEntity;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Lyric editor of XieciActivity: a song name and one row per lyric line (Hanzi, ~, ～ and - only).
 * Lines can be added and cleared, saved as a lyric draft, and handed on to SongStyleActivity through
 * MusicSession.
 */
public class XieciFragment extends BaseFragment implements View.OnClickListener {
    /**
     * A whole line must match; rows holding anything else are marked and "next" is refused.
     */
    static final Pattern LYRIC_PATTERN = Pattern.compile("^([\u4e00-\u9fa5]|~|～|-)+$");
    // Lines are stored in a draft joined by ",", as MusicSession joins them for the request.
    static final String LINE_SEPARATOR = ",";
    /**
     * Minimum number of rows shown; a draft with fewer lines is padded with empty rows up to this
     * count.
     */
    private static final int DEFAULT_LINES = 4;

    @Bind(R.id.xieci_root)
    View rootView;
    @Bind(R.id.header_root)
    View headerRoot;
    @Bind(R.id.top_container)
    View topConainer;
    @Bind(R.id.song_name_margin)
    View songNameMargin;
    @Bind(R.id.song_name)
    EditText songName;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.scroll_content)
    View scrollContent;
    @Bind(R.id.lyric_container)
    LinearLayout lyricContainer;
    @Bind(R.id.xieci_next)
    View nextButton;
    @Bind(R.id.next_background)
    View nextBackground;

    /**
     * True while the keyboard layout (header and margins hidden) is shown.
     */
    boolean finished;
    /**
     * One holder per row, in the order the rows sit in lyricContainer. checkLyrics and saveDraft
     * walk the list in that order, so saved lines keep their on-screen order.
     */
    ArrayList<XieciLyricViewHolder> lyricHolders = new ArrayList<>();
    /**
     * Kept so that onDestroyView can remove the same instance it added.
     */
    private XieciKeyboardLayoutListener keyboardListener;
    private String draftId;
    private String activityId;

    /**
     * Either value may be null; onCreate reads both back under the same keys.
     */
    public static XieciFragment newInstance(String draftId, String activityId) {
        XieciFragment fragment = new XieciFragment();
        Bundle args = new Bundle();
        args.putString("draftId", draftId);
        args.putString("activity_id", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            draftId = getArguments().getString("draftId");
            activityId = getArguments().getString("activity_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xieci, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each watcher gets its own one-slot arrays, so no watcher shares that state with another
        // field.
        songName.addTextChangedListener(new ChineseInputTextWatcher(this, songName, new String[1], new int[1]));
        songName.setOnFocusChangeListener(new XieciFocusChangeListener(this));

        // No draft is loaded when the id is null or empty, or when the database returns none for
        // it.
        LyricDraftEntity draft = TextUtils.isEmpty(draftId) ? null : LyricDraftDatabase.getInstance().getDraft(draftId);
        if (draft != null) {
            songName.setText(draft.title);
            // The empty check matters: splitting an empty string on the separator yields one empty
            // item, which would add a blank row. A lyric of "a,b" gives two rows.
            for (String line : TextUtils.isEmpty(draft.lyric) ? new String[0] : draft.lyric.split(LINE_SEPARATOR)) {
                addLyricLine(line);
            }
        }
        // Example: a two-line draft ends up with four rows, two of them empty; a six-line draft
        // keeps its six rows.
        while (lyricHolders.size() < DEFAULT_LINES) {
            addLyricLine("");
        }

        keyboardListener = new XieciKeyboardLayoutListener(this);
        // The listener stays on the root's tree observer until onDestroyView removes it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the next steps closes any progress dialog they left open.
        handler.post(new DismissProgressTask(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before ButterKnife.unbind, which sets rootView to null.
        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        ButterKnife.unbind(this);
    }

    /**
     * Adds one lyric row; the watcher is added after the text so that a draft line is kept as saved
     * (a wrong one is marked on "next").
     */
    final XieciLyricViewHolder addLyricLine(String text) {
        XieciLyricViewHolder holder = new XieciLyricViewHolder(getActivity());
        holder.lyric.setText(text);
        holder.lyric.addTextChangedListener(new ChineseInputTextWatcher(this, holder.lyric, new String[1], new int[1]));
        holder.lyric.setOnFocusChangeListener(new XieciFocusChangeListener(this));
        // Rows are appended at the bottom, at full width and with the height their content needs.
        lyricContainer.addView(holder.lyricRootView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lyricHolders.add(holder);
        // Posted, so the task runs after this method returns, when the row is already in the
        // container.
        handler.post(new LyricBackgroundTask(this, holder));
        return holder;
    }

    /**
     * Marks every non-empty row that breaks the lyric rule and returns the non-empty lines, or null
     * when a row is marked.
     */
    final ArrayList<String> checkLyrics() {
        ArrayList<String> lines = new ArrayList<>();
        boolean valid = true;
        // Every row is checked, even after a wrong one is found. This marks all wrong rows at once
        // and clears old marks on rows that have since been fixed.
        for (XieciLyricViewHolder holder : lyricHolders) {
            String line = holder.lyric.getText().toString().trim();
            // Lines are trimmed first, and an empty row is never wrong. Example: rows "~~", "" and
            // "ab" mark only the third row and return null; rows "~~" and "" return ["~~"].
            boolean wrong = !line.isEmpty() && !LYRIC_PATTERN.matcher(line).matches();
            holder.errorFrame.setVisibility(wrong ? View.VISIBLE : View.GONE);
            if (wrong) {
                valid = false;
            } else if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return valid ? lines : null;
    }

    @Override
    @OnClick({R.id.drawer_left_menu, R.id.drawer_right_menu, R.id.add_lyric, R.id.xieci_next, R.id.next_background})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left_menu:
                confirmAbandon();
                break;
            case R.id.drawer_right_menu:
                saveDraft();
                break;
            case R.id.add_lyric:
                // The new row gets focus at once; the scroll to the bottom is posted to run 100 ms
                // later.
                addLyricLine("").lyric.requestFocus();
                handler.postDelayed(new XieciScrollToBottomTask(this), 100);
                break;
            case R.id.xieci_next:
            case R.id.next_background:
                next();
                break;
        }
    }

    private void next() {
        // Checks run in this order: a title, then no wrong row, then at least one line. The first
        // failure shows its toast and stops.
        String title = songName.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请输入歌名");
            return;
        }
        ArrayList<String> lines = checkLyrics();
        if (lines == null) {
            ToastUtils.showToast("歌词只能包含汉字和~");
            return;
        }
        if (lines.isEmpty()) {
            ToastUtils.showToast("请输入歌词");
            return;
        }
        MusicSession session = MusicSession.getInstance();
        // The reset comes before the title and lines are set, so it never wipes them.
        session.reset();
        session.title = title;
        session.lines = lines;
        // The writer of these lines is the lyricist of the song that will be published.
        PreferenceUtils.putString2(getActivity(), "zuoci_id", UserSession.getSavedUserId());
        Intent intent = new Intent(getActivity(), SongStyleActivity.class);
        // Passed on as given, so it is null when the fragment was made without arguments.
        intent.putExtra("activity_id", activityId);
        startActivity(intent);
    }

    private void saveDraft() {
        StringBuilder lyric = new StringBuilder();
        for (XieciLyricViewHolder holder : lyricHolders) {
            String line = holder.lyric.getText().toString().trim();
            if (!line.isEmpty()) {
                // Only non-empty trimmed rows are kept, joined by the separator; rows "a", "" and
                // "b" give "a,b". Nothing is checked here, so a line holding a comma comes back as
                // two rows when the draft is loaded.
                lyric.append(lyric.length() > 0 ? LINE_SEPARATOR : "").append(line);
            }
        }
        // A draft is saved even with an empty title or with rows that next would refuse.
        LyricDraftDatabase.getInstance().insertDraft(System.currentTimeMillis(),
                songName.getText().toString().trim(), lyric.toString());
        ToastUtils.showToast("已保存至草稿箱");
    }

    private void confirmAbandon() {
        // The negative button only closes the dialog; the positive one hands off to
        // XieciFinishDialogListener.
        new AlertDialog.Builder(getActivity())
                .setTitle("是否放弃已写歌词")
                .setNegativeButton("继续", null)
                .setPositiveButton("放弃", new XieciFinishDialogListener(this))
                .show();
    }
}
