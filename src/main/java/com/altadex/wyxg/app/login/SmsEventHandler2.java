/*
 * Listener for SMS verification events that moves each UI reaction onto the UI thread with
 * runOnUiThread. A verified code starts the user lookup, a sent code shows a toast unless smart
 * verification passed, and a failure shows the server's error detail.
 */
package com.altadex.wyxg.app.login;

import cn.smssdk.EventHandler;

import com.altadex.wyxg.utils.LogUtils;

class SmsEventHandler2 extends EventHandler {
    final LoginActivity activity;

    SmsEventHandler2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        // Any result other than -1 is treated as a failure, and data is then read as a Throwable.
        if (result == -1) {
            if (event == 3) {//提交验证码成功
                LogUtils.logDebug("提交验证码成功");

                activity.runOnUiThread(new PhoneLoginRunnable(this));
            } else if (event == 2) {//获取验证码成功
                LogUtils.logDebug("获取验证码成功");

                // For this event data is read as a Boolean flag.
                boolean smart = (Boolean) data;
                if (smart) {
                    //通过智能验证
                    LogUtils.logDebug("智能验证通过，无需再次验证");
                } else {
                    //依然走短信验证
                    activity.runOnUiThread(new SmsSentToastRunnable(this));
                }
            }
        } else {// 根据服务器返回的网络错误，给toast提示
            ((Throwable) data).printStackTrace();
            activity.runOnUiThread(new SmsErrorToastRunnable(this, data));
        }
    }
}
