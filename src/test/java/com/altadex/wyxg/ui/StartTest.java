/*
 * Runs the app's start in Robolectric against the shared test server, whose newestBuild each test
 * sets before SplashActivity is built. The splash either offers an update dialog or moves on. It
 * goes to GuideActivity when the FIRST_OPE preference is unset and to HomeActivity when it is
 * true; the update cases go on through DownloadApkService. nextActivity advances the main looper
 * until the application shadow records a started activity. Every getNextStartedActivity call takes
 * one entry from that shared queue, which is how the tests prove home starts only once.
 */
package com.altadex.wyxg.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.support.v4.view.ViewPager;

import com.altadex.wyxg.AppTest;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.service.DownloadApkService;
import com.altadex.wyxg.app.ui.GuideActivity;
import com.altadex.wyxg.app.ui.SplashActivity;
import com.altadex.wyxg.app.xieci.view.activity.HomeActivity;
import com.altadex.wyxg.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, update check, guide, home. */
public class StartTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records each startActivity and startService the app makes; the getNext calls hand them out
     * oldest first and remove them.
     */
    private final ShadowApplication shadowApp = shadowOf(app);

    /**
     * Each run of the lambda moves the simulated main clock on 100 ms and takes the next recorded
     * start; the one-element array carries it out of the lambda. Returns null if no activity has
     * started before the deadline.
     */
    private Intent nextActivity(long maxMs) {
        Intent[] next = new Intent[1];
        // The deadline is wall-clock time, so maxMs limits how long the test waits, not how far
        // the looper's clock moves.
        long end = System.currentTimeMillis() + maxMs;
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next[0] = shadowApp.getNextStartedActivity();
            return next[0] != null || System.currentTimeMillis() > end;
        });
        return next[0];
    }

    @Test
    public void firstOpenGoesThroughTheGuideToHome() {
        // With newest build 0 the splash is expected to offer no update and go straight to the
        // guide.
        server.newestBuild = 0;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent guide = nextActivity(5000);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_guide);
        LinearLayout dots = activity.findViewById(R.id.ll);
        // Pages 1 to 3: after each move the dot for the new page must be enabled and the previous
        // one disabled, so the dots row needs at least four children.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dots.getChildAt(page).isEnabled());
            assertTrue(!dots.getChildAt(page - 1).isEnabled());
        }
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        // A second read finds nothing, so the login button started home once.
        assertNull("home is started once", shadowApp.getNextStartedActivity());
        // The guide stored FIRST_OPE true, which the later-open tests set by hand to skip it.
        assertTrue(PreferenceUtils.getBoolean(app, "FIRST_OPE", false));
    }

    @Test
    public void laterOpensGoHomeOnceWithTheSavedLoginsProfile() {
        server.newestBuild = 0;
        PreferenceUtils.putBoolean2(app, "FIRST_OPE", true);
        UserSession.setLoggedIn(false); // an empty profile, as after a new start
        UserSession.setLoggedIn(true);
        UserSession.savePhone("13800000002");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = nextActivity(5000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Three more simulated seconds let any delayed second start from the splash show up before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("home is started once", shadowApp.getNextStartedActivity());
        // The profile is filled in after home starts, so it is polled rather than read at once.
        waitUntil(() -> "陈木".equals(UserSession.getInstance().profile.nickname));
        assertEquals("1", UserSession.getInstance().profile.gender);
    }

    @Test
    public void anOfferedUpdateIsDownloadedAndInstalled() throws Exception {
        server.newestBuild = 99;
        // The served file lets the download finish; the failed-download test puts no file.
        server.putFile("apk", "wyxg-99.apk", new byte[]{'P', 'K', 3, 4});
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowApp.getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the service start, so the test builds the service from that
        // intent and delivers the start itself, with flags 0 and startId 1.
        Robolectric.buildService(DownloadApkService.class, service).create().startCommand(0, 1);
        Intent install = nextActivity(8000);
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved apk's name is set by the app, not taken from the served name wyxg-99.apk.
        assertTrue(install.getData().getPath().endsWith("altadex.apk"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRefusedUpdateGoesOn() {
        server.newestBuild = 99;
        PreferenceUtils.putBoolean2(app, "FIRST_OPE", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), nextActivity(5000).getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadGoesOn() {
        // No apk is put on the server here, yet the positive button still starts the download,
        // which is expected to fail and fall through to home.
        server.newestBuild = 98;
        PreferenceUtils.putBoolean2(app, "FIRST_OPE", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(DownloadApkService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        assertEquals(HomeActivity.class.getName(), nextActivity(8000).getComponent().getClassName());
    }
}
