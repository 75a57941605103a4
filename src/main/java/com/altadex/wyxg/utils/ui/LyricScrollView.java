/*
 * Keeps one TextView per lyric line in a vertical LinearLayout, plus a parallel list used for
 * colouring. setLyric rebuilds both and resets. updateProgress turns a position into a line index
 * and clamps it. highlight recolours every line and scrolls to the chosen one, and index -1 means
 * no highlight and no scroll.
 */
package com.altadex.wyxg.utils.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.zy.LyricIndexFinder;
import com.altadex.wyxg.utils.UrlUtils;

import java.util.ArrayList;

/**
 * Lyric lines (comma separated) in a scroll view; the line being sung is highlighted and scrolled
 * to. With time nodes the line comes from their start times, otherwise from the share of the track
 * played, as on the first recorder.
 */
public class LyricScrollView extends ScrollView {
    private final LinearLayout container;
    private final ArrayList<TextView> lines = new ArrayList<>();
    /**
     * Kept across setLyric calls. An empty or null value switches updateProgress to the
     * share-of-track rule.
     */
    private String timeNodes;

    public LyricScrollView(Context context) {
        this(context, null);
    }

    public LyricScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setLyric(String lyrics) {
        container.removeAllViews();
        lines.clear();
        if (TextUtils.isEmpty(lyrics)) return;
        // Splits on ASCII comma, full-width comma and newline. Empty middle pieces stay as blank
        // lines, so "a,,b" gives three, while trailing empty pieces are dropped.
        for (String line : lyrics.split("[,，\n]")) {
            TextView tv = new TextView(getContext());
            tv.setText(line);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setPadding(0, 0, 0, 40);
            lines.add(tv);
            container.addView(tv);
        }
        reset();
    }

    public void setTimeNode(String timeNodes) {
        this.timeNodes = timeNodes;
    }

    /** Playback starts over from the first line. */
    public void startScroll() {
        reset();
        highlight(0);
    }

    public void reset() {
        highlight(-1);
        scrollTo(0, 0);
    }

    public void updateProgress(int posMs, int durMs) {
        int index = -1;
        if (!TextUtils.isEmpty(timeNodes)) {
            index = LyricIndexFinder.findLyricIndex(timeNodes, posMs);
        } else if (durMs > 0 && !lines.isEmpty()) {
            float ratio = posMs * 1f / durMs;
            // For n lines the index is floor(ratio × n / getLevelRatio(n)). The first 1% of the
            // track shows no line, and a durMs of 0 never reaches the division.
            index = ratio <= 0.01f ? -1 : (int) (ratio / (UrlUtils.getLevelRatio(lines.size()) / lines.size()));
        }
        // Clamping keeps the last line lit when the index runs past it. With no lines the bound is
        // -1, so nothing is highlighted.
        highlight(Math.min(index, lines.size() - 1));
    }

    private void highlight(int index) {
        for (int i = 0; i < lines.size(); i++) {
            lines.get(i).setTextColor(getResources().getColor(i == index ? R.color.theme_color_dark : R.color.font_light_gray));
        }
        if (index >= 0) {
            // getTop is 0 until the lines are laid out, so a call before layout scrolls to the
            // top.
            smoothScrollTo(0, lines.get(index).getTop());
        }
    }
}
