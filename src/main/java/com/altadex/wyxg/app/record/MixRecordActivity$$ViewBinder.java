/*
 * Binds MixRecordActivity's view fields for ButterKnife.bind. bind finds each required view by id
 * in source, casts it to the field's type and stores it on the target; the drawer left menu, the
 * publish button and the play button also get click listeners built from this binder and the
 * target. unbind clears the same eleven fields, so after it the activity's view references are
 * null.
 */
package com.altadex.wyxg.app.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ui.LyricScrollView;
import com.altadex.wyxg.utils.ui.XGSeekBar;

public class MixRecordActivity$$ViewBinder<T extends MixRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted description when an id is absent, and
   * castView fails when the view is not of the field's type, so a layout mismatch surfaces at bind
   * time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; only the listener steps read it after the cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = (TextView) finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = (View) finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = (ImageView) finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // Its description pairs this view with method 'onClick', the activity handler that maps this
    // id to onBackPressed.
    view.setOnClickListener(new DrawerLeftClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    target.drawerRightMenu = (TextView) finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view = (View) finder.findRequiredView(source, R.id.lyrics_scrollview, "field 'lyricScrollView'");
    target.lyricScrollView = (LyricScrollView) finder.castView(view, R.id.lyrics_scrollview, "field 'lyricScrollView'");
    view = (View) finder.findRequiredView(source, R.id.record_seekbar, "field 'recordSeekBar'");
    target.recordSeekBar = (XGSeekBar) finder.castView(view, R.id.record_seekbar, "field 'recordSeekBar'");
    view = (View) finder.findRequiredView(source, R.id.acc_seekbar, "field 'accSeekBar'");
    target.accSeekBar = (XGSeekBar) finder.castView(view, R.id.acc_seekbar, "field 'accSeekBar'");
    view = (View) finder.findRequiredView(source, R.id.mix_player_publish, "field 'publish' and method 'onClick'");
    target.publish = (Button) finder.castView(view, R.id.mix_player_publish, "field 'publish'");
    view.setOnClickListener(new PublishClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_play_current_time, "field 'tvNow'");
    target.tvNow = (TextView) finder.castView(view, R.id.tv_play_current_time, "field 'tvNow'");
    view = (View) finder.findRequiredView(source, R.id.tv_play_total_time, "field 'tvAll'");
    target.tvAll = (TextView) finder.castView(view, R.id.tv_play_total_time, "field 'tvAll'");
    view = (View) finder.findRequiredView(source, R.id.mix_player_play, "field 'ivPlayRecord' and method 'onClick'");
    target.ivPlayRecord = (ImageView) finder.castView(view, R.id.mix_player_play, "field 'ivPlayRecord'");
    view.setOnClickListener(new PlayClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.sb_audition, "field 'sbAudition'");
    target.sbAudition = (XGSeekBar) finder.castView(view, R.id.sb_audition, "field 'sbAudition'");
  }

  /**
   * Only clears the field references; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.lyricScrollView = null;
    target.recordSeekBar = null;
    target.accSeekBar = null;
    target.publish = null;
    target.tvNow = null;
    target.tvAll = null;
    target.ivPlayRecord = null;
    target.sbAudition = null;
  }
}
