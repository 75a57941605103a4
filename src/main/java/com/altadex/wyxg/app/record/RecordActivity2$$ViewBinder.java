/*
 * Binds the recording screen's views into RecordActivity2's fields by resource id and attaches
 * click listeners to the back, playback and record buttons, while unbind clears every field that
 * bind set. bind must run after the layout is inflated, because each lookup is required and throws
 * when the id is absent.
 */
package com.altadex.wyxg.app.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ui.LyricScrollView;
import com.altadex.wyxg.utils.ui.XGSeekBar;

public class RecordActivity2$$ViewBinder<T extends RecordActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
        view.setOnClickListener(new RecordActivity2ViewClickListener(this, target));

        // Views with no click handler are found and cast in one expression. The description string
        // is the text reported if the id is missing or holds a view of another type.
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

        target.tvNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_now, "field 'tvNow'"), R.id.tv_now, "field 'tvNow'");

        target.tvAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'");

        view = (View) finder.findRequiredView(source, R.id.iv_play_record, "field 'ivPlayRecord' and method 'onClick'");
        target.ivPlayRecord = (ImageView) finder.castView(view, R.id.iv_play_record, "field 'ivPlayRecord'");
        view.setOnClickListener(new RecordActivity2ButtonClickListener(this, target));

        target.sbAudition = (XGSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.sb_audition, "field 'sbAudition'"), R.id.sb_audition, "field 'sbAudition'");

        view = (View) finder.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClick'");
        target.ivStart = (ImageView) finder.castView(view, R.id.iv_start, "field 'ivStart'");
        view.setOnClickListener(new RecordActivity2ToggleClickListener(this, target));

        target.lyricScrollView = (LyricScrollView) finder.castView((View) finder.findRequiredView(source, R.id.lyrics_view, "field 'lyricScrollView'"), R.id.lyrics_view, "field 'lyricScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.titleBack = null;
        target.tv_title = null;
        target.tvNow = null;
        target.tvAll = null;
        target.ivPlayRecord = null;
        target.sbAudition = null;
        target.ivStart = null;
        target.lyricScrollView = null;
    }
}
