/*
 * Keeps a lyric text field limited to Chinese characters and a few separators, and sets its text
 * color once it holds other than one character. The latest text and its length go into the first
 * slot of the two arrays handed in by the caller.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

import java.util.regex.Pattern;

class ChineseInputTextWatcher implements TextWatcher {
    final XieciFragment fragment;
    final TextView textView;
    /**
     * Only index 0 of texts and lengths is written here.
     */
    final String[] texts;
    final int[] lengths;

    ChineseInputTextWatcher(XieciFragment fragment, TextView textView, String[] texts, int[] lengths) {
        this.fragment = fragment;
        this.textView = textView;
        this.texts = texts;
        this.lengths = lengths;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The song name field skips the character filter, but afterTextChanged still updates it.
        if (textView.getId() == R.id.song_name) {
            return;
        }
        texts[0] = textView.getText().toString();
        // The pattern is anchored and repeated, so it passes only if every character is a CJK
        // ideograph, a tilde, a full-width tilde or a hyphen; an empty string passes.
        Pattern pattern = Pattern.compile("^([\u4e00-\u9fa5]|~|～|-)*$");
        boolean flag = pattern.matcher(texts[0]).find();
        if (!flag) {
            int index = textView.getSelectionStart();
            Editable editable = ((Editable) textView.getText());
            // Removes the one character just before the cursor, taken as the one just typed: "春a"
            // with the cursor at 2 becomes "春".
            editable.delete(index - 1, index);
            ToastUtils.showToast("请输入汉字");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        texts[0] = textView.getText().toString();
        lengths[0] = texts[0].length();
        // A length of exactly one keeps the current color; zero, two or more switches to the dark
        // font color.
        if (lengths[0] == 1) {
            return;
        }
        textView.setTextColor(fragment.getActivity().getResources().getColor(R.color.font_color_dark));
    }
}
