/*
 * Runnable that makes loginUserTextLogin clickable again; it touches a view, so it must run on the
 * UI thread.
 */
package com.altadex.wyxg.app.login;

class EnableLoginButtonTask implements Runnable {
    final LoginActivity activity;

    EnableLoginButtonTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loginUserTextLogin.setClickable(true);
    }
}
