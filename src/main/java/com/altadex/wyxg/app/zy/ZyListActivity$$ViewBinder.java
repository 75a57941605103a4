/*
 * ButterKnife view binder for ZyListActivity. bind finds the four annotated views in source by id,
 * casts them into the activity's fields and routes left-menu clicks through ZyListClickListener.
 * unbind clears those fields.
 */
package com.altadex.wyxg.app.zy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class ZyListActivity$$ViewBinder<T extends ZyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.drawerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'"),R.id.drawer_title, "field 'drawerTitle'");
        // findRequiredView throws, naming the field, when the id is absent; castView throws when
        // the view has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
        target.drawerLeftMenu = (ImageView) finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
        // This listener connects the left menu view to the activity's @OnClick onClick method.
        view.setOnClickListener(new ZyListClickListener(this, target));
        target.drawerRightMenu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.drawer_right_menu, "field 'drawerRightMenu'"),R.id.drawer_right_menu, "field 'drawerRightMenu'");
        target.zyList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.zy_list, "field 'zyList'"),R.id.zy_list, "field 'zyList'");
    }

    /**
     * Only the field references are dropped; the click listener stays set on the left menu view.
     */
    @Override public void unbind(T target) {
        target.drawerTitle = null;
        target.drawerLeftMenu = null;
        target.drawerRightMenu = null;
        target.zyList = null;
    }
}
