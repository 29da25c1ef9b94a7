/*
 * Checks the home tab of MainActivity against the stub server's home data: the rolling-order
 * marquee, three banners with their page counts, and where each shortcut leads. Banner and
 * shortcut clicks are checked through the intents they start rather than by running the started
 * screens. The social-insurance and housing-fund entries first lead to login and, once logged in,
 * to the payment screen.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sq.juzibao.ui.ImageActivity;
import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.PayShebaoActivity;
import com.sq.juzibao.ui.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTest {

    /**
     * Counts a banner's pages. The banner's first child is taken as its ViewPager, and a pager
     * with no adapter yet counts as 0.
     */
    private static int pages(Activity activity, int bannerId) {
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(bannerId)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void homeShowsBannersRollingOrdersAndOpensShortcuts() {
        MainActivity main = launch(MainActivity.class);
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        // The marquee is filled only after the home data arrives, so the test waits until it holds
        // exactly three items before reading them.
        waitFor(() -> marquee.getChildCount() == 3);
        List<String> rolls = new ArrayList<>();
        for (int i = 0; i < 3; i++) rolls.add(((TextView) marquee.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("张**缴纳了北京社保", "李**缴纳了广州公积金", "王**缴纳了深圳社保"), rolls);
        assertEquals(2, pages(main, R.id.banner));
        assertEquals(1, pages(main, R.id.ban_qiye));
        assertEquals(1, pages(main, R.id.ban_juzibao));

        click(main, R.id.tv_gaokao);
        Activity web = follow(main);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("http://wx.app-backend.example/newpagedetail1?id=64", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        String[] banners = {"http://wx.app-backend.example/newpagedetail1?id=58", "http://wx.service.example/payback1", "http://wx.app-backend.example/newpagedetail1?id=63"};
        int[] bannerIds = {R.id.banner, R.id.ban_qiye, R.id.ban_juzibao};
        for (int i = 0; i < 3; i++) {
            // Clicks the first page view inside each banner's pager. The started intent must name
            // WebViewActivity and carry that banner's link as url.
            click(((ViewGroup) ((ViewGroup) main.findViewById(bannerIds[i])).getChildAt(0)).getChildAt(0));
            Intent next = shadowOf(main).getNextStartedActivity();
            // Class name and url are joined into one string, so a failure shows both at once.
            assertEquals(WebViewActivity.class.getName() + " " + banners[i], next.getComponent().getClassName() + " " + next.getStringExtra("url"));
        }
        // Entries are clicked out of layout order. The expected tag is i + 1, so lin_entry_three
        // must open ImageActivity with tag 1 and lin_entry_two with tag 4.
        int[] entries = {R.id.lin_entry_three, R.id.lin_entry_one, R.id.lin_entry_four, R.id.lin_entry_two};
        for (int i = 0; i < 4; i++) {
            click(main, entries[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ImageActivity.class.getName() + " " + (i + 1), next.getComponent().getClassName() + " " + next.getIntExtra("tag", 0));
        }

        click(main, R.id.tv_bj_sb);
        // Before login the social-insurance shortcut goes to LoginActivity. After login() the same
        // shortcut, and the housing-fund one, open PayShebaoActivity.
        assertEquals(LoginActivity.class, nextStarted(main));
        login();
        click(main, R.id.iv_jn_sb);
        assertEquals(PayShebaoActivity.class, nextStarted(main));
        click(main, R.id.tv_bj_gjj);
        assertEquals(PayShebaoActivity.class, nextStarted(main));
    }
}
