/*
 * Binds the seven views of a NewShareActivity layout to its fields and gives each one a click
 * listener built from this binder and the target. unbind nulls the same seven fields.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class NewShareActivity$$ViewBinder<T extends NewShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the description text if an id is missing, so the layout must
   * contain all seven ids. Each view is cast to its field's declared type before the listener is
   * attached to that same view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onClick'");
    target.tvPre = finder.castView(view, R.id.tv_pre, "field 'tvPre'");
    view.setOnClickListener(new ShareClickListener1(this,target));
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new ShareClickListener2(this,target));
    view = finder.findRequiredView(source, R.id.share_weixin, "field 'shareWeixin' and method 'onClick'");
    target.shareWeixin = finder.castView(view, R.id.share_weixin, "field 'shareWeixin'");
    view.setOnClickListener(new ShareClickListener3(this,target));
    view = finder.findRequiredView(source, R.id.share_pengyouquan, "field 'sharePengyouquan' and method 'onClick'");
    target.sharePengyouquan = finder.castView(view, R.id.share_pengyouquan, "field 'sharePengyouquan'");
    view.setOnClickListener(new ShareClickListener4(this,target));
    view = finder.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onClick'");
    target.shareQq = finder.castView(view, R.id.share_qq, "field 'shareQq'");
    view.setOnClickListener(new ShareClickListener5(this,target));
    view = finder.findRequiredView(source, R.id.share_qzone, "field 'shareQzone' and method 'onClick'");
    target.shareQzone = finder.castView(view, R.id.share_qzone, "field 'shareQzone'");
    view.setOnClickListener(new ShareClickListener6(this,target));
    view = finder.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onClick'");
    target.shareWeibo = finder.castView(view, R.id.share_weibo, "field 'shareWeibo'");
    view.setOnClickListener(new ShareClickListener7(this,target));
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvPre = null;
    target.tvNext = null;
    target.shareWeixin = null;
    target.sharePengyouquan = null;
    target.shareQq = null;
    target.shareQzone = null;
    target.shareWeibo = null;
  }
}
