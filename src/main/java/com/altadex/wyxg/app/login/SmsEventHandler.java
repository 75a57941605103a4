/*
 * Receives SMSSDK event results for RegisterActivity. A completed code submission posts
 * VerifyPassedRunnable to the UI thread, which registers the user. A completed code request only
 * logs. Any failed result treats data as a Throwable and shows its detail through
 * ShowErrorRunnable.
 */
package com.altadex.wyxg.app.login;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.altadex.wyxg.utils.LogUtils;

class SmsEventHandler extends EventHandler {
    final RegisterActivity activity;

    SmsEventHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        if (result == SMSSDK.RESULT_COMPLETE) {
            //回调完成
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                //提交验证码
                LogUtils.logDebug("提交验证码成功");
                activity.runOnUiThread(new VerifyPassedRunnable(this));
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                //获取验证码成功
                LogUtils.logDebug("获取验证码成功");
                // For a get-code event, data is a Boolean; true means smart verification passed,
                // which is only logged.
                Boolean isSmart = (Boolean) data;
                if (isSmart) {
                    //通过智能验证
                    LogUtils.logDebug("智能验证通过，无需再次验证");
                }
            }
        } else {
            //回调失败
            ((Throwable) data).printStackTrace();
            activity.runOnUiThread(new ShowErrorRunnable(this, data));
        }
    }
}
