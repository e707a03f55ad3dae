package com.fennotra.wx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fennotra.wx.main.activity.MainActivity;
import com.netease.nimlib.sdk.NimServerSide;

import backend.BackendServer;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens driven as a user would, from the app's start, with the backend stand-in up. */
public abstract class ScreenTest extends RoboTest {
    private static int next = 1000000;
    protected final String mobile = "1376" + next++;
    protected final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void backendUp() throws Exception {
        startBackend();
    }

    protected Store.User user(String password) {
        return BackendServer.store.addUser(mobile, "小明", password);
    }

    /** The activity the manifest marks MAIN/LAUNCHER. */
    protected Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        return open(main.setClassName(RuntimeEnvironment.getApplication(), name));
    }

    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) throws Exception {
        opened.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** The user leaves the app (every open screen stops) and comes back to the last screen. */
    protected Activity leaveAndReturn() {
        for (ActivityController<? extends Activity> c : opened) c.pause().stop();
        opened.subList(0, opened.size() - 1).clear();
        return opened.get(0).restart().resume().get();
    }

    /** Builds the activity the app asked to start last, and checks which one it is. */
    protected Activity next(Activity from, Class<?> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** A successful sign-in: the IM login went through and the main screen opened in place of the sign-in screen. */
    protected Activity assertSignedIn(Activity from, Store.User u) throws Exception {
        assertEquals(u.uid, NimServerSide.get().online);
        Activity main = next(from, MainActivity.class);
        assertEquals(true, from.isFinishing());
        return main;
    }
}
