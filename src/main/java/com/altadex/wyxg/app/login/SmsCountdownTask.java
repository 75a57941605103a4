/*
 * One tick of the resend countdown: it shows the remaining seconds, decrements and reposts
 * countdownRunnable a second later.
 */
package com.altadex.wyxg.app.login;

class SmsCountdownTask implements Runnable {
    final LoginActivity activity;

    SmsCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            activity.getSms.setText(activity.countdown + "秒");
            activity.countdown--;
            // Starting from n, the labels n down to 1 appear once per second, and the tick after 1
            // resets.
            activity.countdownHandler.postDelayed(activity.countdownRunnable, 1000);

        } else {
            activity.resetCountdown();
        }
    }
}
