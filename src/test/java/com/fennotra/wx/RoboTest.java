package com.fennotra.wx;

import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProvider;
import android.net.Uri;
import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: idles the main looper after each test (ButterKnife's click debouncer). */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboTest {

    /** ViewModelProviders keeps the Application it first saw in a static factory; each test has its own. */
    @Before
    public void forgetEarlierApplication() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the backend stand-in in-process, once per JVM, on the port the server_url setting names. */
    protected static void startBackend() throws IOException {
        BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }
}
