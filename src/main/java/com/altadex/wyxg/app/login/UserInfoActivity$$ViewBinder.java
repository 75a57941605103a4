/*
 * Connects each view of the user info layout to its matching field on a UserInfoActivity and
 * attaches click listeners, implementing ButterKnife's ViewBinder. bind runs once with a Finder
 * and the source to search. Each required view is looked up by id, cast to the field's type and
 * stored on the target. Thirteen of them also get a listener built from this binder and the
 * target. unbind later clears every field that bind set.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.ButterKnife;

import com.altadex.wyxg.R;

/**
 * T is bounded by UserInfoActivity so the binder can assign the activity's non-private view fields
 * directly, which works because both classes share a package.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. The description string passed to findRequiredView names the field
   * and method, and ButterKnife uses it in its error when the id is absent from source. A layout
   * missing any of these ids therefore fails during bind rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each element that needs both a field and a listener, because the listener
    // must go on the same found view that was cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.user_info_head_img, "field 'userInfoHeadImg' and method 'onClick'");
    target.userInfoHeadImg = finder.castView(view, R.id.user_info_head_img, "field 'userInfoHeadImg'");
    // Each clickable view gets its own listener object, and every one is constructed from this
    // binder and the target.
    view.setOnClickListener(new UserInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_info_set_name, "field 'userInfoSetName' and method 'onClick'");
    target.userInfoSetName = finder.castView(view, R.id.user_info_set_name, "field 'userInfoSetName'");
    view.setOnClickListener(new UserInfoClick4(this, target));
    view = finder.findRequiredView(source, R.id.user_info_set_gender, "field 'userInfoSetGender' and method 'onClick'");
    target.userInfoSetGender = finder.castView(view, R.id.user_info_set_gender, "field 'userInfoSetGender'");
    view.setOnClickListener(new UserInfoClick5(this, target));
    view = finder.findRequiredView(source, R.id.user_info_root, "field 'userInfoRoot' and method 'onClick'");
    target.userInfoRoot = finder.castView(view, R.id.user_info_root, "field 'userInfoRoot'");
    view.setOnClickListener(new UserInfoClick6(this, target));
    view = finder.findRequiredView(source, R.id.user_info_save, "field 'userInfoSave' and method 'onClick'");
    target.userInfoSave = finder.castView(view, R.id.user_info_save, "field 'userInfoSave'");
    view.setOnClickListener(new UserInfoClick7(this, target));
    // sheild is stored as a plain View, so it needs no cast, and it gets no listener.
    target.sheild = finder.findRequiredView(source, R.id.user_info_sheild, "field 'sheild'");
    view = finder.findRequiredView(source, R.id.user_info_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.user_info_back, "field 'back'");
    view.setOnClickListener(new UserInfoClick8(this, target));
    // The tv* text views are found and cast in a single expression and take no clicks; the
    // enclosing ll* rows carry the listeners instead.
    target.tvBirthUserinfo = finder.castView(finder.findRequiredView(source, R.id.tv_birth_userinfo, "field 'tvBirthUserinfo'"), R.id.tv_birth_userinfo, "field 'tvBirthUserinfo'");
    view = finder.findRequiredView(source, R.id.ll_birth_userinfo, "field 'llBirthUserinfo' and method 'onClick'");
    target.llBirthUserinfo = finder.castView(view, R.id.ll_birth_userinfo, "field 'llBirthUserinfo'");
    view.setOnClickListener(new UserInfoClick9(this, target));
    target.tvSignUserinfo = finder.castView(finder.findRequiredView(source, R.id.tv_sign_userinfo, "field 'tvSignUserinfo'"), R.id.tv_sign_userinfo, "field 'tvSignUserinfo'");
    view = finder.findRequiredView(source, R.id.ll_sign_userinfo, "field 'llSignUserinfo' and method 'onClick'");
    target.llSignUserinfo = finder.castView(view, R.id.ll_sign_userinfo, "field 'llSignUserinfo'");
    view.setOnClickListener(new UserInfoClick10(this, target));
    target.tvWeiboUserinfo = finder.castView(finder.findRequiredView(source, R.id.tv_weibo_userinfo, "field 'tvWeiboUserinfo'"), R.id.tv_weibo_userinfo, "field 'tvWeiboUserinfo'");
    view = finder.findRequiredView(source, R.id.ll_weibo_userinfo, "field 'llWeiboUserinfo' and method 'onClick'");
    target.llWeiboUserinfo = finder.castView(view, R.id.ll_weibo_userinfo, "field 'llWeiboUserinfo'");
    view.setOnClickListener(new UserInfoClick11(this, target));
    target.tvQqUserinfo = finder.castView(finder.findRequiredView(source, R.id.tv_qq_userinfo, "field 'tvQqUserinfo'"), R.id.tv_qq_userinfo, "field 'tvQqUserinfo'");
    view = finder.findRequiredView(source, R.id.ll_qq_userinfo, "field 'llQqUserinfo' and method 'onClick'");
    target.llQqUserinfo = finder.castView(view, R.id.ll_qq_userinfo, "field 'llQqUserinfo'");
    view.setOnClickListener(new UserInfoClickListener2(this, target));
    target.tvWeixiUserinfo = finder.castView(finder.findRequiredView(source, R.id.tv_weixi_userinfo, "field 'tvWeixiUserinfo'"), R.id.tv_weixi_userinfo, "field 'tvWeixiUserinfo'");
    view = finder.findRequiredView(source, R.id.ll_weixi_userinfo, "field 'llWeixiUserinfo' and method 'onClick'");
    target.llWeixiUserinfo = finder.castView(view, R.id.ll_weixi_userinfo, "field 'llWeixiUserinfo'");
    view.setOnClickListener(new UserInfoClick1(this, target));
    target.tvAddressUserinfo = finder.castView(finder.findRequiredView(source, R.id.tv_address_userinfo, "field 'tvAddressUserinfo'"), R.id.tv_address_userinfo, "field 'tvAddressUserinfo'");
    view = finder.findRequiredView(source, R.id.ll_address_userinfo, "field 'llAddressUserinfo' and method 'onClick'");
    target.llAddressUserinfo = finder.castView(view, R.id.ll_address_userinfo, "field 'llAddressUserinfo'");
    view.setOnClickListener(new UserInfoClick2(this, target));
    target.tvStateUserinfo = finder.castView(finder.findRequiredView(source, R.id.tv_state_userinfo, "field 'tvStateUserinfo'"), R.id.tv_state_userinfo, "field 'tvStateUserinfo'");
    view = finder.findRequiredView(source, R.id.ll_state_userinfo, "field 'llStateUserinfo' and method 'onClick'");
    target.llStateUserinfo = finder.castView(view, R.id.ll_state_userinfo, "field 'llStateUserinfo'");
    view.setOnClickListener(new UserInfoClick3(this, target));
  }

  /**
   * Nulls all 21 fields written by bind so the target stops holding views. The click listeners
   * already set on those views are not removed here.
   */
  @Override public void unbind(T target) {
    target.userInfoHeadImg = null;
    target.userInfoSetName = null;
    target.userInfoSetGender = null;
    target.userInfoRoot = null;
    target.userInfoSave = null;
    target.sheild = null;
    target.back = null;
    target.tvBirthUserinfo = null;
    target.llBirthUserinfo = null;
    target.tvSignUserinfo = null;
    target.llSignUserinfo = null;
    target.tvWeiboUserinfo = null;
    target.llWeiboUserinfo = null;
    target.tvQqUserinfo = null;
    target.llQqUserinfo = null;
    target.tvWeixiUserinfo = null;
    target.llWeixiUserinfo = null;
    target.tvAddressUserinfo = null;
    target.llAddressUserinfo = null;
    target.tvStateUserinfo = null;
    target.llStateUserinfo = null;
  }
}
