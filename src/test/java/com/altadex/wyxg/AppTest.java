/*
 * Gives every test a fresh backend and fresh process state before it runs. startServer takes the
 * shared AppServer, resets it and publishes its URL through the wyxg.server system property, then
 * uses reflection to clear static singletons so each test's application builds its own. The two
 * helpers drive Robolectric loopers. playerIdle drains the MusicPlayer thread. waitUntil
 * alternates draining the main looper with short sleeps, so that replies from network threads can
 * be posted and then handled.
 */
package com.altadex.wyxg;

import android.os.Handler;
import android.os.Looper;

import com.altadex.wyxg.app.record.ClickThrottle;
import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.draft.ZyDraftDatabase;
import com.altadex.wyxg.lib.mvp.AppStore;
import com.altadex.wyxg.server.AppServer;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.share.ShareManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server replacement runs with its seed data and the app talks to it; process
 * singletons that outlive one test's application (player thread, draft stores, event bus, ButterKnife's click
 * debounce, the recorders' tap throttle, the WeChat API's context) start afresh; media files report 20 s to the
 * player.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The same AppServer instance serves every test; startServer resets it before each one.
     */
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.shared();
        server.reset();
        // The app takes its base URL from this property, so a test that points it elsewhere
        // (SongListsTest uses an unreachable port) is undone at the start of the next test.
        System.setProperty("wyxg.server", server.url());
        // The debounce flag is static, so if a click leaves it false at the end of one test, the
        // first click of the next test would be ignored.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // A last tap time of zero makes the throttle treat the next tap as far from any earlier
        // one.
        setStatic(ClickThrottle.class, "lastClickTime", 0L);
        ShareManager.wxApi = null;
        // Nulling each static instance field makes the class build a new instance on next use,
        // bound to the current test's application rather than a destroyed one.
        for (Class<?> c : new Class<?>[]{MusicPlayer.class, LyricDraftDatabase.class, ZyDraftDatabase.class, AppStore.class}) {
            setStatic(c, "instance", null);
        }
        // EventBus.getDefault() then creates a new bus, dropping subscribers that activities of
        // earlier tests registered.
        setStatic(EventBus.class, "defaultInstance", null);
        // Every data source reports a 20000 ms duration and no preparation delay, so the player
        // can prepare any URL or file it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    /** Runs the player thread's looper until it is idle (Robolectric's idle() on a background looper blocks until then). */
    protected static void playerIdle() {
        try {
            // handler is private in MusicPlayer, so reflection fetches it to reach the looper of
            // the player's thread.
            Field handler = MusicPlayer.class.getDeclaredField("handler");
            handler.setAccessible(true);
            shadowOf(((Handler) handler.get(MusicPlayer.getInstance())).getLooper()).idle();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of silently skipping the idle.
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a static field whatever its access modifier; the value must match the field's type,
     * which is why callers pass true and 0L.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads), at most 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        // The deadline is 10000 ms from now. The condition is tested after each drain, so a
        // condition already met returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails with this message once the deadline has passed; otherwise the 20 ms sleep
            // gives background threads time to post their results.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
