/*
 * Checks the user tab of MainActivity against a partner account prepared on the server. It
 * verifies that the header and icons reflect userCenter, that each entry starts the expected
 * screen with the expected extras, and that leaving and reopening the tab reloads the data.
 * partnerWithUnpaidOrder fills in the account and keeps the user and the order for later edits.
 * open clicks an entry and checks the started component, and shows compares drawables by their
 * constant state.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sq.juzibao.ui.AboutActivity;
import com.sq.juzibao.ui.BecomepartnersActivity;
import com.sq.juzibao.ui.GuzibaoVipActivity;
import com.sq.juzibao.ui.InsuredActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.MyTeamActivity;
import com.sq.juzibao.ui.MybalanceActivity;
import com.sq.juzibao.ui.MycouponActivity;
import com.sq.juzibao.ui.MyinfoActivity;
import com.sq.juzibao.ui.MyorderActivity;
import com.sq.juzibao.ui.OrangeSharingActivity;
import com.sq.juzibao.ui.SetupActivity;
import com.sq.juzibao.ui.WebViewActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class UserCentreTest extends FlowSteps {

    /**
     * These hold the store's entries, so a test can change the account and its order after the
     * screen has loaded.
     */
    private Map<String, String> user, order;

    /** A logged-in partner with a nickname, balance, email and one unpaid order on the server. */
    private void partnerWithUnpaidOrder() {
        user = login();
        synchronized (server.store) {
            user.put("nickname", "阿橘");
            // This franchisee value later reaches the VIP entry's intent as the int extra 1.
            user.put("franchisee", "1-G1");
            user.put("balance", "88.00");
            user.put("email", "a@example.com");
            Map<String, String> f = new HashMap<>();
            f.put("user_id", user.get("id"));
            f.put("city_id", "101");
            f.put("level", "1");
            f.put("social_normal_start", "2024-01");
            f.put("social_normal_end", "2024-03");
            // The map placeOrder returns is the one later handed to advance to move the order on.
            order = server.store.placeOrder(f);
        }
    }

    private static MainActivity userTab(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3));
        return main;
    }

    private static boolean shows(MainActivity main, int viewId, int imageId) {
        ImageView view = main.findViewById(viewId);
        // Drawables loaded from the same resource share a ConstantState, so equal states mean the
        // view shows that image.
        return view.getDrawable().getConstantState().equals(main.getDrawable(imageId).getConstantState());
    }

    private static Intent open(MainActivity main, int id, Class<?> screen) {
        click(main, id);
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // only the screen started by its own click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void userCentreShowsUserCenterAndOpensEachEntry() {
        partnerWithUnpaidOrder();
        MainActivity main = userTab(launch(MainActivity.class));
        waitFor(() -> "阿橘".equals(text(main, R.id.tv_nane)));
        assertTrue(shows(main, R.id.iv_vip, R.mipmap.ic_jzhb_ok));
        assertTrue(shows(main, R.id.iv_dingdan, R.mipmap.ic_dingdan_xx));

        open(main, R.id.cl_image, MyinfoActivity.class);
        open(main, R.id.tv_myinfo, MyinfoActivity.class);
        open(main, R.id.lin_dingdan, MyorderActivity.class);
        open(main, R.id.tv_canbao, InsuredActivity.class);
        open(main, R.id.tv_fenxiang, OrangeSharingActivity.class);
        assertNotNull(open(main, R.id.tv_kefu, WebViewActivity.class).getStringExtra("url"));
        open(main, R.id.tv_about, AboutActivity.class);
        open(main, R.id.tv_youhui, MycouponActivity.class);
        assertEquals("88.00", open(main, R.id.tv_yuee, MybalanceActivity.class).getStringExtra("balance"));
        // franchisee 1-G1 arrives as the int 1, taken from the part before the dash.
        assertEquals(1, open(main, R.id.tv_vip, GuzibaoVipActivity.class).getIntExtra("franchisee", 0));
        open(main, R.id.tv_team, MyTeamActivity.class);
        assertEquals("a@example.com", open(main, R.id.tv_setting, SetupActivity.class).getStringExtra("email"));
        click(main, R.id.iv_message);
        // The message icon starts no screen; it only shows a notice, which is looked up in top().
        assertNotNull(find(top(), "当前功能未建设"));
    }

    @Test
    public void userCentreReloadsWhenShownAgain() {
        partnerWithUnpaidOrder();
        MainActivity main = userTab(launch(MainActivity.class));
        waitFor(() -> shows(main, R.id.iv_dingdan, R.mipmap.ic_dingdan_xx));
        synchronized (server.store) {
            // The user is demoted and the order advanced while the tab is on screen. Switching to
            // tab 0 and back must then fetch again, changing both the order icon and the badge.
            user.put("franchisee", "0-普通用户");
            server.store.advance(order, 1);
        }
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(0));
        userTab(main);
        waitFor(() -> shows(main, R.id.iv_dingdan, R.mipmap.ic_dingdan));
        assertTrue(shows(main, R.id.iv_vip, R.mipmap.ic_jzhb_no));
        // After the demotion, the VIP entry leads to BecomepartnersActivity instead of
        // GuzibaoVipActivity.
        open(main, R.id.tv_vip, BecomepartnersActivity.class);
    }
}
