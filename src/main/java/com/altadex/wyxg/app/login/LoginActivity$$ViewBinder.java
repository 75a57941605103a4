/*
 * Connects LoginActivity's layout to its eleven annotated fields. bind resolves each id against
 * source, casts it to the declared field type and stores it. The seven clickable views (agreement
 * text, login button, back, get-code, Weibo, QQ and WeChat) also get a debouncing listener that
 * passes the clicked view to target.onClick, where the activity switches on the id. unbind nulls
 * the same set of fields. If a required view is missing, binding stops at that point with an
 * exception and the later fields stay unset.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altadex.wyxg.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each clickable entry so that one lookup can be cast into the field and
    // then given its listener.
    View view;
    target.loginEditUserPhoneNo = finder.castView(finder.findRequiredView(source, R.id.login_edit_user_phone_no, "field 'loginEditUserPhoneNo'"), R.id.login_edit_user_phone_no, "field 'loginEditUserPhoneNo'");
    target.loginEditUserPassword = finder.castView(finder.findRequiredView(source, R.id.login_edit_user_password, "field 'loginEditUserPassword'"), R.id.login_edit_user_password, "field 'loginEditUserPassword'");
    // The field named loginUserForgetPassword is bound to the login_user_agree id. In the
    // activity, that id opens the agreement web page.
    view = finder.findRequiredView(source, R.id.login_user_agree, "field 'loginUserForgetPassword' and method 'onClick'");
    target.loginUserForgetPassword = finder.castView(view, R.id.login_user_agree, "field 'loginUserForgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_user_text_login, "field 'loginUserTextLogin' and method 'onClick'");
    target.loginUserTextLogin = finder.castView(view, R.id.login_user_text_login, "field 'loginUserTextLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.get_sms_check, "field 'getSms' and method 'onClick'");
    target.getSms = finder.castView(view, R.id.get_sms_check, "field 'getSms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The phone and code icons are plain image fields with no click listener; the activity's focus
    // listener swaps their drawables.
    target.passwordImg = finder.castView(finder.findRequiredView(source, R.id.login_password_img, "field 'passwordImg'"), R.id.login_password_img, "field 'passwordImg'");
    target.phoneImg = finder.castView(finder.findRequiredView(source, R.id.login_phone_img, "field 'phoneImg'"), R.id.login_phone_img, "field 'phoneImg'");
    view = finder.findRequiredView(source, R.id.login_weibo, "field 'weibo' and method 'onClick'");
    target.weibo = finder.castView(view, R.id.login_weibo, "field 'weibo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.login_qq, "field 'qq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The login_weixin id fills the wechat field. The activity's onClick switches on the id, not
    // on the field name.
    view = finder.findRequiredView(source, R.id.login_weixin, "field 'wechat' and method 'onClick'");
    target.wechat = finder.castView(view, R.id.login_weixin, "field 'wechat'");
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
    // Each field nulled here matches one assignment in bind, so a new annotated field needs an
    // entry in both places.
    target.loginEditUserPhoneNo = null;
    target.loginEditUserPassword = null;
    target.loginUserForgetPassword = null;
    target.loginUserTextLogin = null;
    target.loginBack = null;
    target.getSms = null;
    target.passwordImg = null;
    target.phoneImg = null;
    target.weibo = null;
    target.qq = null;
    target.wechat = null;
  }
}
