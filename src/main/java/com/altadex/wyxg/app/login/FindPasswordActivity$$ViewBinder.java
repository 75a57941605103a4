/*
 * Wires FindPasswordActivity's layout views into its fields and its click handling. bind looks up
 * each id in source and casts it to the field's type. The back, get-code and next views also get a
 * ButterKnife debouncing listener that forwards the clicked view to target.onClick. unbind clears
 * the five fields so the activity no longer refers to the views; the listeners already set on the
 * views stay in place.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description names
    // the field and method. A layout that lacks any of these views therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClick'");
    target.loginBack = finder.castView(view, R.id.login_back, "field 'loginBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two text inputs only get cast and stored; no listener is attached to them.
    target.loginFindPasswordPhoneNo = finder.castView(finder.findRequiredView(source, R.id.login_find_password_phone_no, "field 'loginFindPasswordPhoneNo'"), R.id.login_find_password_phone_no, "field 'loginFindPasswordPhoneNo'");
    target.loginPasswordInputCheckNo = finder.castView(finder.findRequiredView(source, R.id.login_password_input_check_no, "field 'loginPasswordInputCheckNo'"), R.id.login_password_input_check_no, "field 'loginPasswordInputCheckNo'");
    view = finder.findRequiredView(source, R.id.login_password_get_check_no, "field 'loginPasswordGetCheckNo' and method 'onClick'");
    target.loginPasswordGetCheckNo = finder.castView(view, R.id.login_password_get_check_no, "field 'loginPasswordGetCheckNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_find_password_next, "field 'loginFindPasswordNext' and method 'onClick'");
    target.loginFindPasswordNext = finder.castView(view, R.id.login_find_password_next, "field 'loginFindPasswordNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.loginBack = null;
    target.loginFindPasswordPhoneNo = null;
    target.loginPasswordInputCheckNo = null;
    target.loginPasswordGetCheckNo = null;
    target.loginFindPasswordNext = null;
  }
}
