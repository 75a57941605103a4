/*
 * Login screen with two routes: a phone number plus SMS verification code through SMSSDK, or
 * third-party sign-in through WeChat, QQ or Weibo. Button taps in onClick start each flow. Results
 * come back asynchronously, through the registered SMS handler, the SDK listener methods this
 * class implements, or onActivityResult, which forwards results to the Tencent and Weibo handlers.
 * Third-party flows then request the provider's user profile and hand it to helper callbacks that
 * receive this activity. The SMS button's 60-second countdown lives in countdown, countdownHandler
 * and countdownRunnable: startCountdown starts it and resetCountdown stops and restores it.
 */
package com.altadex.wyxg.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.hyphenate.chat.EMClient;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.web.WebActivity;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.AppInfoUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.altadex.wyxg.utils.share.ShareManager;
import com.altadex.wyxg.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener, WeiboAuthListener, IUiListener, WXEntryActivity.WxAuthCallback {
    @Bind(R.id.login_edit_user_phone_no)
    EditText loginEditUserPhoneNo;
    @Bind(R.id.login_edit_user_password)
    EditText loginEditUserPassword;
    @Bind(R.id.login_user_agree)
    TextView loginUserForgetPassword;
    @Bind(R.id.login_user_text_login)
    Button loginUserTextLogin;

    @Bind(R.id.login_back)
    ImageView loginBack;

    @Bind(R.id.get_sms_check)
    TextView getSms;

    @Bind(R.id.login_password_img)
    ImageView passwordImg;

    @Bind(R.id.login_phone_img)
    ImageView phoneImg;

    @Bind(R.id.login_qq)
    ImageView qq;
    @Bind(R.id.login_weixin)
    ImageView wechat;
    @Bind(R.id.login_weibo)
    ImageView weibo;

    /**
     * Set to the UserSession singleton in onCreate.
     */
    CancelCallback cancelCallback;
    /**
     * Time from SystemClock.elapsedRealtime() of the last accepted SMS tap; starting at 0 lets the
     * first tap through.
     */
    private long lastSmsClickTime = 0;

    EventHandler smsHandler;

    private Handler mainHandler;

    // 用于时间倒数
    int countdown;
    /**
     * Both are created in onCreate. startCountdown posts the runnable at once, and resetCountdown
     * removes any pending post.
     */
    Handler countdownHandler;
    Runnable countdownRunnable;



    private SsoHandler weiboSsoHandler;
    private AuthInfo weiboAuth;
    private Oauth2AccessToken weiboToken;
    /**
     * Stays empty until the Weibo onComplete(Bundle) stores the parsed token.
     */
    private String weiboAccessToken = "";

    private Tencent tencent;
    private String qqAppId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views are null until bound, so binding must come before the listeners below are
        // attached.
        ButterKnife.bind(this);
        initShareSdk();
        initWeiboSdk();
        mainHandler = new Handler();
        cancelCallback = UserSession.getInstance();
        smsHandler = new SmsEventHandler2(this);
        // Paired with SMSSDK.unregisterAllEventHandler in onDestroy.
        SMSSDK.registerEventHandler(smsHandler); //注册短信回调

        // 监听焦点变换
        loginEditUserPhoneNo.setOnFocusChangeListener(this);
        loginEditUserPassword.setOnFocusChangeListener(this);

        // 手机、验证码的输入框聚焦状态变化 以及 文字输入情况 的监听
        loginEditUserPhoneNo.addTextChangedListener(new PhoneTextWatcher(this));
        loginEditUserPassword.addTextChangedListener(new PasswordTextWatcher(this));

        countdownHandler = new Handler();
        countdown = 60;
        countdownRunnable = new SmsCountdownTask(this);
    }

    private void initShareSdk() {
        ShareManager.getInstance().register(activity);
    }

    // 发起授权
    private void sendWechatAuth() {
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wyxg_wx_login" ;
        // wxApi comes from ShareManager, which initShareSdk registers in onCreate, so this only
        // works after onCreate.
        ShareManager.wxApi.sendReq(req);
    }

    /**
     * WeChat reports its auth result here; the user profile is fetched with that token, and openId
     * is handed on so the callback can identify the user.
     */
    @Override public void onWxAuthSuccess(String openId, String accessToken) {
        OkHttpUtils.get()
                .url("https://api.weixin.qq.com/sns/userinfo")
                .addParams("access_token", accessToken)
                .addParams("openid", openId)
                .build()
                .execute(new ThirdPartyUserCallback(this, openId));
    }

    private void initWeiboSdk() {
        weiboAuth = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",  "http://sns.whalecloud.com", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        weiboSsoHandler = new SsoHandler(this, weiboAuth);
    }

    boolean isBusy;
    boolean isReady;

    final void checkState(){
        if (isBusy && isReady){
        }
    }

    @Override
    protected void onDestroy() {
        // 停止计时
        resetCountdown();
        super.onDestroy();
        // This removes every SMSSDK handler, not only smsHandler.
        SMSSDK.unregisterAllEventHandler();
    }

    @OnClick({R.id.login_back, R.id.get_sms_check, R.id.login_user_text_login, R.id.login_weixin, R.id.login_qq, R.id.login_weibo, R.id.login_user_agree})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.login_back:
                onBackPressed();
                break;
            // 发送验证码
            case R.id.get_sms_check:
                // Two-second debounce. For example, a tap at 10000 ms followed by one at 11500 ms
                // is ignored (1500 < 2000), but one at 12000 ms is accepted. The timestamp is
                // updated before the number is checked, so even a tap with an empty number starts
                // the window.
                if (SystemClock.elapsedRealtime() - lastSmsClickTime >= 2000) {
                    lastSmsClickTime = SystemClock.elapsedRealtime();
                    String phoneNo = loginEditUserPhoneNo.getText().toString();
                    if (TextUtils.isEmpty(phoneNo)) {
                        Toast.makeText(activity, "手机号码为空", Toast.LENGTH_SHORT).show();
                    } else {
                            // 检查网络
                            if (AppInfoUtils.isNetworkConnected(activity)) {
                                // The countdown starts before the code request is sent and does
                                // not depend on its outcome.
                                startCountdown();
                                SMSSDK.getVerificationCode("86", phoneNo);
                            } else {
                                ToastUtils.showToast(R.string.no_network_tips);
                            }
                    }
                }

                break;
            // 点击 登录
            case R.id.login_user_text_login:
                final String phoneNo = loginEditUserPhoneNo.getText().toString();
                final String code = loginEditUserPassword.getText().toString();

                // An empty code does not leave the case here; the check below also catches it and
                // shows its own toast.
                if(TextUtils.isEmpty(code)){
                    Toast.makeText(activity, "验证码为空" , Toast.LENGTH_SHORT).show();
                }
                        if (AppInfoUtils.isNetworkConnected(activity)) {
                            if (TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(code)) {
                                Toast.makeText(this, "用户名为空", Toast.LENGTH_SHORT).show();
                            } else {
                                // The result arrives asynchronously through smsHandler. The login
                                // button is disabled and EnableLoginButtonTask is posted two
                                // seconds later.
                                SMSSDK.submitVerificationCode("86", phoneNo, code);
                                loginUserTextLogin.setClickable(false);
                                mainHandler.postDelayed(new EnableLoginButtonTask(this), 2000);
                            }
                        } else {
                            ToastUtils.showToast(R.string.no_network_tips);
                        }

                break;
            case R.id.login_weixin:
                sendWechatAuth();
                WXEntryActivity.startLogin(this);
                break;
            case R.id.login_qq:
                loginQq();
                break;
            case R.id.login_weibo:
                loginWeibo();
                break;
            case R.id.login_user_agree:
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", "http://www.songapp.example/home/index/UserAgreement");
                startActivity(intent);
                break;
        }
    }

    /**
     * The result reaches onComplete(Bundle), onWeiboException or onCancel only after
     * onActivityResult forwards the activity result to weiboSsoHandler.
     */
    public void loginWeibo() {
        // SSO 授权, 仅客户端
        weiboSsoHandler.authorizeClientSso(this);
    }

    @Override
    public void onComplete(Bundle values) {
        weiboToken = Oauth2AccessToken.parseAccessToken(values);
        weiboAccessToken = weiboToken.getToken();
        // The uid is also kept in userId, which the 2181 branch of onActivityResult uses.
        String uid = userId = weiboToken.getUid();
        fetchWeiboUser(weiboAccessToken, uid);
    }

    /**
     * Shared by the Weibo uid and the QQ openid, so whichever third-party login completed last
     * determines its value.
     */
    String userId = "";

    private void fetchWeiboUser(String token, final String uid){
        OkHttpUtils.get()
                .url("https://api.weibo.com/2/users/show.json")
                .addParams("access_token", token)
                .addParams("uid", uid)
                .build()
                .execute(new WeiboUserCallback(this, uid));
    }

    @Override
    public void onWeiboException(WeiboException e) {
        System.out.println("onWeiboException");
    }

    @Override
    public void onCancel() {
        // WeiboAuthListener and IUiListener both declare onCancel(), so this one method handles
        // cancellation from both Weibo and QQ.
        System.out.println("onCancel");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()){
            // 手机聚焦状态
            case R.id.login_edit_user_phone_no:
                phoneImg.setImageResource(hasFocus?R.drawable.login_phone_focus:R.drawable.login_phone_nofocus);
                break;
            // 验证码聚焦状态
            case R.id.login_edit_user_password:
                passwordImg.setImageResource(hasFocus?R.drawable.login_password_focus:R.drawable.login_password_nofocus);
                break;
        }
    }

    /**
     * Implemented by whatever onCreate obtains from UserSession.getInstance().
     */
    public interface CancelCallback{
        void onCancel();
    }

    String savedPhone;
    String savedPassword;
    String savedNickname;
    String savedCode;

    /**
     * A new Tencent instance is made on every call. If its session is already valid, this tap only
     * logs out, and the next tap starts a login.
     */
    public void loginQq(){

        qqAppId = "YOUR_QQ_APP_ID";
        tencent = Tencent.createInstance(qqAppId, this);
        if (!tencent.isSessionValid()) {
            tencent.login(this, "all", this);
        } else {
            tencent.logout(this);
        }
    }

    @Override
    public void onComplete(Object obj) {

        try{
            JSONObject jsonObj = (JSONObject)obj;
            String token = jsonObj.optString("access_token");
            final String expires = jsonObj.optString("expires_in");
            final String openid = jsonObj.optString("openid");
            this.userId = openid;
            // The token and openid must be set on tencent before getQQToken() is read for
            // UserInfo.
            tencent.setAccessToken(token, expires);
            tencent.setOpenId(openid);

            UserInfo info = new UserInfo(this, tencent.getQQToken());
            info.getUserInfo(new QqLoginListener(this, openid));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {}

    // 通过userId 获取用户
    final void fetchUser(String userId) {
        // The id is sent as the "phone" parameter; for third-party logins it is the openid or uid
        // held in userId.
        OkHttpUtils.get()
                .url("https://service.songapp.example/core/home/data/getUser")
                .addParams("phone", userId)
                .build()
                .execute(new GetUserCallback2(this, userId));
    }

    // 登录环信
    final void loginHuanxin() {
        // Uses UserSession.getSavedUserId() rather than a parameter, so the id must already be
        // saved before this is called.
        EMClient.getInstance().login(UserSession.getSavedUserId(), "CHAT_PASSWORD_PLACEHOLDER", new ChatLoginCallback(this));
    }

    // 注册
    final void registerUser2(String userId, String password) {
        // POST registration with the given id as "phone"; AddUserCallback2 receives the same id.
        OkHttpUtils.post()
                .url("https://service.songapp.example/core/home/data/addUser")
                .addParams("phone", userId)
                .addParams("password", password)
                .build()
                .execute(new AddUserCallback2(this, userId));
    }

    // 开始倒数， 禁用 文字 和 按钮
    private void startCountdown(){
        // Disabling the button stops further taps from posting the runnable again while the
        // countdown runs.
        getSms.setClickable(false);
        countdownHandler.post(countdownRunnable);
    }

    // 重置倒数， 启用 文字 和 按钮
    final void resetCountdown(){
        getSms.setClickable(true);
        getSms.setText("获取验证码");
        countdown = 60;
        // Removing callbacks stops a countdown that is in progress, which onDestroy relies on so
        // the runnable does not fire after the activity is gone.
        countdownHandler.removeCallbacks(countdownRunnable);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // On success, 2180 fetches the user by the typed phone number, and 2181 fetches by the
            // stored third-party userId only if one was set.
            if (requestCode == 2180) {
                    if (loginEditUserPhoneNo != null) {

                        fetchUser(loginEditUserPhoneNo.getText().toString());


                    }

            } else if (requestCode == 2181 && !TextUtils.isEmpty(userId)) {
                fetchUser(userId);

            }
        }

        if (requestCode == 11101 || requestCode == 10102) {
            // Tencent delivers the result to this activity's IUiListener methods,
            // onComplete(Object), onError or onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }

        if (weiboSsoHandler != null){
            // Every result, whatever its request code, is also given to the Weibo SSO handler,
            // which drives onComplete(Bundle).
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }
}
