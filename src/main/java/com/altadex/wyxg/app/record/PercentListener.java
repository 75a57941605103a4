/*
 * Callbacks fired by Progress20Task and Progress50Task (onPercent), ResetTask (onFinish) and
 * StartTask (onReset).
 */
package com.altadex.wyxg.app.record;

public interface PercentListener {
    void onFinish();

    void onPercent(int percent);

    void onReset();
}
