/*
 * Tests the coupon list and the coupon picker against the server. Each test logs in through
 * AppTest and adjusts the server's coupon store under its lock. It then opens a screen and waits
 * for rows to load before checking texts, check states and result intents. Page and row access
 * comes from OrdersTest helpers.
 */
package com.sq.juzibao;

import static com.sq.juzibao.OrdersTest.clickText;
import static com.sq.juzibao.OrdersTest.page;
import static com.sq.juzibao.OrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.ui.CouponActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.MycouponActivity;
import com.sq.juzibao.ui.PayShebaoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A new user's coupons (seed): 10 (min 50, stacks), 20 (min 100, stacks), 50 (min 300, alone), 30 (expired). */
public class CouponsTest extends AppTest {

    /**
     * Finds a coupon's id by owner and face value; it fails the test if none matches, and with two
     * equal worths returns the first in store order.
     */
    private String id(Map<String, String> user, String worth) {
        // Reads under the store's lock, as every store access in these tests does.
        synchronized (server.store) {
            for (Map<String, String> c : server.store.coupons) {
                if (c.get("user_id").equals(user.get("id")) && c.get("worth").equals(worth)) return c.get("id");
            }
        }
        throw new AssertionError(worth);
    }

    private static List<String> worths(View page) {
        List<String> out = new ArrayList<>();
        // Each row becomes "worth label", for example "20 去使用".
        for (View row : rows(page)) out.add(text(row, R.id.tv_money) + " " + text(row, R.id.tv_shiyong));
        return out;
    }

    @Test
    public void notUsedUsedAndExpiredListsAndUseStartsAnOrder() {
        Map<String, String> user = login();
        synchronized (server.store) {
            // Marking the 10 coupon as status "1" moves it from the first tab to the second.
            server.store.coupons.stream().filter(c -> c.get("id").equals(id(user, "10"))).findFirst().get().put("status", "1");
        }
        // main is kept only to read the activity started when a coupon is used.
        MainActivity main = launch(MainActivity.class);
        MycouponActivity coupons = launch(MycouponActivity.class);
        View root = coupons.getWindow().getDecorView();
        // Waiting on the row count gives the page's response time to arrive on the main looper.
        waitFor(() -> rows(page(coupons, 0)).size() == 2);
        assertEquals(Arrays.asList("20 去使用", "50 去使用"), worths(page(coupons, 0)));
        clickText(root, "已使用");
        waitFor(() -> rows(page(coupons, 1)).size() == 1);
        assertEquals(Arrays.asList("10 已使用"), worths(page(coupons, 1)));
        clickText(root, "已过期");
        waitFor(() -> rows(page(coupons, 2)).size() == 1);
        assertEquals(Arrays.asList("30 已过期"), worths(page(coupons, 2)));

        clickText(root, "未使用");
        // Pressing 去使用 must finish the list and start the payment screen.
        click(rows(page(coupons, 0)).get(0).findViewById(R.id.tv_shiyong));
        assertTrue(coupons.isFinishing());
        assertEquals(PayShebaoActivity.class, nextStarted(main));
    }

    /** Opens the picker for an amount, checks the coupons of the given worths in turn and confirms. */
    private CouponActivity pick(String amount, String... worths) {
        // sxf carries the amount the coupons are checked against.
        CouponActivity picker = launch(CouponActivity.class, new Intent(app, CouponActivity.class).putExtra("sxf", amount));
        View page = page(picker, 0);
        // Three rows: the expired coupon belongs to the second page.
        waitFor(() -> rows(page).size() == 3);
        for (String worth : worths) {
            for (View row : rows(page)) {
                // Every matching row is clicked in the order of the worths given, so that order is
                // the order of the checks.
                if (text(row, R.id.tv_money).equals(worth)) click(row.findViewById(R.id.cb_sb));
            }
        }
        click(picker, R.id.tv_confirm);
        return picker;
    }

    @Test
    public void pickerTakesOnlyCouponsTheAmountAllowsAndReturnsIdsAndMoney() {
        Map<String, String> user = login();
        // At 150, 10 (min 50) and 20 (min 100) qualify but 50 needs 300, so checking it is refused
        // and its row stays unchecked.
        CouponActivity picker = pick("150", "10", "50", "20");
        assertEquals("该优惠不合格", lastToast());
        assertFalse(((CheckBox) rows(page(picker, 0)).get(2).findViewById(R.id.cb_sb)).isChecked());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The id extra is a list's text form, with brackets and comma-space.
        assertEquals("[" + id(user, "10") + ", " + id(user, "20") + "]", result.getStringExtra("id"));
        assertEquals(Arrays.asList("10", "20"), result.getStringArrayListExtra("money"));

        clickText(picker.getWindow().getDecorView(), "不可用优惠券");
        waitFor(() -> rows(page(picker, 1)).size() == 1);
        assertEquals("30", text(rows(page(picker, 1)).get(0), R.id.tv_money));
    }

