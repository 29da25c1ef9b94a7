package com.sq.juzibao;

import static com.sq.juzibao.OrdersTest.clickText;
import static com.sq.juzibao.OrdersTest.dialogWith;
import static com.sq.juzibao.OrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.ui.BecomepartnersActivity;
import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.PayShebaoActivity;
import com.sq.juzibao.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class TeamTest extends AppTest {

    /** Logs in as the seeded partner 13800000001 (user 1, team 小王 and 小李) and opens the user centre. */
    private MainActivity userCentre(boolean partner) {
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
        int badge = partner ? R.mipmap.ic_jzhb_ok : R.mipmap.ic_jzhb_no;
        ImageView vip = main.findViewById(R.id.iv_vip);
        waitFor(() -> vip.getDrawable() != null && shadowOf(vip.getDrawable()).getCreatedFromResId() == badge);
        return main;
    }

    @Test
    public void balanceAndVipScreensShowTheUsersValues() {
        synchronized (server.store) {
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
        assertTrue(text(vip, R.id.tv_tisss).contains("升为G3"));
    }

    @Test
    public void partnerTeamListsMembersAndAMembersOrders() {
        String reward;
        synchronized (server.store) {
            reward = server.store.orders.stream().filter(o -> "2".equals(o.get("user_id"))).findFirst().get().get("reward");
        }
        MainActivity main = userCentre(true);
        click(main, R.id.tv_team);
        Activity team = follow(main);
        View page = team.findViewById(R.id.smartLayout);
        waitFor(() -> rows(page).size() == 2);
        View wang = rows(page).get(0), li = rows(page).get(1);
        assertEquals("小王 " + reward + " 已下单", text(wang, R.id.tv_name) + " " + text(wang, R.id.tv_money) + " " + text(wang, R.id.tv_zhuangtai));
        assertEquals("小李 0.00 未下单", text(li, R.id.tv_name) + " " + text(li, R.id.tv_money) + " " + text(li, R.id.tv_zhuangtai));

        click(wang);
        View orders = dialogWith("奖励(元)").getWindow().getDecorView();
        waitFor(() -> rows(orders).size() == 1);
        assertEquals("小王", text(orders, R.id.tv_name));
        assertEquals("3个月", text(rows(orders).get(0), R.id.tv_yue));
        assertEquals(reward, text(rows(orders).get(0), R.id.tv_money));

        click(orders.findViewById(R.id.iv_finish));
        synchronized (server.store) {
            server.store.orders.removeIf(o -> "2".equals(o.get("user_id")));
        }
        ((SmartRefreshLayout) page).autoRefresh();
        waitFor(() -> "未下单".equals(text(rows(page).get(0), R.id.tv_zhuangtai)));
        for (View row : rows(page)) click(row);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void nonPartnerSeesTheJoinPanelAndBecomingAPartnerLeadsToAnOrder() {
        MainActivity main = userCentre(false);
        click(main, R.id.tv_team);
        Activity team = follow(main);
        assertEquals(View.VISIBLE, team.findViewById(R.id.lin_layout).getVisibility());
        assertEquals(View.GONE, team.findViewById(R.id.recyview).getVisibility());
        click(team, R.id.tv_join);
        clickText(dialogWith("成为桔子伙伴,持续收益看得见？"), "在线客服");
        assertEquals(WebViewActivity.class, nextStarted(team));

        click(main, R.id.tv_vip);
        Activity partners = follow(main);
        assertEquals(BecomepartnersActivity.class, partners.getClass());
        click(partners, R.id.tv_jz_xieyi);
        assertTrue(text(dialogWith("桔子伙伴合作协议").getWindow().getDecorView(), R.id.tv_xieyi).length() > 0);
        click(partners, R.id.iv_btn);
        click(dialogWith("立即参保").findViewById(R.id.iv_liji));
        assertEquals(PayShebaoActivity.class, nextStarted(partners));
        assertTrue(partners.isFinishing());
    }
}
