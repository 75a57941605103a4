/*
 * Inflates one lyric_item row and keeps its lyric edit field, its error frame image and its root,
 * for the caller to fill and to show.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altadex.wyxg.R;

public class LyricItemHolder {
    public EditText lyricEdit;
    public RelativeLayout root;
    public ImageView errorFrame;
    public LyricItemHolder(Context context) {
        // Inflated with no parent, so the caller must add root to a container itself.
        this.root = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.lyric_item , null);
        this.lyricEdit = (EditText)root.findViewById(R.id.xieci_lyric);
        this.errorFrame = (ImageView)root.findViewById(R.id.lyric_error_frame);
    }
}
