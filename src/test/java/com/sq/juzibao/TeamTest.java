/*
 * Exercises the team, balance, VIP and partner screens reached from the main screen's user tab,
 * against the StubServer store. userCentre logs in either as the seeded partner or through
 * login(), opens the fourth tab and waits until the VIP badge reflects the server's answer, so
 * each test starts from a loaded user centre. The tests seed or change server.store under its lock
 * and follow the screens their clicks start. Some point the server property at an unreachable
 * address to check how lists and dialogs behave when requests fail, and point it back before
 * loading again.
 */
package com.sq.juzibao;

import static android.os.Looper.getMainLooper;
import static com.sq.juzibao.OrdersTest.clickText;
import static com.sq.juzibao.OrdersTest.dialogWith;
import static com.sq.juzibao.OrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.ui.BecomepartnersActivity;
import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.PayShebaoActivity;
import com.sq.juzibao.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class TeamTest extends AppTest {

    /** Logs in as the seeded partner 13800000001 (user 1, team 小王 and 小李) and opens the user centre. */
    private MainActivity userCentre(boolean partner) {
        // Partner login goes through the real LoginActivity form, and waiting on isFinishing ends
        // once the login reply has closed that screen.
        if (partner) {
            LoginActivity login = launch(LoginActivity.class);
            type(login, R.id.et_phone, "13800000001");
            type(login, R.id.et_Password, "123456");
            click(login, R.id.btn_Login);
            waitFor(login::isFinishing);
        } else {
            login();
        }
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3));
        // The badge resource depends on which login was used; matching it proves the userCenter
        // reply has been applied before any entry is clicked.
        int badge = partner ? R.mipmap.ic_jzhb_ok : R.mipmap.ic_jzhb_no;
        ImageView vip = main.findViewById(R.id.iv_vip);
        // getCreatedFromResId compares the resource the drawable was inflated from, not its
        // pixels.
        waitFor(() -> vip.getDrawable() != null && shadowOf(vip.getDrawable()).getCreatedFromResId() == badge);
        return main;
    }

    @Test
    public void balanceAndVipScreensShowTheUsersValues() {
        synchronized (server.store) {
            // Balance and franchisee are changed on user 1 before login, so these values come back
            // in the userCenter reply.
            server.store.user("1").put("balance", "88.50");
            server.store.user("1").put("franchisee", "2-G2");
        }
        MainActivity main = userCentre(true);
        click(main, R.id.tv_yuee);
        assertEquals("88.50", text(follow(main), R.id.tv_balance));
        click(main, R.id.tv_vip);
        Activity vip = follow(main);
        assertEquals("橘子", text(vip, R.id.tv_nane));
        assertEquals("19.9元终身", text(vip, R.id.tv_zs_qian));
        // With franchisee 2-G2, the VIP screen's hint names G3 as the next level.
        assertTrue(text(vip, R.id.tv_tisss).contains("升为G3"));
    }

    @Test
    public void partnerTeamListsMembersAndAMembersOrders() {
        String reward;
        synchronized (server.store) {
            // The expected reward is read from the store's first order of user 2 rather than
            // hard-coded; get() throws if no such order exists.
            reward = server.store.orders.stream().filter(o -> "2".equals(o.get("user_id"))).findFirst().get().get("reward");
        }
        MainActivity main = userCentre(true);
        click(main, R.id.tv_team);
        Activity team = follow(main);
        View page = team.findViewById(R.id.smartLayout);
        // Row 0 is expected to be the member with an order and row 1 the member without one.
        waitFor(() -> rows(page).size() == 2);
        View wang = rows(page).get(0), li = rows(page).get(1);
        assertEquals("小王 " + reward + " 已下单", text(wang, R.id.tv_name) + " " + text(wang, R.id.tv_money) + " " + text(wang, R.id.tv_zhuangtai));
        assertEquals("小李 0.00 未下单", text(li, R.id.tv_name) + " " + text(li, R.id.tv_money) + " " + text(li, R.id.tv_zhuangtai));

        // Clicking a member opens a dialog of that member's orders, found by its header text,
        // where the single order shows its months and its reward.
        click(wang);
        View orders = dialogWith("奖励(元)").getWindow().getDecorView();
        waitFor(() -> rows(orders).size() == 1);
        assertEquals("小王", text(orders, R.id.tv_name));
        assertEquals("3个月", text(rows(orders).get(0), R.id.tv_yue));
        assertEquals(reward, text(rows(orders).get(0), R.id.tv_money));

        click(orders.findViewById(R.id.iv_finish));
        synchronized (server.store) {
            // Moving every order of user 2 to user 3 leaves the first member with none, so after
            // autoRefresh that row turns to 未下单.
            server.store.orders.forEach(o -> o.replace("user_id", "2", "3"));
        }
        ((SmartRefreshLayout) page).autoRefresh();
        waitFor(() -> "未下单".equals(text(rows(page).get(0), R.id.tv_zhuangtai)));
        // A member without orders opens no dialog at all.
        click(rows(page).get(0));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // With the server unreachable 小李's dialog shows no orders, not the ones of 小王 from before
        System.setProperty("com.sq.juzibao.server", "http://127.0.0.1:1");
        // Resetting toasts right after the server is made unreachable means lastToast() turns
        // non-null only once this failed request has been reported.
        ShadowToast.reset();
        click(rows(page).get(1));
        waitFor(() -> lastToast() != null);
        assertTrue(rows(dialogWith("奖励(元)").getWindow().getDecorView()).isEmpty());
    }

    @Test
    public void nonPartnerSeesTheJoinPanelAndBecomingAPartnerLeadsToAnOrder() {
        MainActivity main = userCentre(false);
        click(main, R.id.tv_team);
        Activity team = follow(main);
        // A non-partner sees lin_layout in place of the member list.
        assertEquals(View.VISIBLE, team.findViewById(R.id.lin_layout).getVisibility());
        assertEquals(View.GONE, team.findViewById(R.id.recyview).getVisibility());
        click(team, R.id.tv_join);
        clickText(dialogWith("成为桔子伙伴,持续收益看得见？"), "在线客服");
        assertEquals(WebViewActivity.class, nextStarted(team));
        // With CALL_PHONE denied, the hotline choice opens the dialer with ACTION_DIAL instead of
        // calling directly.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(team, R.id.tv_join);
        clickText(dialogWith("成为桔子伙伴,持续收益看得见？"), "客服热线");
        Intent call = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", call.getAction() + " " + call.getDataString());

        // For a non-partner, the VIP entry leads to BecomepartnersActivity.
        click(main, R.id.tv_vip);
        Activity partners = follow(main);
        assertEquals(BecomepartnersActivity.class, partners.getClass());
        click(partners, R.id.tv_jz_xieyi);
        assertTrue(text(dialogWith("桔子伙伴合作协议").getWindow().getDecorView(), R.id.tv_xieyi).length() > 0);
        // The join button opens a dialog whose iv_liji starts PayShebaoActivity and finishes the
        // partner screen.
        click(partners, R.id.iv_btn);
        click(dialogWith("立即参保").findViewById(R.id.iv_liji));
        assertEquals(PayShebaoActivity.class, nextStarted(partners));
        assertTrue(partners.isFinishing());
    }

    @Test
    public void aFailedTeamPageIsLoadedByTheNextLoadMore() {
        synchronized (server.store) {
            // Five users with inviter 1 are added to the seeded members. The first load shows 5
            // rows, and a successful load-more later brings the count to 7.
            for (int i = 0; i < 5; i++) server.store.addUser("1390000000" + i, "123456").put("inviter", "1");
        }
        MainActivity main = userCentre(true);
        click(main, R.id.tv_team);
        Activity team = follow(main);
        SmartRefreshLayout page = team.findViewById(R.id.smartLayout);
        RecyclerView list = team.findViewById(R.id.recyview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        System.setProperty("com.sq.juzibao.server", "http://127.0.0.1:1");
        ShadowToast.reset();
        page.autoLoadMore();
        waitFor(() -> lastToast() != null);
        // Advancing the main looper by 3 seconds runs any delayed work queued by the failed load
        // before the server is restored.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.setProperty("com.sq.juzibao.server", server.origin());
        // The retried load-more must fetch the page that failed; if it skipped ahead, the count
        // would never reach 7.
        page.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }
}
