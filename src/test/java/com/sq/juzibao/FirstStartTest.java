/*
 * Drives the app's first launch under Robolectric: the splash screen's agreement dialog, the
 * runtime permission request, the welcome guide and the main screen's four tabs, then a second
 * launch that must go straight to the main screen. One test accepts the agreement with all three
 * permissions already granted. The other declines it and feeds the splash denied permission
 * results, first with rationale allowed and then with camera marked as denied for good, until the
 * splash sends the user to the app settings. Timed hand-offs are driven by advancing the main
 * looper's clock by fixed amounts, not by real waiting.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sq.juzibao.main_fragment.HomeFragment;
import com.sq.juzibao.main_fragment.KefuFragment;
import com.sq.juzibao.main_fragment.UserFragment;
import com.sq.juzibao.main_fragment.ZixunFragment;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.SplashActivity;
import com.sq.juzibao.ui.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

public class FirstStartTest extends AppTest {

    /**
     * The three runtime permissions the splash asks for. answer checks that the request lists
     * exactly these and in this order, since equality of Arrays.asList lists depends on order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};

    /**
     * Runs everything posted to the main looper within the next millis milliseconds of simulated
     * time, so delayed navigation happens without sleeping. 300 ms is enough for every splash
     * hand-off asserted here.
     */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void acceptGrantGuideThenMainWithFourTabs() {
        // Granting up front means that accepting the agreement leads straight on, with no
        // permission request left to answer.
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = launch(SplashActivity.class);
        // Index 1 of the dialog's texts is expected to be the agreement body, which must name the
        // user-service agreement.
        assertTrue(texts(dialog().getWindow().getDecorView()).get(1).contains("《桔子保用户服务协议》"));
        click(dialog().findViewById(R.id.tv_Submi));
        assertFalse(dialog().isShowing());
        // Gives the splash 300 ms of looper time to start the guide before the started screen is
        // taken up.
        later(300);
        WelcomeGuideActivity guide = (WelcomeGuideActivity) follow(splash);
        assertTrue(splash.isFinishing());
        click(guide, R.id.tv_start);
        MainActivity main = (MainActivity) follow(guide);
        ViewGroup tabs = main.findViewById(R.id.lin_tabs);
        assertEquals(Arrays.asList("首页", "资讯", "客服", "我的"), texts(tabs));
        Class<?>[] pages = {HomeFragment.class, ZixunFragment.class, KefuFragment.class, UserFragment.class};
        // Clicks run from the last tab to the first. Each page is looked up by the tag the main
        // screen gives it, which is the tab index as a string, so tab 2 must show a KefuFragment
        // tagged "2".
        for (int i = 3; i >= 0; i--) {
            click(tabs.getChildAt(i));
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isVisible());
        }

        // The next start neither asks again nor shows the guide.
        SplashActivity again = launch(SplashActivity.class);
        assertFalse(dialog().isShowing());
        later(300);
        assertEquals(MainActivity.class, nextStarted(again));
    }

    /** Answers the permission request on screen as the system would, all permissions alike. */
    private static void answer(SplashActivity splash, int result) {
        // Robolectric models requestPermissions as a start for result, so the request is the next
        // intent started for a result, and its names extra must list PERMISSIONS in order.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Arrays.asList(PERMISSIONS),
                Arrays.asList(request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // One result per requested permission, all with the same value, e.g. three
        // PERMISSION_DENIED entries.
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        // The reply goes back as RESULT_OK with the names and results extras, which is the form
        // the activity's permission callback reads. idle then runs whatever the splash does in
        // response.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    @Test
    public void declineKeepsTheAgreementAndDeniedPermissionsHoldTheSplash() {
        // With rationale allowed for every permission, a denial is not final, so the splash is
        // expected to toast and ask again.
        for (String permission : PERMISSIONS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Built through a controller rather than launch, so that later this same splash can be
        // paused, stopped and restarted, as a return from the settings screen would do.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        click(dialog().findViewById(R.id.tv_Cancel));
        // The first denial must only toast. After 1000 ms of looper time a new request has to be
        // pending, because the next answer reads it.
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertEquals("请先授予权限", lastToast());
        later(1000);

        // Denied for good: the system settings open, and coming back with the permissions goes on.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // Turning off the rationale for camera alone makes this denial final, which gives a
        // different toast and a settings intent.
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertEquals("授权失败，请手动授予权限", lastToast());
        // The settings screen is started for a result, for this app's own details page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivityForResult().intent.getAction());
        later(1000);
        // Null after another second means the settings screen was started once and not again on a
        // timer.
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Walking the same controller through pause, stop, restart, start and resume stands in for
        // the return from settings. With the permissions now granted, the splash must move on to
        // the guide.
        controller.pause().stop().restart().start().resume();
        later(300);
        assertEquals(WelcomeGuideActivity.class, nextStarted(splash));

        // Declined, so the agreement comes back on the next start.
        launch(SplashActivity.class);
        // Declining left the agreement unaccepted, so a fresh launch shows the dialog again, while
        // the mTag preference is still stored as true.
        assertTrue(dialog().isShowing());
        assertTrue(sp().getBoolean("mTag", false));
    }
}
