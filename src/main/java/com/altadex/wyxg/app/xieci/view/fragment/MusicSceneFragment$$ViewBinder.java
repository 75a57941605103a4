/*
 * Connects a MusicSceneFragment to the views in its layout. bind looks up each required view by
 * resource id in the source, casts it into the matching fragment field, and gives the left menu
 * icon and the post button a click listener that forwards to the fragment's onClick. unbind clears
 * the same seven fields so the fragment stops holding the views, which means bind has to run
 * before any of those fields are read.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class MusicSceneFragment$$ViewBinder<T extends MusicSceneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source, and the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the views
    // themselves.
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.headerRoot = null;
    target.lvMusicScene = null;
    target.srfMusicScene = null;
    target.ivPost = null;
  }
}
