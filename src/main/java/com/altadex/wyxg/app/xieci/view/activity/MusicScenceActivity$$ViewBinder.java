/*
 * Wires the music-scene activity's seven view fields to views found by id in its layout. Clicks on
 * the back icon and the post icon go to the activity's single onClick, which tells them apart by
 * view id. unbind clears the same seven fields.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class MusicScenceActivity$$ViewBinder<T extends MusicScenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // The debouncing listener ignores a tap that follows another too quickly, so a fast double tap
    // yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view = finder.findRequiredView(source, R.id.header_root, "field 'headerRoot'");
    target.headerRoot = finder.castView(view, R.id.header_root, "field 'headerRoot'");
    view = finder.findRequiredView(source, R.id.lv_music_scene, "field 'lvMusicScene'");
    target.lvMusicScene = finder.castView(view, R.id.lv_music_scene, "field 'lvMusicScene'");
    view = finder.findRequiredView(source, R.id.srf_music_scene, "field 'srfMusicScene'");
    target.srfMusicScene = finder.castView(view, R.id.srf_music_scene, "field 'srfMusicScene'");
    view = finder.findRequiredView(source, R.id.iv_music_scene_post, "field 'ivPost' and method 'onClick'");
    target.ivPost = finder.castView(view, R.id.iv_music_scene_post, "field 'ivPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind, the activity's view fields read as null, so the activity no longer holds these
   * views.
   */
  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.headerRoot = null;
    target.lvMusicScene = null;
    target.srfMusicScene = null;
    target.ivPost = null;
  }
}
