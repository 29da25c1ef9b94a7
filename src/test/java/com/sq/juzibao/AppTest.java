package com.sq.juzibao;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sq.juzibao.stub.StubServer;
import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.util.SprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a fresh backend stand-in per test, the app pointed at it, and the
 * few moves a person makes on a screen (type, click, wait for the answer on the main thread).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Set before any activity launches, so the app uses this test's server origin.
        System.setProperty("com.sq.juzibao.server", server.origin());
        app = RuntimeEnvironment.getApplication();
        // SprefUtil keeps its first context for the whole process; each test has a new application.
        Field instance = SprefUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The next getInstance rebuilds the instance on this test's application. getDeclaredField
        // throws if the field is renamed.
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected SprefUtil sp() {
        return SprefUtil.getInstance(app);
    }

    /** Idles the main looper until the condition holds: OkHttp's callbacks reach it only so. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds at most; a condition still false by then fails the test.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Each pass idles the looper and sleeps 10 ms, giving network threads time to post
            // their results.
            pause();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending requests finish: idles the main looper for a while. */
    protected static void settle() {
        // At least 300 ms: 30 passes of idle plus a 10 ms sleep.
        for (int i = 0; i < 30; i++) pause();
    }

    private static void pause() {
        idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible. settle
        // then lets its first requests answer.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the app last asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        try {
            // Launches with the app's own intent, so its extras reach the new activity.
            return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Class<?> nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs posted work, including the click debounce's reset, so the next click is not
        // dropped.
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible view showing exactly this text, or null. */
    protected static View find(View view, String text) {
        // GONE and INVISIBLE subtrees are skipped. The search is depth-first and returns the first
        // match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Every text shown in a view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Subtrees that are not VISIBLE are left out, as in find.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A user that exists on the server, logged in through the login screen. */
    protected Map<String, String> login() {
        Map<String, String> user;
        // The server answers on its own threads and touches the same store, hence the lock.
        synchronized (server.store) {
            user = server.store.addUser("13800138000", "secret1");
        }
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_Password, "secret1");
        click(login, R.id.btn_Login);
        // The login screen finishes on success. A failed login leaves it open, and the wait fails
        // after ten seconds.
        waitFor(login::isFinishing);
        return user;
    }
}
