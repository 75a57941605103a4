/*
 * Clicks a view after setting the static enabled field of ButterKnife's debouncing listener to
 * true through reflection, so clicks in a row are not dropped.
 */
package com.altadex.wyxg.social;

import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's click listeners take one click per main-loop pass: a click right after another is let through. */
final class Tap {
    static void on(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }
}
