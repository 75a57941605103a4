/*
 * Password reset screen: it inflates its layout, lets ButterKnife fill the four view fields, and
 * routes back and next clicks to onClick.
 */
package com.altadex.wyxg.app.login;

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

public class ResetPasswordActivity extends BaseActivity {

    @Bind(R.id.login_back)
    ImageView loginBack;
    @Bind(R.id.login_reset_password_password)
    EditText loginResetPasswordPassword;
    @Bind(R.id.login_reset_password_again)
    EditText loginResetPasswordAgain;
    @Bind(R.id.login_reset_password_next)
    TextView loginResetPasswordNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_back, R.id.login_reset_password_next})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the back id calls onBackPressed.
        switch (view.getId()) {
            case R.id.login_back:
                onBackPressed();
                break;
        }
    }
}
