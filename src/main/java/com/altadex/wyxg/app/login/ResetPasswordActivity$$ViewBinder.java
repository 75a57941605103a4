/*
 * ButterKnife binder for ResetPasswordActivity. It finds the back button, the two password fields
 * and the next button, and casts each into the target's field. Back and next get debounced
 * listeners that call target.onClick, and unbind clears the four fields.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClick'");
    target.loginBack = finder.castView(view, R.id.login_back, "field 'loginBack'");
    view.setOnClickListener(
      new ResetBackClickListener(this, target));
    // The password fields are only stored, with no listener; a missing id makes findRequiredView
    // fail, naming the field in its message.
    target.loginResetPasswordPassword = finder.castView(finder.findRequiredView(source, R.id.login_reset_password_password, "field 'loginResetPasswordPassword'"), R.id.login_reset_password_password, "field 'loginResetPasswordPassword'");
    target.loginResetPasswordAgain = finder.castView(finder.findRequiredView(source, R.id.login_reset_password_again, "field 'loginResetPasswordAgain'"), R.id.login_reset_password_again, "field 'loginResetPasswordAgain'");
    view = finder.findRequiredView(source, R.id.login_reset_password_next, "field 'loginResetPasswordNext' and method 'onClick'");
    target.loginResetPasswordNext = finder.castView(view, R.id.login_reset_password_next, "field 'loginResetPasswordNext'");
    view.setOnClickListener(
      new ResetNextClickListener(this, target));
  }

  /**
   * Nulls exactly the fields bind assigned, so the two methods must change together when views are
   * added.
   */
  @Override public void unbind(T target) {
    target.loginBack = null;
    target.loginResetPasswordPassword = null;
    target.loginResetPasswordAgain = null;
    target.loginResetPasswordNext = null;
  }
}
