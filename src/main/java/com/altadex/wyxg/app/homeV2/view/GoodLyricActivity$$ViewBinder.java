/*
 * Looks up four views in GoodLyricActivity's layout by id and casts them into the activity's
 * fields, then wires the back icon's click to the activity. ButterKnife.bind in onCreate runs
 * bind, and unbind sets the same four fields back to null.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class GoodLyricActivity$$ViewBinder<T extends GoodLyricActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
    target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
    // findRequiredView throws when the id is missing from the inflated layout, and names the field
    // in its message. The message also mentions onClick because this view gets a click listener as
    // well.
    view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
    target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
    // GoodLyricClickListener forwards the click to the activity's onClick, which switches on the
    // view id.
    view.setOnClickListener(new GoodLyricClickListener(this, target));
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.content_container, "field 'contentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.drawerTitle = null;
    target.drawerLeftMenu = null;
    target.root = null;
    target.contentContainer = null;
  }
}
