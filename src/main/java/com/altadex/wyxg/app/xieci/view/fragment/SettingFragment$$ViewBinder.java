/*
 * ButterKnife view binder for SettingFragment. bind looks up each required view by ID in the
 * source, casts it to the field's type, stores it in the fragment's field, and attaches a click
 * listener to six of the views. unbind clears the same fields, so it pairs with bind once the
 * fragment's view is gone.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener applies to the view found
    // just above it.
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'title'");
    target.title = finder.castView(view, R.id.drawer_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // Six views get listeners here: the left menu, about, quit, invite, cache and modify rows.
    // These are the same six IDs listed in the fragment's @OnClick.
    view.setOnClickListener(new SettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view = finder.findRequiredView(source, R.id.rl_setting_about, "field 'rl_about' and method 'onClick'");
    target.rl_about = finder.castView(view, R.id.rl_setting_about, "field 'rl_about'");
    view.setOnClickListener(new SettingClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tv_setting_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_setting_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.btn_setting_quit, "field 'btn_quit' and method 'onClick'");
    target.btn_quit = finder.castView(view, R.id.btn_setting_quit, "field 'btn_quit'");
    view.setOnClickListener(new SettingClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.rl_setting_invite, "field 'rl_invite' and method 'onClick'");
    target.rl_invite = finder.castView(view, R.id.rl_setting_invite, "field 'rl_invite'");
    view.setOnClickListener(new SettingClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.tv_setting_cache, "field 'tv_cache'");
    target.tv_cache = finder.castView(view, R.id.tv_setting_cache, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.rl_setting_cache, "field 'rl_cache' and method 'onClick'");
    target.rl_cache = finder.castView(view, R.id.rl_setting_cache, "field 'rl_cache'");
    view.setOnClickListener(new SettingClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.frame_sheild, "field 'sheild'");
    // No cast is needed because the field is declared as a plain View.
    target.sheild = view;
    view = finder.findRequiredView(source, R.id.fl_setting, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl_setting, "field 'fl'");
    view = finder.findRequiredView(source, R.id.rl_setting_modify, "field 'rl_modify' and method 'onClick'");
    target.rl_modify = finder.castView(view, R.id.rl_setting_modify, "field 'rl_modify'");
    view.setOnClickListener(new SettingClickListener6(this, target));
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.rl_about = null;
    target.tv_version = null;
    target.btn_quit = null;
    target.rl_invite = null;
    target.tv_cache = null;
    target.rl_cache = null;
    target.sheild = null;
    target.fl = null;
    target.rl_modify = null;
  }
}
