/*
 * Builds one editable lyric row by inflating lyric_item with no parent, so the caller must add
 * lyricRootView to a layout itself. The delete icon clears the EditText, which is the same effect
 * as reset(). errorFrame is only looked up here; its visibility is left to the caller.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altadex.wyxg.R;

/**
 * 
 * 功能描述 写词歌词ViewHolder
 */

public class XieciLyricViewHolder implements View.OnClickListener {

    public RelativeLayout lyricRootView;
    public EditText lyric;
    public ImageView errorFrame;
    public ImageView deleteView;

    public XieciLyricViewHolder(Context context) {

        // The inflated root must be a RelativeLayout, or this cast throws.
        lyricRootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lyric_item, null);
        lyric = (EditText)lyricRootView.findViewById(R.id.xieci_lyric);
        errorFrame = (ImageView)lyricRootView.findViewById(R.id.lyric_error_frame);

        deleteView = (ImageView)lyricRootView.findViewById(R.id.xieci_lyric_delete);

        deleteView.setOnClickListener(this);
    }

    public void reset(){
        lyric.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xieci_lyric_delete:
                lyric.setText("");
                break;
            default:
                break;
        }
    }
}
