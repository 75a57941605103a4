/*
 * Turns lyric bytes into editable lines. It picks GBK or UTF-8, hands the text to the activity's
 * LyricSplitter, then adds one ZyLyricLine view per parsed text, each watched by a
 * LyricLineWatcher holding its index. For editable info it also restores the title and fills the
 * lines from the slash-separated description.
 */
package com.altadex.wyxg.app.zy;

import android.widget.LinearLayout;

import com.altadex.wyxg.utils.DensityUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

class LyricLoadTask implements Runnable {
    final ZyXieciBytesCallback owner;
    final byte[] bytes;

    LyricLoadTask(ZyXieciBytesCallback owner, byte[] bytes) {
        this.owner = owner;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        try {
            String gbk = new String(bytes, "GBK");
            // without a full-width comma in the GBK reading, or an ASCII comma in bytes that are not
            // valid UTF-8, decode as UTF-8 instead
            if (gbk.contains("，") || (gbk.contains(",") && !isUtf8(bytes))) {
            } else {
                gbk = new String(bytes, "UTF-8");
            }
            // Removes any U+FEFF byte-order mark, which would otherwise stay at the front of the
            // first line.
            gbk = gbk.replaceAll("\ufeff", "");
            owner.activity.lyricProcessor.parse(gbk.trim());
            // The progress label starts at zero written lines out of the parsed line count.
            owner.activity.topTips.setText(owner.activity.formatProgress(0, owner.activity.lyricProcessor.texts.size()));
            for (int i = 0; i < owner.activity.lyricProcessor.texts.size(); i++) {
                owner.activity.userLyrics.add(owner.activity.lyricProcessor.texts.get(i));
                ZyLyricLine lyricLine = new ZyLyricLine(owner.activity.activity);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to
                // the content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.topMargin = DensityUtils.dipToPx(70);
                lyricLine.setLayoutParams(params);
                lyricLine.setShowText(owner.activity.lyricProcessor.texts.get(i));
                lyricLine.setChangeListener(new LyricLineWatcher(this,i));
                owner.activity.lyricLines.add(lyricLine);
                owner.activity.content.addView(lyricLine);
                owner.activity.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
            }

            if(owner.activity.info.isEditable) {
                owner.activity.songTitle.setText(owner.activity.info.name);
                String[] lines = owner.activity.info.description.split("/");
                // Part i fills line i, so the description must not have more parts than there are
                // lines.
                for(int i=0;i<lines.length;i++){
                    owner.activity.lyricLines.get(i).setUserLyric(lines[i]);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * A fresh decoder reports malformed input as an exception, so any invalid byte sequence
     * anywhere in the array gives false.
     */
    private static boolean isUtf8(byte[] data) {
        try {
            Charset.forName("UTF-8").newDecoder().decode(ByteBuffer.wrap(data));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

}
