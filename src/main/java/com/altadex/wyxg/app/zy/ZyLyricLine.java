/*
 * One lyric line to rewrite. It stacks the original line in gray above an underlined
 * SeparateLineTextView input, with a hidden counter pinned to the bottom right. setShowText sets
 * the original and sizes both the input limit and the counter from its length. getUserLyric falls
 * back to the original when nothing is typed. Text changes, focus changes and clicks go to
 * LyricTextWatcher, LyricFocusListener and LyricClickListener, each given this view.
 */
package com.altadex.wyxg.app.zy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.DensityUtils;

public class ZyLyricLine extends RelativeLayout {

    TextView originalText;
    SeparateLineTextView userInput;
    private LinearLayout container;
    SpannableString spannableText;
    TextView counterText;
    /**
     * Null until setChangeListener is called.
     */
    TextChangeListener changeListener;

    public ZyLyricLine(Context context) {
        super(context);
        initView(context);
    }

    public ZyLyricLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZyLyricLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        container =new LinearLayout(getContext());
        // These are RelativeLayout params because the container sits in this RelativeLayout; the
        // children below take LinearLayout params because they sit in the container.
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);

        originalText = new TextView(context);
        originalText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT));
        originalText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        originalText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        originalText.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        originalText.setSingleLine();
        originalText.setIncludeFontPadding(false);
        originalText.setTypeface(Typeface.MONOSPACE);
        originalText.setTextColor(getContext().getResources().getColor(R.color.font_light_gray));

        userInput = new SeparateLineTextView(context);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
        // Leaves a 30 dp gap between the original line and the input.
        inputParams.topMargin = DensityUtils.dpToPx(30);
        userInput.setLayoutParams(inputParams);
        userInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        container.addView(originalText);
        container.addView(userInput);

        userInput.addTextChangedListener(new LyricTextWatcher(this));

        userInput.setOnFocusChangeListener(new LyricFocusListener(this));

        counterText = new TextView(getContext());
        LayoutParams dp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pins the counter to the bottom right corner of this view, on top of the container.
        dp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        dp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        counterText.setLayoutParams(dp);
        // Hidden from the start; nothing in this class makes it visible.
        counterText.setVisibility(GONE);
        addView(counterText);

        setOnClickListener(new LyricClickListener(this));
    }

    public void setShowText(String text){
        spannableText = new SpannableString(text);
        originalText.setText(spannableText);
        // Each character of the original becomes one input slot. For example, a 7-character line
        // allows 7 characters, draws 7 empty underlines and shows "0/7".
        userInput.setMaxLengh(text.length());
        counterText.setText("0/"+text.length());
    }

    public void setUserLyric(String lyric) {
        userInput.setText(lyric);
    }

    public String getUserLyric(){
        // Empty input returns the original line, so an untouched line keeps its words: nothing
        // typed over "abc" gives "abc", while typed "xy" gives "xy".
        return TextUtils.isEmpty(userInput.getText().toString())?originalText.getText().toString():userInput.getText().toString();
    }

    public void setChangeListener(TextChangeListener listener){
        this.changeListener = listener;
    }

    /**
     * Callback that receives the edited input text.
     */
    public interface TextChangeListener{
        void onTextChanged(Editable editable);
    }
}
