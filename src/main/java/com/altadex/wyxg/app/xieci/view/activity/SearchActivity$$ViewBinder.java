/*
 * Binds SearchActivity's six view fields. bind finds each view by id in source, casts it to the
 * field's type and assigns it; unbind sets the same fields back to null. findRequiredView and
 * castView use the description string to report an absent view or a wrong type.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivSearchSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search_search, "field 'ivSearchSearch'"), R.id.iv_search_search, "field 'ivSearchSearch'");
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        // The cancel view is fetched once and used both for the field and for the click listener,
        // so the listener and the field refer to the same view.
        View view = (View) finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onClick'");
        target.tvSearchCancel = (TextView) finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
        view.setOnClickListener(new SearchViewClickListener(this, target));
        target.lvSearchUser = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_search_user, "field 'lvSearchUser'"), R.id.lv_search_user, "field 'lvSearchUser'");
        target.ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'll'"), R.id.ll_search, "field 'll'");
        target.tvNodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_nodata, "field 'tvNodata'"), R.id.tv_search_nodata, "field 'tvNodata'");
    }

    /**
     * After this the activity's view fields are null, so code that touches them must not run until
     * bind is called again.
     */
    @Override
    public void unbind(T target) {
        target.ivSearchSearch = null;
        target.etSearch = null;
        target.tvSearchCancel = null;
        target.lvSearchUser = null;
        target.ll = null;
        target.tvNodata = null;
    }
}
