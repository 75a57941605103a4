/*
 * Swaps an edit field's hint out while it has focus and restores it afterwards, keeping the hint
 * in the view's tag meanwhile. The song name field is also realigned and gets the keyboard on
 * focus.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.KeyboardUtils;

class XieciFocusChangeListener implements View.OnFocusChangeListener {
    final XieciFragment fragment;

    XieciFocusChangeListener(XieciFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The cast means this listener must only be attached to EditText views.
        EditText editText = ((EditText) view);
        int length = editText.getText().toString().length();
        if (hasFocus) {
            // Same rule as the text watcher: a single character keeps its color.
            if (length != 1) {
                editText.setTextColor(fragment.getActivity().getResources().getColor(R.color.font_color_dark));
            }
            editText.setTag(editText.getHint().toString());
            editText.setHint("");

            if (view.getId() == R.id.song_name) {
                editText.setPadding(0, 0, 0, 0);
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                KeyboardUtils.showKeyboard(fragment.getActivity(), view);
            }
        } else {
            // Relies on the tag stored when focus was gained; a field that loses focus without
            // having gained it has no tag.
            editText.setHint(editText.getTag().toString());

            if (view.getId() == R.id.song_name) {
                editText.setPadding(0, 0, 0, 0);
                editText.setGravity(Gravity.CENTER);
            }
        }
    }
}
