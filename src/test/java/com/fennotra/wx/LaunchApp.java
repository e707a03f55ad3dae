/*
 * Robolectric test that starts the launcher activity and reports what appears on screen. launch
 * resolves the MAIN/LAUNCHER activity for the app's own package and builds it through its full
 * start-up. It then drains the main looper, prints the visible view tree with dump, and saves a
 * PNG of the tree with snapshot. When no activity matches, it prints a notice and returns, so the
 * test passes without opening anything.
 */
package com.fennotra.wx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on the Robolectric host as Android would: the application from the manifest,
 * then the MAIN/LAUNCHER activity, with the backend stand-in up. Prints the screen's view tree and writes
 * target/screenshots/launch.png. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        long t0 = System.nanoTime();
        // Started first, before the launcher activity is resolved and created.
        RoboTest.startBackend();
        // setPackage limits matches to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        System.out.println("=== application: " + RuntimeEnvironment.getApplication().getClass().getName());
        if (found.isEmpty()) {
            System.out.println("=== the manifest marks no MAIN/LAUNCHER activity yet: nothing to open");
            return;
        }
        // Takes the first match when the manifest marks several. activityInfo.name is the class
        // name that Class.forName loads.
        String launcher = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher);
        // setup() drives the activity through create, start, post-create, resume, and visible, so
        // its views are attached and laid out.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Runs tasks posted to the main looper during start-up, so deferred view changes appear in
        // the dump and the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Dividing nanoseconds by 1,000,000 gives whole milliseconds; for example, 1,234,567,890
        // ns prints as 1234 ms. The time includes starting the backend.
        System.out.println("=== " + launcher + " started in " + (System.nanoTime() - t0) / 1_000_000 + " ms");
        dump(root, "");
        System.out.println("=== screenshot: " + snapshot(root, "launch").getAbsolutePath());
    }

    static void dump(View v, String indent) {
        // A view that is invisible or gone is skipped along with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Ids of 0 or below, including View.NO_ID (-1), are printed without a name.
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // An id that has no resource entry name throws, and the view is then printed
                // without an id.
                id = "";
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Position is relative to the parent, and size is in pixels. At 360dp width and xhdpi's
        // scale of 2, a full-width view reads 720 wide.
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of nesting adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static File snapshot(View root, String name) throws Exception {
        // Uses the root's laid-out size. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The path is relative to the working directory. mkdirs just returns false when the
        // directory already exists.
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect. try-with-resources
            // closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
