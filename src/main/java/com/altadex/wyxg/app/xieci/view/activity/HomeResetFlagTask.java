/*
 * Runnable that clears HomeActivity.backPressedOnce when it runs. Whatever code schedules it
 * decides when the flag goes back to false.
 */
package com.altadex.wyxg.app.xieci.view.activity;

class HomeResetFlagTask implements Runnable {
    final HomeActivity activity;

    HomeResetFlagTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
