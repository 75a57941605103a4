/*
 * Binds RecordActivity's views from its layout. For each of nine ids, bind looks up the required
 * view, casts it, and stores it in the matching field of the target. The back, play-record and
 * start buttons also get a click forwarder built from this binder and the target. unbind nulls the
 * same nine fields, so bind must run before any of them is used.
 */
package com.altadex.wyxg.app.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ui.XGSeekBar;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error ButterKnife raises when this id is missing from
    // the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The listener goes on the found view itself, so clicks reach the forwarder independent of the
    // field assignment above.
    view.setOnClickListener(new RecordClickForwarder(this, target));
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.llAuditionLyric = finder.castView(finder.findRequiredView(source, R.id.ll_audition_lyric, "field 'llAuditionLyric'"), R.id.ll_audition_lyric, "field 'llAuditionLyric'");
    target.sllAudition = finder.castView(finder.findRequiredView(source, R.id.sll_audition, "field 'sllAudition'"), R.id.sll_audition, "field 'sllAudition'");
    target.tvNow = finder.castView(finder.findRequiredView(source, R.id.tv_now, "field 'tvNow'"), R.id.tv_now, "field 'tvNow'");
    target.tvAll = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.iv_play_record, "field 'ivPlayRecord' and method 'onClick'");
    target.ivPlayRecord = finder.castView(view, R.id.iv_play_record, "field 'ivPlayRecord'");
    view.setOnClickListener(new RecordClickForwarderTwo(this, target));
    target.sbAudition = finder.castView(finder.findRequiredView(source, R.id.sb_audition, "field 'sbAudition'"), R.id.sb_audition, "field 'sbAudition'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClick'");
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'");
    view.setOnClickListener(new RecordClickForwarderThree(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.tv_title = null;
    target.llAuditionLyric = null;
    target.sllAudition = null;
    target.tvNow = null;
    target.tvAll = null;
    target.ivPlayRecord = null;
    target.sbAudition = null;
    target.ivStart = null;
  }
}
