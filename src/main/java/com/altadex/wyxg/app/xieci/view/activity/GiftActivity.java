/*
 * Runs a fixed-price gift purchase for a song. The pay button sends an order request;
 * SendOrderCallback stores the returned out_trade_no, passes it to ShareManager.startWxPay, and
 * 5000 ms later calls requestInsertOrder to record the order with user_id, song_id and the paying
 * user. When that reply has status 1, PayQueryCallback sends the com.wyxg.pay local broadcast, and
 * GiftReceiver sets RESULT_OK and finishes. The receiver is registered in onCreate and removed in
 * onDestroy.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpActivity;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.utils.share.ShareManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftActivity extends BaseMvpActivity {
    @Bind(R.id.header_bg)
    ImageView headerBg;
    @Bind(R.id.demo_play_title)
    TextView demoPlayTitle;
    @Bind(R.id.demo_play_back)
    ImageView demoPlayBack;
    @Bind(R.id.play_demo_header)
    RelativeLayout playDemoHeader;
    @Bind(R.id.iv_flower)
    ImageView ivFlower;
    @Bind(R.id.btn_gift_pay)
    Button btnGiftPay;
    /**
     * price, description and gift_type are never reassigned, so every order asks for the same
     * gift.
     */
    private String price = "10";
    private String description = "一朵鲜花";
    private Handler handler = new Handler();
    private String userId = "";
    private String songId = "";
    /**
     * Written by SendOrderCallback and read by requestInsertOrder, so it carries the most recent
     * order number between the two requests.
     */
    String out_trade_no = "";
    private String gift_type = "1";
    /**
     * Read when the activity object is constructed, so a login change while this screen is open is
     * not seen.
     */
    private String pay_user_id = UserSession.getSavedUserId();

    /**
     * Status 1 ends the purchase through the local broadcast; any other status, or a reply getInt
     * cannot read, only shows a toast and leaves the screen open.
     */
    class PayQueryCallback extends StringCallback {
        @Override
        public void onError(Request request, Exception e) {
            Toast.makeText(getApplicationContext(), "支付服务异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                int status = jsonObject.getInt("status");
                if (status == 1) {
                    Intent intent = new Intent("com.wyxg.pay");
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                    localBroadcastManager.sendBroadcast(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "添加鲜花失败", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "解析添加鲜花失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only called from the delayed task in SendOrderCallback, after out_trade_no has been stored.
     */
    final void requestInsertOrder() {
        OkHttpUtils.get()
                .url("https://service.app.example/core/home/pay/queryInsertOrder")
                .addParams("user_id", userId)
                .addParams("gift_type", gift_type)
                .addParams("song_id", songId)
                .addParams("out_trade_no", out_trade_no)
                .addParams("pay_user_id", pay_user_id)
                .build().execute(new PayQueryCallback());
    }

    private BroadcastReceiver payResultReceiver = new GiftReceiver();
    /**
     * No presenter or model: the callbacks below talk to the network directly.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected Object initModel() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Each early return and the JSON catch skip the delayed task, so a failed order is never
     * recorded. On success the order number is stored before the status check, then payment
     * starts.
     */
    class SendOrderCallback extends StringCallback {

        SendOrderCallback() {
            super();
        }

        @Override
        public void onError(Request request, Exception e) {
            Toast.makeText(getApplicationContext(), "订单生成异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String s) {
            int status;
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(s);
                // optString does not throw on a missing key, so absence is caught by the isEmpty
                // check rather than the catch block.
                out_trade_no = jsonObject.optString("out_trade_no");
                if (TextUtils.isEmpty(out_trade_no)) {
                    Toast.makeText(getApplicationContext(), "订单生成失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // optInt gives 0 for a missing status, which is treated as failure.
                status = jsonObject.optInt("status");
                if (status != 1) {
                    Toast.makeText(getApplicationContext(), "生成订单异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareManager.getInstance().startWxPay(out_trade_no, "小林");
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "解析订单数据异常", Toast.LENGTH_SHORT).show();
                return;
            }
            // The Handler was created with the activity, so this task runs on that thread and may
            // touch btnGiftPay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestInsertOrder();
                    btnGiftPay.setEnabled(true);
                }
            }, 5000l);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ShareManager.getInstance().setActivity(activity);
        // getStringExtra returns null for an absent extra, and that null is passed on unchanged to
        // addParams.
        if (getIntent() != null) {
            Intent intent = getIntent();
            userId = intent.getStringExtra("user_id");
            songId = intent.getStringExtra("song_id");

        }
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wyxg.pay");
        localBroadcastManager.registerReceiver(payResultReceiver, intentFilter);
    }

    @OnClick({R.id.demo_play_back, R.id.btn_gift_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.demo_play_back:
                finish();
                break;
            case R.id.btn_gift_pay:
                submitOrder();
                break;
        }
    }

    /**
     * Starts the chain with the fixed description and price; the reply arrives later in
     * SendOrderCallback.
     */
    private void submitOrder() {
        btnGiftPay.setEnabled(false);
        OkHttpUtils.get()
                .url("https://service.app.example/core/home/pay/sendOrder")
                .addParams("description", description)
                .addParams("price", price)
                .build()
                .execute(new SendOrderCallback());
        btnGiftPay.setEnabled(true);
    }

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Receives every com.wyxg.pay broadcast on this LocalBroadcastManager, including the one from
     * PayQueryCallback, and reports RESULT_OK to the caller before finishing.
     */
    class GiftReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            GiftActivity.this.setResult(RESULT_OK);
            finish();
            Toast.makeText(getApplicationContext(), "鲜花送达", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pairs with the registration in onCreate through the same manager and receiver instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(payResultReceiver);
    }
}
