/*
 * Builds its only child, a padded TextView, in code and sets its text by indexing STATE_TEXTS with
 * the state number. setFooterState posts the change through a main-looper Handler, so it lands on
 * the UI thread whichever thread calls it. updateState writes the text at once. The click listener
 * is given this view.
 */
package com.altadex.wyxg.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Footer row of the paged lists. It shows the loader's state (0 loading, 1 failed, 2 more to
 * come, 3 no more); a tap is handed to retryListener as "next".
 */
public class ChannelFooterView extends LinearLayout {

    /**
     * Entry i is the text for state i, so a state outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException in updateState.
     */
    private static final String[] STATE_TEXTS = {"正在加载…", "加载失败", "加载完成", "没有更多了"};

    public RetryListener retryListener;
    private final TextView stateText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface RetryListener {
        void onNext();

        void onPrev();
    }

    public ChannelFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        stateText = new TextView(context);
        int padding = DensityUtils.dp2px(12);
        stateText.setPadding(padding, padding, padding, padding);
        stateText.setOnClickListener(new FooterNextClickListener(this));
        addView(stateText);
        // A new footer shows state 2 until a loader sets another.
        updateState(2);
    }

    /**
     * Shows the state on the next main-loop turn, so loaders may call it while the list is binding.
     */
    public void setFooterState(int state) {
        handler.post(new FooterSelectRunnable(this, state));
    }

    public void updateState(int state) {
        stateText.setText(STATE_TEXTS[state]);
    }
}
