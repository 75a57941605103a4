/*
 * Limits a lyric line's typed text to CJK ideographs and dash characters, and mirrors the typing
 * progress onto the line's spannableText. The first typed-length characters get one color and the
 * rest light gray. The result is shown in originalText with a typed/total counter such as 3/7.
 */
package com.altadex.wyxg.app.zy;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LyricTextWatcher implements TextWatcher {
    final ZyLyricLine lyricLine;

    LyricTextWatcher(ZyLyricLine lyricLine) {
        this.lyricLine = lyricLine;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Pattern mHanZi1ZhengZePattern = Pattern.compile("^([\u4e00-\u9fa5]|~|～|-)*$");
        Matcher mHanZi1ZhengZeMatcher = mHanZi1ZhengZePattern.matcher(charSequence.toString());
        // The pattern also accepts an empty string. On any other character, the one before the
        // cursor is deleted as the one just typed, and that edit calls this watcher again.
        if(!mHanZi1ZhengZeMatcher.find()){
            int index = lyricLine.userInput.getSelectionStart();
            lyricLine.userInput.getText().delete(index-1,index);
            ToastUtils.showToast("请输入汉字");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.toString().length();
        lyricLine.spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#a06262")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lyricLine.spannableText.setSpan(new ForegroundColorSpan(lyricLine.getContext().getResources().getColor(R.color.font_light_gray)), length, lyricLine.spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lyricLine.originalText.setText(lyricLine.spannableText);
        // changeListener fires only once the typed length equals the full line length.
        if(lyricLine.changeListener != null && length == lyricLine.spannableText.length()){
            lyricLine.changeListener.onTextChanged(editable);
        }
        lyricLine.counterText.setText(length+"/"+lyricLine.spannableText.length());
    }
}
