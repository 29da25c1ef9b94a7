/*
 * Walks the social-insurance purchase against the fake server: picking the insured person, city
 * and package, then levels, periods, back pay and accumulation-fund sums, then coupons, balance,
 * remark and payment. Each step taps views, confirms pickers or sheets and reads texts back.
 * Totals are checked on screen and in the order the server stored. In-flight requests are awaited
 * through the OkGo client's dispatcher, and the RxPay paid flag is set only inside a test and
 * reset after each one.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sq.juzibao.fragment.Available_Ment;
import com.sq.juzibao.net.OkGoClient;
import com.sq.juzibao.ui.PayShebaoActivity;
import com.sq.juzibao.ui.SecurityDetailedActivity;
import com.sq.juzibao.ui.SheBaoTwoActivity;
import com.sq.juzibao.ui.ThreeShebaoActivity;
import com.teldetro.sdk.rxpay.RxPay;

import org.junit.After;
import org.junit.Test;

import java.time.YearMonth;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PayFlowTest extends FlowSteps {

    /**
     * Clears the paid flag so a test that turned it on cannot make a later test's payment succeed.
     */
    @After
    public void unpaid() {
        RxPay.setPaidForTest(false);
    }

    @Test
    public void insuredPersonCityAndPackageOpenTheSecondStep() {
        loginSeeded();
        PayShebaoActivity pay = launch(PayShebaoActivity.class);
        // The prices come from the server, so the test waits until the text shows them before
        // tapping.
        waitFor(() -> text(pay, R.id.tv_niandu_money).equals("29.9/月"));
        assertEquals("69.9/月", text(pay, R.id.tv_yuedu_money));
        click(pay, R.id.tv_next);
        assertEquals("请选择参保人", lastToast());
        click(pay, R.id.ll_canbaoren);
        Activity insured = follow(pay);
        waitFor(() -> rows(insured).getChildCount() == 1);
        click(rows(insured).getChildAt(0));
        giveBack(pay, insured);
        assertEquals("张三", text(pay, R.id.tv_canbaoren));
        synchronized (server.store) {
            // Appends a province whose item list is empty under the store's lock, so choosing it
            // leaves no city and the next tap is refused.
            server.store.seed.getAsJsonArray("provinces").add(JsonParser.parseString("{\"id\":\"3\",\"area_name\":\"海南省\",\"item\":[]}"));
        }
        click(pay, R.id.ll_canbaocs);
        confirm(2, 0);
        assertEquals("请选择参保城市", lastToast());
        click(pay, R.id.ll_canbaocs);
        confirm(1, 0);
        assertEquals("广东省－广州市", text(pay, R.id.tv_city));
        Calendar month = Calendar.getInstance();
        int day = month.get(Calendar.DAY_OF_MONTH);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Expected first insured month: one month ahead up to day 20, two after it. For example,
        // on the 15th of March this gives April, and on the 25th it gives May.
        month.add(Calendar.MONTH, day <= 20 ? 1 : 2);
        assertEquals((month.get(Calendar.MONTH) + 1) + "月份", text(pay, R.id.tv_one));
        click(pay, R.id.lin_jidu);
        click(pay, R.id.tv_next);
        Activity two = follow(pay);
        waitFor(() -> text(two, R.id.tv_sb_lx).equals("城镇职工一档"));
        assertEquals("6", text(two, R.id.tv_sb_bj));
    }

    @Test
    public void levelsPeriodsAndBackPayWithTheirSumsPlaceTheOrder() {
        loginSeeded();
        SheBaoTwoActivity two = launch(SheBaoTwoActivity.class, new Intent(app, SheBaoTwoActivity.class)
                .putExtra("cityId", "101").putExtra("id", "1").putExtra("name", "张三").putExtra("city", "北京市"));
        waitFor(() -> !text(two, R.id.tv_sb_lx).isEmpty());
        // A second screen for an unknown cityId shows the network error toast when its start month
        // is tapped. The first screen stays in use.
        click(launch(SheBaoTwoActivity.class, new Intent(app, SheBaoTwoActivity.class).putExtra("cityId", "999")), R.id.ll_qishi);
        assertEquals("网络出现问题,请稍后重试", lastToast());
        // Choosing an end month before a start month is refused. The cancel tap closes the picker
        // that is still on top.
        click(two, R.id.ll_jiezhi);
        confirm();
        assertEquals("请输入起缴月份", lastToast());
        click(top().findViewById(R.id.tv_cancel));
        click(two, R.id.ll_sb_lx);
        sheet(R.id.rb_two);
        assertEquals("城镇职工二档", text(two, R.id.tv_sb_lx));
        click(two, R.id.ll_qishi);
        confirm();
        click(two, R.id.ll_jiezhi);
        confirm();
        click(two, R.id.ll_sb_js);
        sheet(R.id.cb_jishu);
        // The 1768.80 monthly fee appears only after the server answers for the chosen level and
        // base, hence the wait.
        waitFor(() -> text(two, R.id.tv_sb_fy).equals("1768.80"));
        click(two, R.id.ll_sbbj_yue);
        confirm(2);
        // Two back-pay months give 2 × 1768.80 = 3537.60.
        waitFor(() -> text(two, R.id.tv_sbbj_fy).equals("3537.60"));
        click(two, R.id.cb_sb_bujiao);
        // Ticking back pay adds it to the total: 1768.80 + 3537.60 = 5306.4.
        assertEquals("5306.4", text(two, R.id.tv_zongjia));
        YearMonth start = YearMonth.parse(text(two, R.id.tv_qishi));
        // The back-pay range is the two months just before the start, for example 2026-11至2026-12
        // for a 2027-01 start.
        String backPay = start.minusMonths(2) + "至" + start.minusMonths(1);
        assertEquals(backPay, text(two, R.id.tv_sb_bj_ny));
        click(two, R.id.cb_gjj_jn);
        click(two, R.id.ll_gjj_jiezhi);
        confirm();
        assertEquals("请输入起缴月份", lastToast());
        click(top().findViewById(R.id.tv_cancel));
        click(two, R.id.ll_gjj_qishi);
        // The fund picks use the year after the social start; the stored order later shows the
        // fund end one year after that start.
        confirm(start.getYear() + 1);
        click(two, R.id.ll_gjj_jiezhi);
        confirm(start.getYear() + 1);
        click(two, R.id.ll_gjj_js);
        sheet(R.id.cb_jishu);
        // The fund adds 220 to the total: 5306.4 + 220 = 5526.4.
        waitFor(() -> text(two, R.id.tv_zongjia).equals("5526.4"));
        click(two, R.id.ll_sb_js);
        sheet(R.id.cb_jishu);
        // Choosing the same base again sends a request. Waiting for it to finish shows that the
        // total is unchanged rather than not yet updated.
        answered();
        assertEquals("5526.4", text(two, R.id.tv_zongjia));
        click(two, R.id.ll_sbbj_yue);
        click(top().findViewById(R.id.tv_cancel));
        // Cancelling the back-pay month picker drops back pay from the total: 5526.4 − 3537.60 =
        // 1988.8.
        assertEquals("1988.8", text(two, R.id.tv_zongjia));
        click(two, R.id.ll_sbbj_yue);
        confirm(2);
        waitFor(() -> text(two, R.id.tv_zongjia).equals("5526.4"));
        click(two, R.id.ll_sbbj_fy);
        Activity detail = follow(two);
        // The social detail screen lists the monthly total, the back-pay range and the back-pay
        // sum together.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("社保费用总计：¥ 1768.80", backPay, "合计：¥ 3537.60")));
        click(two, R.id.ll_gjj_fy);
        assertEquals("公积金费用总计：¥ 220.00", text(follow(two), R.id.tv_zongji));
        click(two, R.id.tv_next);
        waitFor(() -> shadowOf(two).peekNextStartedActivity() != null);
        Activity three = follow(two);
        // Reads the newest order under the store's lock. It holds the periods, level 2 and an
        // amount of 5651.20, which the third screen also shows.
        synchronized (server.store) {
            Map<String, String> order = server.store.orders.get(server.store.orders.size() - 1);
            assertEquals(start + " " + start.plusYears(1) + " " + start.minusMonths(2) + " 2 5651.20", order.get("social_normal_start") + " "
                    + order.get("accumulation_normal_end") + " " + order.get("social_pay_back_start") + " " + order.get("level") + " " + order.get("amount"));
        }
        assertEquals("5651.20 张三 北京市", text(three, R.id.tv_money) + " " + text(three, R.id.tv_name) + " " + text(three, R.id.tv_city));
        // Unticking social insurance leaves only the fund, so the total falls to 220.0 once the
        // base request is answered.
        click(two, R.id.cb_sb);
        click(two, R.id.ll_gjj_js);
        sheet(R.id.cb_jishu);
        answered();
        assertEquals("220.0", text(two, R.id.tv_zongjia));
    }

    /** Waits until no request is running and its answer has reached the screen. */
    private static void answered() {
        // Polls until the OkHttp dispatcher of the shared OkGo client has no running calls, then
        // settles so the callbacks reach the views.
        waitFor(() -> OkGoClient.getINSTANCE().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
    }

    /** Opens the payment dialog, picks Alipay and pays; returns the sum the dialog asked for. */
    private static String pay(Activity three) {
        // Picks Alipay before reading the sum, so the text read is the amount shown for that
        // choice.
        Dialog payment = payment(three);
        click(payment.findViewById(R.id.lin_zhifubao));
        String sum = text(payment.getWindow().getDecorView(), R.id.tv_money);
        click(payment.findViewById(R.id.tv_ok));
        return sum;
    }

    /** Taps 下一步 and waits for the payment dialog, which opens once the order's extras are saved. */
    private static Dialog payment(Activity three) {
        click(three, R.id.tv_next);
        // Waits for a showing dialog that has the Alipay row, so any other dialog open at the time
        // is not taken for the payment dialog.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.lin_zhifubao) != null);
        return dialog();
    }

    @Test
    public void couponsBalanceAndRemarkThenPayUnpaidAndPaid() {
        Map<String, String> user = loginSeeded();
        Map<String, String> order;
        // Places an order directly in the store for 2027-01 to 2027-03, so the third screen can be
        // launched with it as JSON without going through the earlier steps.
        synchronized (server.store) {
            Map<String, String> f = new HashMap<>();
            f.put("user_id", "1");
            f.put("account_id", "1");
            f.put("city_id", "101");
            f.put("level", "1");
            f.put("social_normal_start", "2027-01");
            f.put("social_normal_end", "2027-03");
            f.put("social_charge", "5360.00");
            order = server.store.placeOrder(f);
        }
        ThreeShebaoActivity three = launch(ThreeShebaoActivity.class, new Intent(app, ThreeShebaoActivity.class)
                .putExtra("data", new Gson().toJson(order)).putExtra("name", "张三").putExtra("city", "北京市"));
        assertEquals("6142.56 179.70 买3免1减: 59.9 6267.36", text(three, R.id.tv_sb_money) + " " + text(three, R.id.tv_fuwu) + " "
                + text(three, R.id.tv_mianjian) + text(three, R.id.tv_mianjianqian) + " " + text(three, R.id.tv_money));
        click(three, R.id.ll_youhuiquan);
        FragmentActivity coupons = (FragmentActivity) follow(three);
        View page = null;
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) if (f instanceof Available_Ment) page = f.getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Only the available-coupons fragment's list is used; the test waits for its three rows
        // before ticking the first two.
        waitFor(() -> list.getChildCount() == 3);
        click(list.getChildAt(0).findViewById(R.id.cb_sb));
        click(list.getChildAt(1).findViewById(R.id.cb_sb));
        click(page.findViewById(R.id.tv_confirm));
        giveBack(three, coupons);
        assertEquals("30.0", text(three, R.id.tv_youhuiquan));
        click(three, R.id.ll_yu_e);
        ((TextView) dialog().findViewById(R.id.et_yu_e)).setText("20");
        click(dialog().findViewById(R.id.tv_ok));
        type(three, R.id.et_beizhu, "请尽快办理");
        click(three, R.id.cb_sb);
        // Points requests at a loopback port-1 address, so the next-step request fails and the
        // payment dialog must not open. The real origin is restored right after.
        System.setProperty("com.sq.juzibao.server", "http://127.0.0.1:1");
        click(three, R.id.tv_next);
        answered();
        assertFalse(dialog().isShowing());
        System.setProperty("com.sq.juzibao.server", server.origin());
        // Coupons of 30.0 and a balance of 20 come off the total: 6267.36 − 30 − 20 = 6217.36.
        assertEquals("6217.36", pay(three));
        answered();
        synchronized (server.store) {
            // With RxPay still unpaid, the order keeps status 0 but stores the deduction, remark
            // and reduced sum, and the user's balance reads 80.00.
            assertEquals("20.00 请尽快办理 6217.36 0 80.00", order.get("cash_deduction") + " " + order.get("user_remark") + " "
                    + order.get("actual_payment") + " " + order.get("status") + " " + user.get("balance"));
        }
        assertNull(shadowOf(three).peekNextStartedActivity());
        // With the call permission denied, the hotline row in the payment dialog starts a dial
        // screen, not a call.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(payment(three).findViewById(R.id.lin_call));
        click(find(top(), "确定"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(three).getNextStartedActivity().getAction());
        // Once payment reports success, the result screen opens with the order number and 6267.36.
        RxPay.setPaidForTest(true);
        pay(three);
        waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        Activity done = follow(three);
        assertEquals(order.get("order_sn") + " 6267.36", text(done, R.id.tv_oradesn) + " " + text(done, R.id.tv_money));
    }

    @Test
    public void eachDetailRowOpensOnItsOwnTap() {
        String data = "{\"total\":\"48\",\"key_array\":[\"yl\"],\"year\":[\"2024-01\",\"2024-02\"],\"detail\":{\"yl\":{\"service_name\":\"养老\","
                + "\"personal\":\"8\",\"company\":\"16\"},\"personal_subtotal\":\"8\",\"company_subtotal\":\"16\",\"total\":\"24\"}}";
        // The detail data holds two months, which make the two rows tapped below.
        Activity detail = launch(SecurityDetailedActivity.class, new Intent(app, SecurityDetailedActivity.class)
                .putExtra("data", data).putExtra("jishu", "3000").putExtra("hide", 1));
        click(rows(detail).getChildAt(0).findViewById(R.id.lin_toubu));
        click(rows(detail).getChildAt(1).findViewById(R.id.lin_toubu));
        // Row 1's body is open after tapping its own header, though row 0's header was tapped
        // first.
        assertEquals(View.VISIBLE, rows(detail).getChildAt(1).findViewById(R.id.lin_layout).getVisibility());
    }
}
