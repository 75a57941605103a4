/*
 * ButterKnife binder for RegisterActivity. bind looks up each required view in the source and
 * casts it into the matching target field. On the five clickable views it installs a debounced
 * listener that routes back to target.onClick. unbind nulls every field again. Ids and field names
 * must stay in step with RegisterActivity's @Bind fields and its layout, because findRequiredView
 * fails when a view is absent.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view; its listener is set before the next lookup replaces it.
    View view;
    // The description string appears only in ButterKnife's error when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClick'");
    target.loginBack = finder.castView(view, R.id.login_back, "field 'loginBack'");
    view.setOnClickListener(
      new BackClickListener(this, target));
    // The three input fields are only cast and stored; they get no listener.
    target.loginRegisterPhoneNo = finder.castView(finder.findRequiredView(source, R.id.login_register_phone_no, "field 'loginRegisterPhoneNo'"), R.id.login_register_phone_no, "field 'loginRegisterPhoneNo'");
    target.loginRegisterPassword = finder.castView(finder.findRequiredView(source, R.id.login_register_password, "field 'loginRegisterPassword'"), R.id.login_register_password, "field 'loginRegisterPassword'");
    target.loginRegisterInputCheckNo = finder.castView(finder.findRequiredView(source, R.id.login_register_input_check_no, "field 'loginRegisterInputCheckNo'"), R.id.login_register_input_check_no, "field 'loginRegisterInputCheckNo'");
    view = finder.findRequiredView(source, R.id.login_register_get_check_no, "field 'loginRegisterGetCheckNo' and method 'onClick'");
    target.loginRegisterGetCheckNo = finder.castView(view, R.id.login_register_get_check_no, "field 'loginRegisterGetCheckNo'");
    view.setOnClickListener(
      new GetCheckNoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.agree_tips, "field 'agreeTips' and method 'onClick'");
    target.agreeTips = finder.castView(view, R.id.agree_tips, "field 'agreeTips'");
    view.setOnClickListener(
      new AgreeTipsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_register_agree, "field 'loginRegisterAgree' and method 'onClick'");
    target.loginRegisterAgree = finder.castView(view, R.id.login_register_agree, "field 'loginRegisterAgree'");
    view.setOnClickListener(
      new RegisterAgreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_register_register, "field 'loginRegisterRegister' and method 'onClick'");
    target.loginRegisterRegister = finder.castView(view, R.id.login_register_register, "field 'loginRegisterRegister'");
    view.setOnClickListener(
      new RegisterClickListener(this, target));
  }

  /**
   * Clears the same eight fields that bind set; listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.loginBack = null;
    target.loginRegisterPhoneNo = null;
    target.loginRegisterPassword = null;
    target.loginRegisterInputCheckNo = null;
    target.loginRegisterGetCheckNo = null;
    target.agreeTips = null;
    target.loginRegisterAgree = null;
    target.loginRegisterRegister = null;
  }
}
