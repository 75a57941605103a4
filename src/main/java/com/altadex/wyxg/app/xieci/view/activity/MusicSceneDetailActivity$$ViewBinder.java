/*
 * Binds the detail screen's seven view fields by id. Clicks on the back icon, the comment input
 * and the send button go to the activity's onClick, which chooses the action by view id. unbind
 * clears all seven fields.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class MusicSceneDetailActivity$$ViewBinder<T extends MusicSceneDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the quoted field, so the
    // detail layout must contain every one of these views.
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    target.drawerRightMenu = finder.castView(view, R.id.drawer_right_menu, "field 'drawerRightMenu'");
    view = finder.findRequiredView(source, R.id.rlv_music_scene_detail, "field 'rlvMSDetail'");
    target.rlvMSDetail = finder.castView(view, R.id.rlv_music_scene_detail, "field 'rlvMSDetail'");
    view = finder.findRequiredView(source, R.id.play_comment_content, "field 'etComment' and method 'onClick'");
    target.etComment = finder.castView(view, R.id.play_comment_content, "field 'etComment'");
    // The comment input also gets a click listener, so a tap on it reaches onClick along with the
    // two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_send_comment, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.play_send_comment, "field 'btnSend'");
    // Debouncing collapses a rapid double tap on send into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_send_com gets no listener. The activity uses it only as the source of the window token
    // when it hides the keyboard.
    view = finder.findRequiredView(source, R.id.ll_send_comment, "field 'll_send_com'");
    target.ll_send_com = finder.castView(view, R.id.ll_send_comment, "field 'll_send_com'");
  }

  @Override public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.drawerRightMenu = null;
    target.rlvMSDetail = null;
    target.etComment = null;
    target.btnSend = null;
    target.ll_send_com = null;
  }
}
