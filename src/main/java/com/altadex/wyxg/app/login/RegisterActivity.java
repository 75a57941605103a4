/*
 * Drives a phone-number sign-up screen. It binds views with ButterKnife, requests an SMS
 * verification code through SMSSDK and, once phone, password and code are all filled in, asks the
 * server whether the phone already has an account. The response to that lookup goes to
 * CheckPhoneCallback, which is given this activity, the phone and the password. registerUser posts
 * a new account and hands its response to AddUserCallback. The SMS event handler registered in
 * onCreate is removed in onDestroy.
 */
package com.altadex.wyxg.app.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.AppInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.login_back)
    ImageView loginBack;
    @Bind(R.id.login_register_phone_no)
    EditText loginRegisterPhoneNo;
    @Bind(R.id.login_register_password)
    EditText loginRegisterPassword;
    @Bind(R.id.login_register_input_check_no)
    EditText loginRegisterInputCheckNo;
    @Bind(R.id.login_register_get_check_no)
    TextView loginRegisterGetCheckNo;
    @Bind(R.id.agree_tips)
    TextView agreeTips;
    @Bind(R.id.login_register_agree)
    LinearLayout loginRegisterAgree;
    @Bind(R.id.login_register_register)
    TextView loginRegisterRegister;

    /**
     * Created in onCreate with a reference to this activity and registered with SMSSDK, so results
     * of the code request arrive there asynchronously rather than in onClick.
     */
    EventHandler smsEventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Underlines the agreement text. setFlags replaces every paint flag, including
        // anti-aliasing, which is why the next line turns anti-aliasing back on.
        agreeTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreeTips.getPaint().setAntiAlias(true);
        smsEventHandler = new SmsEventHandler(this);
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @OnClick({R.id.login_back, R.id.login_register_register, R.id.agree_tips, R.id.login_register_agree,
            R.id.login_register_get_check_no})
    public void onClick(View view) {
        String phone, password;
        // Dispatches on the clicked view's id across the bound clickable views.
        switch (view.getId()) {
            case R.id.login_back:
                onBackPressed();
                break;
            case R.id.login_register_get_check_no:
                phone = loginRegisterPhoneNo.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "手机号码为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The phone is only checked for being non-empty before this call, and "86" is
                    // passed as SMSSDK's country argument.
                    SMSSDK.getVerificationCode("86", phone);
                }
                break;
            case R.id.login_register_register:
                String code = loginRegisterInputCheckNo.getText().toString();
                phone = loginRegisterPhoneNo.getText().toString();
                password = loginRegisterPassword.getText().toString();
                // The fields are checked in the order phone, password, code, and only the first
                // empty one is reported. For example, if phone and code are both empty, only the
                // phone toast appears.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "手机号码为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
                } else {
                    checkPhoneExists(phone, password);
                }
                break;
            case R.id.agree_tips:
                Intent webIntent = new Intent(activity, WebActivity.class);
                webIntent.putExtra("url", "http://www.songwriter.example/home/index/UserAgreement");
                startActivity(webIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterAllEventHandler drops every handler registered with SMSSDK, not only
        // smsEventHandler.
        SMSSDK.unregisterAllEventHandler();
    }

    private void checkPhoneExists(String phone, String password) {
        if (!AppInfoUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.no_network_tips), Toast.LENGTH_SHORT).show();
        }
        String url = "https://service.songwriter.example/core/home/data/getUser";
        // Sends the phone as a GET query parameter. The password goes only to the callback, so it
        // is available when the response arrives.
        OkHttpUtils.get()
                .url(url)
                .addParams("phone", phone)
                .build().execute(new CheckPhoneCallback(this, phone, password));
    }

    /**
     * Sends phone and password as POST form parameters. AddUserCallback is given the activity and
     * phone, but not the password.
     */
    final void registerUser(String phone, String password) {
        String url = "https://service.songwriter.example/core/home/data/addUser";
        OkHttpUtils.post()
                .url(url)
                .addParams("phone", phone)
                .addParams("password", password)
                .build().execute(new AddUserCallback(this, phone));
    }
}
