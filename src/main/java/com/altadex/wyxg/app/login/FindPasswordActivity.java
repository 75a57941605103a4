/*
 * Screen for the password-recovery step. onCreate loads the layout and binds the annotated views.
 * One click handler serves several views by switching on the view id: back goes to onBackPressed,
 * and next starts ResetPasswordActivity.
 */
package com.altadex.wyxg.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseActivity;

public class FindPasswordActivity extends BaseActivity {
    @Bind(R.id.login_back)
    ImageView loginBack;
    @Bind(R.id.login_find_password_phone_no)
    EditText loginFindPasswordPhoneNo;
    @Bind(R.id.login_password_input_check_no)
    EditText loginPasswordInputCheckNo;
    @Bind(R.id.login_password_get_check_no)
    TextView loginPasswordGetCheckNo;
    @Bind(R.id.login_find_password_next)
    TextView loginFindPasswordNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // bind must follow setContentView, because it looks the ids up in the view tree that was
        // just inflated.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.login_back, R.id.login_find_password_next, R.id.login_password_get_check_no})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.login_back:
                onBackPressed();
                break;
            case R.id.login_find_password_next:
                activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
                break;
        }
    }
}
