/*
 * Covers the my-orders screen and its three pages: unpaid orders with their time limit, paid
 * orders with progress and order-again, and difference orders with their pay button. Each test
 * seeds orders directly into the stub server's store under its lock, launches MyorderActivity and
 * reads rows from the page fragment registered under the android:switcher tag. Paging, deletes and
 * a failed load are checked through the list adapter's data and the rows on screen. The main
 * looper's clock is advanced where a countdown or a delay matters.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.stub.Store;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.MyorderActivity;
import com.sq.juzibao.ui.OrderdetailsActivity;
import com.sq.juzibao.ui.PayShebaoActivity;
import com.sq.juzibao.ui.SchedulequeryActivity;
import com.teldetro.sdk.rxpay.RxPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdersTest extends AppTest {

    /** An order of the user for three months in city 101, moved to a status (0 unpaid). */
    private Map<String, String> order(Map<String, String> user, int status) {
        Map<String, String> f = new HashMap<>();
        f.put("user_id", user.get("id"));
        f.put("city_id", "101");
        f.put("level", "1");
        f.put("social_normal_start", "2025-01");
        f.put("social_normal_end", "2025-03");
        synchronized (server.store) {
            Map<String, String> o = server.store.placeOrder(f);
            // Status 0 keeps the fresh order, and any other status goes through advance. For
            // example, order(user, 2) gives the paid order used by the progress test.
            return status == 0 ? o : server.store.advance(o, status);
        }
    }

    @Test
    public void unpaidOrdersShowTimeLeftOpenDetailsWithCountdownAndDelete() {
        Map<String, String> user = login();
        order(user, 0); // listed last; after the delete it is shown in a row that showed an expired order
        Map<String, String> old = order(user, 0), live = order(user, 0), coupon;
        synchronized (server.store) {
            // old is backdated by 1900 seconds, about 31.7 minutes, which is past the 30-minute
            // limit the countdown shows, so it is listed as expired.
            old.put("add_time", String.valueOf(System.currentTimeMillis() / 1000 - 1900));
            // remark puts a coupon and a 20.00 amount on live. After live is deleted, the balance
            // must still read 50.00 and the coupon's status must be 0.
            user.put("balance", "50.00");
            // Takes this user's first coupon whose status reads 0. get() throws if there is none.
            coupon = server.store.coupons.stream().filter(c -> c.get("user_id").equals(user.get("id")) && "0".equals(Store.couponStatus(c))).findFirst().get();
            server.store.remark(live, user, coupon.get("id"), "20.00", null);
        }
        MyorderActivity orders = launch(MyorderActivity.class);
        View page = page(orders, 0);
        waitFor(() -> rows(page).size() >= 2);
        // Rows come newest first: live in row 0, old in row 1 and the first order placed after
        // them.
        View liveRow = rows(page).get(0), oldRow = rows(page).get(1);
        // live shows 29 minutes left of its 30. old, being past its limit, shows as expired with
        // no delete button and a disabled pay button.
        assertEquals("订单还有29分钟失效", text(liveRow, R.id.tv_tishi));
        assertEquals("订单已失效", text(oldRow, R.id.tv_tishi));
        assertEquals(View.GONE, oldRow.findViewById(R.id.tv_del).getVisibility());
        assertFalse(oldRow.findViewById(R.id.tv_zhifu).isEnabled());

        click(liveRow);
        OrderdetailsActivity details = (OrderdetailsActivity) follow(orders);
        waitFor(() -> text(details, R.id.tv_detail).contains(live.get("order_sn")));
        // The countdown starts at 30:00 or a few seconds below, depending on how long the load
        // took. The text itself is the failure message.
        assertTrue(text(details, R.id.tv_time), text(details, R.id.tv_time).matches("30:00|29:5\\d"));
        // Thirty-one minutes of looper time runs the countdown past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("订单已失效", text(details, R.id.tv_time));
        assertFalse(details.findViewById(R.id.tv_pay).isEnabled());

        // liveRow still holds live's delete button. The delete reloads the list, so row 0 then
        // shows old and row 1 shows the first order.
        click(liveRow.findViewById(R.id.tv_del));
        clickText(dialog(), "确定");
        waitFor(() -> text(rows(page).get(0), R.id.tv_tishi).equals("订单已失效"));
        assertEquals("删除成功", lastToast());
        // Clicking an expired row starts nothing.
        click(rows(page).get(0));
        assertNull(shadowOf(orders).getNextStartedActivity());
        // Row 1 showed the expired order before the reload, so its pay button must now carry the
        // main colour again and not the look left over from that row.
        ColorDrawable pay = (ColorDrawable) rows(page).get(1).findViewById(R.id.tv_zhifu).getBackground();
        assertEquals(app.getColor(R.color.zhuse), pay.getColor());
        synchronized (server.store) {
            assertNull(Store.find(server.store.orders, "id", live.get("id")));
            assertEquals("0 50.00", coupon.get("status") + " " + user.get("balance"));
        }
    }

    @Test
    public void unpaidListReloadsFromItsFirstPageAfterADeleteAndEmptiesWithTheLast() {
        Map<String, String> user = login();
        // Twelve unpaid orders: the first page shows 10 of them and load-more shows the other 2.
        for (int i = 0; i < 12; i++) order(user, 0);
        MyorderActivity orders = launch(MyorderActivity.class);
        View page = page(orders, 0);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Map<String, Object>, ?> list = (BaseQuickAdapter<Map<String, Object>, ?>) ((RecyclerView) find(page, RecyclerView.class)).getAdapter();
        waitFor(() -> list.getData().size() == 10);
        ((SmartRefreshLayout) page.findViewById(R.id.smartLayout)).autoLoadMore();
        waitFor(() -> list.getData().size() == 12);
        // The id of row 0's order, which must not come back after the delete.
        Object deleted = list.getData().get(0).get("id");
        click(rows(page).get(0).findViewById(R.id.tv_del));
        clickText(dialog(), "确定");
        // The delete reloads from the first page, so the count goes from 12 to the first page's 10
        // and not to 11.
        waitFor(() -> list.getData().size() != 12);
        settle();
        assertEquals(10, list.getData().size());
        assertTrue(list.getData().stream().noneMatch(o -> deleted.equals(o.get("id"))));

        Object last = list.getData().get(0).get("id");
        synchronized (server.store) {
            // Leaves only the order now in row 0 in the store, so deleting it empties the list.
            server.store.orders.removeIf(o -> !last.equals(o.get("id")));
        }
        click(rows(page).get(0).findViewById(R.id.tv_del));
        clickText(dialog(), "确定");
        waitFor(() -> list.getData().isEmpty());
        // With no data, the list shows its empty view as its only row.
        assertEquals(Arrays.asList("暂无数据"), texts(rows(page).get(0)));
    }

    @Test
    public void paidOrderShowsProgressAndOrderAgainOpensTheOrderFlow() {
        // An order advanced to status 2 appears on the paid page with time1 and payment_time
        // filled in.
        Map<String, String> paid = order(login(), 2);
        // MainActivity is launched first, so that it is the screen from which order-again starts
        // PayShebaoActivity after MyorderActivity finishes.
        MainActivity main = launch(MainActivity.class);
        MyorderActivity orders = launch(MyorderActivity.class);
        clickText(orders.getWindow().getDecorView(), "已支付");
        View page = page(orders, 1);
        waitFor(() -> rows(page).size() == 1);
        click(rows(page).get(0).findViewById(R.id.tv_jindu));
        SchedulequeryActivity progress = (SchedulequeryActivity) follow(orders);
        waitFor(() -> text(progress, R.id.tv_slTime).equals(paid.get("time1")));
        assertEquals(paid.get("payment_time"), text(progress, R.id.tv_zfTime));
        // tv_ysbTime stays hidden for an order at this status.
        assertEquals(View.GONE, progress.findViewById(R.id.tv_ysbTime).getVisibility());

        click(rows(page).get(0).findViewById(R.id.tv_zailai));
        assertTrue(orders.isFinishing());
        assertEquals(PayShebaoActivity.class, nextStarted(main));
    }

    @Test
    public void differenceOrderShowsItsReasonAndIsPaidFromTheList() {
        Map<String, String> user = login(), f = new HashMap<>(), diff;
        f.put("user_id", user.get("id"));
        f.put("city_id", "101");
        f.put("level", "1");
        // start and end are the months the difference covers, shown in the row joined by 至.
        f.put("start", "2025-01");
        f.put("end", "2025-02");
        f.put("old_base", "5360.00");
        f.put("new_base", "6000.00");
        f.put("remark", "基数调整");
        synchronized (server.store) {
            diff = server.store.differenceOrder(f);
        }
        MyorderActivity orders = launch(MyorderActivity.class);
        clickText(orders.getWindow().getDecorView(), "补差订单");
        View page = page(orders, 2);
        waitFor(() -> rows(page).size() == 1);
        View row = rows(page).get(0);
        assertEquals(diff.get("order_sn"), text(row, R.id.tv_dingdan));
        assertEquals("基数调整", text(row, R.id.tv_yuanyin));
        assertEquals("2025-01 至 2025-02", text(row, R.id.tv_buchayuefen));
        assertEquals(diff.get("actual_payment"), text(row, R.id.tv_zongji));

        // The payment library's test flag makes the payment succeed, and finally turns it back off
        // whatever happens, so other tests are not affected.
        RxPay.setPaidForTest(true);
        try {
            click(row.findViewById(R.id.tv_zhifu));
            View pay = dialog().getWindow().getDecorView();
            assertEquals(diff.get("actual_payment"), text(pay, R.id.tv_money));
            click(pay.findViewById(R.id.lin_zhifubao));
            click(pay.findViewById(R.id.tv_ok));
            // A paid difference order has its pay button disabled, which the test waits for.
            waitFor(() -> !row.findViewById(R.id.tv_zhifu).isEnabled());
        } finally {
            RxPay.setPaidForTest(false);
        }
    }

    @Test
    public void differenceListShowsOrdersWithoutMonthsAndLoadsAgainThePageAFailedLoadMissed() {
        // These difference orders carry no start or end months, and their rows must still appear.
        Map<String, String> user = login(), f = new HashMap<>();
        f.put("user_id", user.get("id"));
        f.put("city_id", "101");
        f.put("level", "1");
        f.put("old_base", "5360.00");
        f.put("new_base", "6000.00");
        synchronized (server.store) {
            for (int i = 0; i < 7; i++) server.store.differenceOrder(f);
        }
        MyorderActivity orders = launch(MyorderActivity.class);
        clickText(orders.getWindow().getDecorView(), "补差订单");
        View page = page(orders, 2);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) find(page, RecyclerView.class)).getAdapter();
        // The first page holds 5 of the 7.
        waitFor(() -> list.getData().size() == 5);
        SmartRefreshLayout more = page.findViewById(R.id.smartLayout);
        // Load-more against port 1 on loopback fails, and the connection-error toast shows that it
        // did. String.valueOf lets a not-yet-shown toast count as no match instead of throwing.
        System.setProperty("com.sq.juzibao.server", "http://127.0.0.1:1");
        more.autoLoadMore();
        waitFor(() -> String.valueOf(lastToast()).startsWith("Failed to connect"));
        System.setProperty("com.sq.juzibao.server", server.origin());
        // After three seconds of looper time the retry must fetch the page the failure missed,
        // bringing the count from 5 to 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        more.autoLoadMore();
        waitFor(() -> list.getData().size() == 7);
    }

    /** The root view of page i of a ViewPager of fragments (id viewPager). */
    static View page(FragmentActivity activity, int i) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // page i is found by that tag. A page not yet created makes this throw
        // NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
    }

    /** The rows a page's list shows. */
    static List<View> rows(View page) {
        ViewGroup list = (ViewGroup) find(page, RecyclerView.class);
        List<View> rows = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are returned, so rows off screen are
        // left out. A page without a RecyclerView gives an empty list.
        for (int i = 0; list != null && i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks what shows a text (a tab, a button), as a finger would: its clickable view. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /** The showing dialog that shows a text. */
    static Dialog dialogWith(String text) {
        // Dialogs that were shown and since dismissed are skipped, so only one still showing can
        // match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return d;
        }
        // No match fails the test with an error that names the text.
        throw new AssertionError("no dialog shows " + text);
    }
}
