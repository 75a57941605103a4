/*
 * Connects GiftActivity's header, flower image and pay button fields to the layout by id, casting
 * each to its declared type. The back icon and the pay button both get a debounced listener that
 * passes the clicked view to target.onClick(View), where the view id picks the action. unbind
 * nulls every bound field.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class GiftActivity$$ViewBinder<T extends GiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
    view = finder.findRequiredView(source, R.id.demo_play_title, "field 'demoPlayTitle'");
    target.demoPlayTitle = finder.castView(view, R.id.demo_play_title, "field 'demoPlayTitle'");
    view = finder.findRequiredView(source, R.id.demo_play_back, "field 'demoPlayBack' and method 'onClick'");
    target.demoPlayBack = finder.castView(view, R.id.demo_play_back, "field 'demoPlayBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.play_demo_header, "field 'playDemoHeader'");
    target.playDemoHeader = finder.castView(view, R.id.play_demo_header, "field 'playDemoHeader'");
    view = finder.findRequiredView(source, R.id.iv_flower, "field 'ivFlower'");
    target.ivFlower = finder.castView(view, R.id.iv_flower, "field 'ivFlower'");
    // Because both listeners share onClick(View), a new clickable id needs a listener here and a
    // matching case in the target's switch.
    view = finder.findRequiredView(source, R.id.btn_gift_pay, "field 'btnGiftPay' and method 'onClick'");
    target.btnGiftPay = finder.castView(view, R.id.btn_gift_pay, "field 'btnGiftPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind only drops the target's references; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.headerBg = null;
    target.demoPlayTitle = null;
    target.demoPlayBack = null;
    target.playDemoHeader = null;
    target.ivFlower = null;
    target.btnGiftPay = null;
  }
}
