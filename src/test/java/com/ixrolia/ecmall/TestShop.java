package com.ixrolia.ecmall;

import android.app.Activity;
import android.content.Intent;

import com.ixrolia.ecmall.app.ECApplication;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import shopserver.ShopServer;

/**
 * Test helpers: one stand-in shop server on this machine for the whole run (the app's Network is
 * a process-wide singleton), the app pointed at it, and waiting for work done off the main thread.
 */
public final class TestShop {

    private static ShopServer server;

    private TestShop() {
    }

    /**
     * Call from @BeforeClass, before the application is created. Also clears what earlier test
     * classes leave in the process: their screens' EventBus subscriptions and a ButterKnife click
     * debounce that no looper turn reset.
     */
    public static synchronized ShopServer useServer() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty(ECApplication.SERVER_SETTING, server.baseUrl());
        try {
            freshProcessState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** A new default EventBus and ButterKnife clicks enabled, as in a new process. */
    public static void freshProcessState() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        enableClicks();
    }

    /**
     * Opens ButterKnife's click debouncer: @OnClick ignores taps until a runnable it posts has run,
     * and that runnable dies with the looper of a test that ends first.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    public interface Condition {
        boolean met() throws Exception;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean met() {
                started[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) throws Exception {
        Class<A> clazz = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }
}
