/*
 * Walks the app screen by screen inside one Robolectric test. Each step waits for the current
 * activity to start another and records it; if none follows, act tries the guide's button, and a
 * screen with nothing to follow ends the walk. At most 20 screens are visited. The shot field
 * numbers screenshots across all steps.
 */
package com.altadex.wyxg.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altadex.wyxg.app.ui.SplashActivity;
import com.altadex.wyxg.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the server replacement, launches SplashActivity under Robolectric (the app's host), follows each
 * activity and service it starts, prints each screen's title and visible texts and saves a PNG under target/screens/.
 * mvn -B test -Dtest=LauncherRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherRun {
    /**
     * Pre-incremented in show, so the first screenshot is numbered 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Set before SplashActivity is built, so app code reading wyxg.server finds AppServer's
        // address.
        System.setProperty("wyxg.server", AppServer.shared().url());
        // The host's part of playback: media files report 20 s to the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 20 && current != null; step++) {
            Intent next = waitForNext(shadowApp, current);
            // The screen is recorded after the wait, so texts filled in by timers or replies
            // appear in it.
            show(current);
            if (next == null) {
                next = act(current, shadowApp);
                // A screen that neither moves on nor has a guide ends the walk.
                if (next == null) break;
            }
            current = open(next);
        }
    }

    /** Lets time pass (timers, network replies) until the screen starts another one, at most 15 s. */
    private Intent waitForNext(ShadowApplication shadowApp, Activity current) throws InterruptedException {
        // 150 ticks of 100 ms give 15 s of looper time. The real 20 ms sleeps let background
        // threads such as network calls finish.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service = shadowApp.getNextStartedService();
            // At most one started service is taken and printed per tick.
            if (service != null) System.out.println("  service started: " + service.getComponent().getShortClassName());
            Intent next = shadowApp.getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** What a user does on a screen that waits for input: the guide's last page button. */
    private Intent act(Activity current, ShadowApplication shadowApp) throws Exception {
        int id = current.getResources().getIdentifier("vp_guide", "id", current.getPackageName());
        View pager = current.findViewById(id);
        if (!(pager instanceof android.support.v4.view.ViewPager)) return null;
        android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) pager;
        // Page 0 was already recorded by start, so paging begins at 1. Each page is idled and
        // recorded in turn.
        for (int page = 1; page < vp.getAdapter().getCount(); page++) {
            vp.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            show(current);
        }
        View button = current.findViewById(current.getResources().getIdentifier("btn_login", "id", current.getPackageName()));
        // The button is cast to TextView only to print its label.
        System.out.println("  tap: " + ((TextView) button).getText());
        button.performClick();
        return waitForNext(shadowApp, current);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents can be followed, because the class name comes from the component.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent lets the new activity read its extras through getIntent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void show(Activity activity) throws Exception {
        // Running pending main-thread work first brings texts and layout up to date.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        System.out.println("   " + String.join(" | ", texts));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that is not laid out reports size 0, so 480×800 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, shot 3 of SplashActivity is saved as 03-SplashActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so hidden subtrees are skipped whole. Texts are collected
        // depth-first in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
