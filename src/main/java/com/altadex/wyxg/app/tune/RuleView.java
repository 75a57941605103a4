/*
 * Shows one ruler cell: a vertical stack centred in the cell, holding a note label with DotViews
 * above and below it. setItem rebuilds the stack from a NoteToken, so the same RuleView can show
 * another token later.
 */
package com.altadex.wyxg.app.tune;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 左侧标尺中的一格
 */
public class RuleView extends RelativeLayout {

    private LinearLayout dotContainer;

    public RuleView(Context context) {
        super(context);
        initViews(context);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    private void initViews(Context context) {
        // Created once per view; setItem only replaces its children.
        dotContainer = new LinearLayout(getContext());
        dotContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        dotContainer.setLayoutParams(lp);
        addView(dotContainer);
    }

    public void setItem(NoteToken token) {
        // Clears the previous token's dots and label, so repeated calls don't pile up views.
        dotContainer.removeAllViews();
        dotContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // Views are added in order, so the stack reads top to bottom: the dotsAbove dots, the
        // label, then the dotsBelow dots. For example, 2 above and 0 below gives dot, dot, label.
        // A count of zero or less adds no dots.
        if (token.dotsAbove != 0) {
            for (int dot = 0; dot < token.dotsAbove; dot++) {
                dotContainer.addView(new DotView(getContext()));
            }
        }

        TextView label = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        label.setLayoutParams(lp);
        label.setTextColor(Color.parseColor("#808080"));
        // Without font padding, the label sits tight against the dots above and below it.
        label.setIncludeFontPadding(false);
        // Sized in dip units, so it scales with density but not with the user's font size setting.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        label.setText(token.text);
        dotContainer.addView(label);

        if (token.dotsBelow != 0) {
            for (int i = 0; i < token.dotsBelow; i++) {
                dotContainer.addView(new DotView(getContext()));
            }
        }
    }

}
