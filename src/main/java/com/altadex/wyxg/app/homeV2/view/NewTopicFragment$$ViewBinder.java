/*
 * Binds the fragment's lvTopic ListView from its inflated view and throws if the lv_topic id is
 * absent. unbind nulls the field, so SetTopicAdapterTask's null check skips a torn-down list.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class NewTopicFragment$$ViewBinder<T extends NewTopicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_topic, "field 'lvTopic'");
    target.lvTopic = finder.castView(view, R.id.lv_topic, "field 'lvTopic'");
  }

  @Override
  public void unbind(T target) {
    target.lvTopic = null;
  }
}
