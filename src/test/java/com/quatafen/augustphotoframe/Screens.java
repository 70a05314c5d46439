package com.quatafen.augustphotoframe;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a user does: from the manifest's launcher, through the screens it opens. */
final class Screens {

    private Screens() {
    }

    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity. Without one it is null and
        // start fails.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that {@code from} asked to start last, as the system would. */
    static Activity next(Activity from) {
        // Removes the intent from the queue, so each started activity is opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs main-looper work posted during setup, such as the stub ads' load callbacks.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A class missing from the test classpath fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
