/*
 * Connects the unlock dialog's layout to its fields. bind finds each required view by id, casts it
 * into the matching field, and gives the close and check views click listeners that forward to the
 * dialog's onClick. unbind clears the same three fields. DebouncingOnClickListener ignores a click
 * that follows the previous one too quickly.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class C360UnlockDialog$$ViewBinder<T extends C360UnlockDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.unlock_close, "field 'unlockClose' and method 'onClick'");
    target.unlockClose = finder.castView(view, R.id.unlock_close, "field 'unlockClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.unlockEdit = finder.castView(finder.findRequiredView(source, R.id.unlock_edit, "field 'unlockEdit'"), R.id.unlock_edit, "field 'unlockEdit'");
    view = finder.findRequiredView(source, R.id.unlock_check, "field 'unlockCheck' and method 'onClick'");
    target.unlockCheck = finder.castView(view, R.id.unlock_check, "field 'unlockCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.unlockClose = null;
    target.unlockEdit = null;
    target.unlockCheck = null;
  }
}
