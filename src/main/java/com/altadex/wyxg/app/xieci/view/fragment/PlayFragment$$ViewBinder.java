/*
 * Connects each widget that PlayFragment needs to a view in the inflated layout, found by id, and
 * puts click listeners on the ones it taps on. bind looks up every required view through the
 * finder, casts it to the field's type and stores it on the target. For each clickable view, it
 * also attaches a listener object built from this binder and the target. unbind clears the same
 * fields so the fragment stops holding views once they are gone.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

/**
 * Generic over the fragment type, so a subclass of PlayFragment can be bound by this same binder.
 */
public class PlayFragment$$ViewBinder<T extends PlayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws when the id is absent, and each cast throws when the view has
   * another type. The description strings exist only to name the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A clickable view is looked up once into view. That same reference is then cast for the field
    // and given its listener, so both act on one widget.
    view = finder.findRequiredView(source, R.id.btn_back_to_xieci, "field 'btnBackToXieci' and method 'onClick'");
    target.btnBackToXieci = finder.<ImageView>castView(view, R.id.btn_back_to_xieci, "field 'btnBackToXieci'");
    view.setOnClickListener(new PlayFirstClickListener(this,target));
    // Views with no click handler are found and cast in a single expression, so nothing is kept in
    // view.
    target.tvTitle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.song_name, "field 'tvTitle'"), R.id.song_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.play_root_view, "field 'rootView' and method 'onClick'");
    target.rootView = finder.<RelativeLayout>castView(view, R.id.play_root_view, "field 'rootView'");
    view.setOnClickListener(new PlayThirdClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_music_play, "field 'btnMusicPlay' and method 'onClick'");
    target.btnMusicPlay = finder.<ImageView>castView(view, R.id.btn_music_play, "field 'btnMusicPlay'");
    view.setOnClickListener(new PlayFourthClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_music_share, "field 'btnMusicShare' and method 'onClick'");
    target.btnMusicShare = finder.<ImageView>castView(view, R.id.btn_music_share, "field 'btnMusicShare'");
    view.setOnClickListener(new PlayFifthClickListener(this,target));
    target.shareShield = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.share_shield, "field 'shareShield'"), R.id.share_shield, "field 'shareShield'");
    target.currentTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.play_bar_current_time, "field 'currentTime'"), R.id.play_bar_current_time, "field 'currentTime'");
    target.totalTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.play_bar_total_time, "field 'totalTime'"), R.id.play_bar_total_time, "field 'totalTime'");
    view = finder.findRequiredView(source, R.id.btn_config_music, "field 'btnConfigMusic' and method 'onClick'");
    target.btnConfigMusic = finder.<ImageView>castView(view, R.id.btn_config_music, "field 'btnConfigMusic'");
    view.setOnClickListener(new PlaySixthClickListener(this,target));
    target.lyricContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.show_lyrics_container, "field 'lyricContainer'"), R.id.show_lyrics_container, "field 'lyricContainer'");
    target.seekBar = finder.<SeekBar>castView(finder.<View>findRequiredView(source, R.id.play_seek_bar, "field 'seekBar'"), R.id.play_seek_bar, "field 'seekBar'");
    target.playScrollView = finder.<ScrollView>castView(finder.<View>findRequiredView(source, R.id.play_scrollview, "field 'playScrollView'"), R.id.play_scrollview, "field 'playScrollView'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips' and method 'onClick'");
    target.tips = finder.<RelativeLayout>castView(view, R.id.tips, "field 'tips'");
    view.setOnClickListener(new PlaySeventhClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_config_music, "field 'tvConfigMusic' and method 'onClick'");
    // The field is declared as a plain View, so no cast is needed.
    target.tvConfigMusic = view;
    view.setOnClickListener(new PlayEighthClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_config_pitch, "field 'tvConfigPitch' and method 'onClick'");
    target.tvConfigPitch = view;
    view.setOnClickListener(new PlayNinthClickListener(this,target));
    view = finder.findRequiredView(source, R.id.play_controll, "field 'playControll' and method 'onClick'");
    target.playControll = view;
    view.setOnClickListener(new PlayTenthClickListener(this,target));
    // This id has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_config_pitch, "method 'onClick'");
    view.setOnClickListener(new PlaySecondClickListener(this,target));
  }

  /**
   * Nulls the sixteen fields set in bind. The click listeners stay attached to their views; only
   * the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.btnBackToXieci = null;
    target.tvTitle = null;
    target.rootView = null;
    target.btnMusicPlay = null;
    target.btnMusicShare = null;
    target.shareShield = null;
    target.currentTime = null;
    target.totalTime = null;
    target.btnConfigMusic = null;
    target.lyricContainer = null;
    target.seekBar = null;
    target.playScrollView = null;
    target.tips = null;
    target.tvConfigMusic = null;
    target.tvConfigPitch = null;
    target.playControll = null;
  }
}
