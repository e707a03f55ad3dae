package com.fennotra.wx;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: idles the main looper after each test (ButterKnife's click debouncer). */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboTest {

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the backend stand-in in-process, once per JVM, on the port the server_url setting names. */
    protected static void startBackend() throws IOException {
        BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }
}