    @Test
    public void stackingRuleKeepsToTheFirstCouponsKind() {
        Map<String, String> user = login();
        // After 10 is checked, checking 50 is refused because 50 does not stack, so only 10
        // remains.
        CouponActivity stacking = pick("500", "10", "50");
        assertEquals("该优惠券不支持叠加使用", lastToast());
        assertEquals("[" + id(user, "10") + "]", shadowOf(stacking).getResultIntent().getStringExtra("id"));

        // With 50 checked first, its no-stacking kind rules, so 10 and 20 are refused.
        CouponActivity alone = pick("500", "50", "10", "20");
        assertEquals("[" + id(user, "50") + "]", shadowOf(alone).getResultIntent().getStringExtra("id"));
        assertEquals(Arrays.asList("50"), shadowOf(alone).getResultIntent().getStringArrayListExtra("money"));

        // At 40 even 10 (min 50) fails, nothing gets checked, and confirm stays on the screen.
        CouponActivity none = pick("40", "10");
        assertFalse(none.isFinishing());
        assertEquals("您还未选择任何优惠券", lastToast());
    }

    private static List<Boolean> checks(View page) {
        List<Boolean> out = new ArrayList<>();
        for (View row : rows(page)) out.add(((CheckBox) row.findViewById(R.id.cb_sb)).isChecked());
        return out;
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void pickerSurvivesRecreationAndItsSelectionFollowsUnchecksAndRefreshedRows() {
        Map<String, String> user = login();
        synchronized (server.store) {
            // A copy of the 10 coupon with id 99 gives the picker a fourth row.
            Map<String, String> copy = new LinkedHashMap<>(server.store.coupons.stream().filter(c -> c.get("id").equals(id(user, "10"))).findFirst().get());
            copy.put("id", "99");
            server.store.coupons.add(copy);
        }
        ActivityController<CouponActivity> controller = Robolectric.buildActivity(CouponActivity.class, new Intent(app, CouponActivity.class).putExtra("sxf", "500")).setup();
        settle();
        // Recreating the activity checks that the picker still loads and selects after a
        // configuration change.
        CouponActivity picker = controller.recreate().get();
        View page = page(picker, 0);
        waitFor(() -> rows(page).size() == 4);
        // Rows: 10 (stacks), 20 (stacks), 50 (alone, min 300), 10 (stacks, id 99).
        for (int i : new int[] {1, 1, 2, 0, 2, 2}) click(rows(page).get(i).findViewById(R.id.cb_sb));
        // Trace: 20 on then off; 50 on alone, so its kind rules; 10 refused with this toast; 50
        // off and on again, leaving only row 2 checked.
        assertEquals("该优惠券不支持叠加使用", lastToast());
        assertEquals(Arrays.asList(false, false, true, false), checks(page));
        // 50 off leaves nothing checked, so 10 starts a stacking set; 20 and 99 join it, then 10
        // is unchecked, leaving rows 1 and 3.
        for (int i : new int[] {2, 0, 1, 3, 0}) click(rows(page).get(i).findViewById(R.id.cb_sb));
        assertEquals(Arrays.asList(false, true, false, true), checks(page));

        synchronized (server.store) {
            // Once the first 10 is used, the refresh drops it; the checks on 20 and 99 must follow
            // them to rows 0 and 2.
            server.store.coupons.stream().filter(c -> c.get("id").equals(id(user, "10"))).findFirst().get().put("status", "1");
        }
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor(() -> rows(page).size() == 3);
        assertEquals(Arrays.asList(true, false, true), checks(page));
        click(picker, R.id.tv_confirm);
        // 20 comes before 99, which is both their check order and their row order.
        assertEquals("[" + id(user, "20") + ", 99]", shadowOf(picker).getResultIntent().getStringExtra("id"));
        assertEquals(Arrays.asList("20", "10"), shadowOf(picker).getResultIntent().getStringArrayListExtra("money"));
    }
}
