/*
 * Launches the app as a phone would and records what it shows. It starts a StubServer and hands
 * its origin to the app through the com.sq.juzibao.server system property, then resolves the
 * launcher activity from the package manager and builds it with Robolectric. After the main looper
 * has run, windows() collects every root view from WindowManagerGlobal ordered by window type.
 * start() paints those windows bottom to top onto one bitmap the size of the first window, and
 * printTexts walks each window's view tree to print its visible texts.
 */
package com.sq.juzibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sq.juzibao.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start example: does the phone's part and no more. It starts the backend stand-in, points the
 * app at it, launches the activity the manifest marks MAIN/LAUNCHER, lets the main looper run, then
 * writes a PNG of its windows (dialogs over the activity) to target/screens/ and prints the activity and its texts.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // The property is set before the activity is built, so the very first requests already go
        // to the local server.
        System.setProperty("com.sq.juzibao.server", server.origin());
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the MAIN/LAUNCHER component, and its class is loaded by
        // reflection, so the test has no compile-time link to a particular activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // One hundred rounds of idle plus a 10 ms sleep give about a second for work finished on
        // other threads to be posted to the main looper and run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<View> windows = windows();
        // The lowest type is the activity window, so its size fixes the bitmap, and dialogs are
        // placed within that frame.
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            // A window that dims what lies behind it gets a black fill over everything drawn so
            // far, with alpha dimAmount*255; for example, 0.6 gives 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Gravity.apply places the window inside the base frame by its gravity. For example, a
            // 600x400 dialog with CENTER gravity in a 1080x1920 frame lands at left 240, top 760.
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, base.getWidth(), base.getHeight()), at);
            // save and restore keep each window's translation from carrying over into the next
            // window.
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/screens/start.png");
        // mkdirs creates target/screens when it is missing, before the stream opens the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Screen: " + png.getAbsolutePath());
        for (View window : windows) {
            printTexts(window);
        }
        server.stop();
    }

    /** The app's windows from bottom to top: the activity, then dialogs over it (higher types). */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // WindowManagerGlobal is hidden API, so its singleton and its private mViews list of root
        // views are reached by reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // The list is copied before sorting, so the window manager's own list keeps its order.
        List<View> windows = new ArrayList<>((List<View>) views.get(instance));
        // List.sort is stable, so windows of the same type keep the order in which they were
        // added.
        windows.sort(Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
        return windows;
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so labels that have not been filled in do not print blank
        // lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
