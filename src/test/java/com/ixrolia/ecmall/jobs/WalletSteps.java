package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the message, friend and wallet job tests. */
final class WalletSteps extends Steps {

    private WalletSteps() {
    }

    static void closeAll() {
        ShadowLooper.idleMainLooper();
        Steps.closeAll();
    }

    /** Waits for the activity to start the screen and starts it (other intents, e.g. permission requests, are passed over). */
    static <A extends Activity> A next(final Activity from, final Class<A> screen) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            for (Intent i = Shadows.shadowOf(from).getNextStartedActivity(); i != null; i = Shadows.shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        return open(screen, started[0]);
    }
}
