/*
 * Wires ClassicActivity's title view and back icon once ButterKnife.bind picks this binder for the
 * activity. Each view is looked up by id and cast into its field, and the icon gets a
 * ClassicClickListener that routes clicks to the activity's onClick.
 */
package com.altadex.wyxg.app.latest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class ClassicActivity$$ViewBinder<T extends ClassicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.drawer_title, "field 'drawerTitle'");
        target.drawerTitle = finder.castView(view, R.id.drawer_title, "field 'drawerTitle'");
        // The description string only labels lookup errors.
        view = finder.findRequiredView(source, R.id.drawer_left_menu, "field 'drawerLeftMenu' and method 'onClick'");
        target.drawerLeftMenu = finder.castView(view, R.id.drawer_left_menu, "field 'drawerLeftMenu'");
        view.setOnClickListener(new ClassicClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.drawerTitle = null;
        target.drawerLeftMenu = null;
    }
}
