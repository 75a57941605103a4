/*
 * Binds RecordAuditionActivity's ten views by resource id and attaches click listeners to four of
 * them: back, next, play and publish. unbind nulls every field that bind assigned. bind must run
 * after setContentView, because each lookup is required.
 */
package com.altadex.wyxg.app.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ui.XGSeekBar;

public class RecordAuditionActivity$$ViewBinder<T extends RecordAuditionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
        view.setOnClickListener(new AuditionClickListener1(this, target));

        // tvRecordAuditionName, llAuditionLyric, sllAudition, tvNow, sbAudition and tvAll are only
        // looked up and cast, with no listener.
        target.tvRecordAuditionName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_audition_name, "field 'tvRecordAuditionName'"), R.id.tv_record_audition_name, "field 'tvRecordAuditionName'");

        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = (TextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new AuditionClickListener2(this, target));

        // llAuditionLyric is the container the activity fills with lyric TextViews, and
        // sllAudition is the ScrollView that highlightLine scrolls.
        target.llAuditionLyric = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_audition_lyric, "field 'llAuditionLyric'"), R.id.ll_audition_lyric, "field 'llAuditionLyric'");

        target.sllAudition = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sll_audition, "field 'sllAudition'"), R.id.sll_audition, "field 'sllAudition'");

        view = (View) finder.findRequiredView(source, R.id.iv_play_record, "field 'ivPlayRecord' and method 'onClick'");
        target.ivPlayRecord = (ImageView) finder.castView(view, R.id.iv_play_record, "field 'ivPlayRecord'");
        view.setOnClickListener(new AuditionClickListener3(this, target));

        target.tvNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_now, "field 'tvNow'"), R.id.tv_now, "field 'tvNow'");

        target.sbAudition = (XGSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.sb_audition, "field 'sbAudition'"), R.id.sb_audition, "field 'sbAudition'");

        target.tvAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'");

        // The cast to Button fails, reporting the given description, if the layout holds another
        // view type under this id.
        view = (View) finder.findRequiredView(source, R.id.btn_record_audition_publish, "field 'btnRecordAuditionPublish' and method 'onClick'");
        target.btnRecordAuditionPublish = (Button) finder.castView(view, R.id.btn_record_audition_publish, "field 'btnRecordAuditionPublish'");
        view.setOnClickListener(new AuditionClickListener4(this, target));
    }

    @Override
    public void unbind(T target) {
        target.titleBack = null;
        target.tvRecordAuditionName = null;
        target.tvNext = null;
        target.llAuditionLyric = null;
        target.sllAudition = null;
        target.ivPlayRecord = null;
        target.tvNow = null;
        target.sbAudition = null;
        target.tvAll = null;
        target.btnRecordAuditionPublish = null;
    }
}
