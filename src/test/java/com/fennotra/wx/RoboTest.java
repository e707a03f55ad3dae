package com.fennotra.wx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.arch.lifecycle.ViewModelProvider;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: idles the main looper after each test (ButterKnife's click debouncer)
 * and destroys the screens the test left open, so their countdown threads, which go on sending
 * for a minute, find them unbound instead of laying out views in a later test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboTest {
    private final List<Activity> alive = new ArrayList<>();

    /** ViewModelProviders keeps the Application it first saw in a static factory; each test has its own. */
    @Before
    public void forgetEarlierApplication() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { alive.add(a); }
            public void onActivityDestroyed(Activity a) { alive.remove(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity a : new ArrayList<>(alive)) new Instrumentation().callActivityOnDestroy(a);
    }

    /** Starts the backend stand-in in-process, once per JVM, on the port the server_url setting names. */
    protected static void startBackend() throws IOException {
        BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }
}
