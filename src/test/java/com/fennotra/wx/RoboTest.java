package com.fennotra.wx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: idles the main looper after each test (ButterKnife's click debouncer). */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboTest {

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
