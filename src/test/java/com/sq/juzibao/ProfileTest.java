/*
 * Checks the profile screens against the seeded user: the tab shows nickname, phone and share code
 * and opens the matching edit screens. It also changes the nickname and phone through them. Each
 * change is checked on screen, in the server store and, for the phone, by logging in with the new
 * number and the seeded password.
 */
package com.sq.juzibao;

import static com.sq.juzibao.OrdersTest.clickText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.ui.ForgetActivity;
import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.ModifyCallActivity;
import com.sq.juzibao.ui.ModifynicknameActivity;
import com.sq.juzibao.ui.MyinfoActivity;
import com.sq.juzibao.ui.OrangeSharingActivity;

import org.junit.Test;

import java.util.Map;

public class ProfileTest extends FlowSteps {

    /**
     * Only works for screens built on MyActivity; any other activity fails the cast.
     */
    private static String title(Activity activity) {
        return ((MyActivity) activity).getTitleBar().getTitle().toString();
    }

    @Test
    public void profileScreensOpenWithTheUsersData() {
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        // The fourth tab is the profile page whose rows are tapped below.
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3));

        click(main, R.id.tv_myinfo);
        Activity info = follow(main);
        assertEquals(MyinfoActivity.class, info.getClass());
        assertEquals("橘子", text(info, R.id.tv_nickname));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        click(info, R.id.ll_nickname);
        Activity nickname = follow(info);
        assertEquals(ModifynicknameActivity.class, nickname.getClass());
        assertEquals("修改昵称", title(nickname));
        click(info, R.id.ll_phone);
        Activity phone = follow(info);
        assertEquals(ModifyCallActivity.class, phone.getClass());
        assertEquals("修改手机号码", title(phone));
        click(info, R.id.ll_password);
        // The password row is only checked to start ForgetActivity; the flow itself is covered
        // elsewhere.
        assertEquals(ForgetActivity.class, nextStarted(info));

        click(main, R.id.tv_fenxiang);
        Activity sharing = follow(main);
        assertEquals(OrangeSharingActivity.class, sharing.getClass());
        assertEquals("JZ100001", text(sharing, R.id.tv_code));
    }

    @Test
    public void nicknameAndPhoneAreChangedThroughTheirScreens() {
        Map<String, String> user = loginSeeded();
        MyinfoActivity info = launch(MyinfoActivity.class);
        click(info, R.id.ll_nickname);
        Activity nickname = follow(info);
        // The save control is found by its text. An empty nickname is refused before any request
        // is sent.
        clickText(nickname.getWindow().getDecorView(), "保存");
        assertEquals("请输入昵称", lastToast());
        type(nickname, R.id.et_nickname, "阿桔");
        clickText(nickname.getWindow().getDecorView(), "保存");
        waitFor(nickname::isFinishing);
        assertEquals("修改成功", lastToast());

        click(info, R.id.ll_phone);
        Activity phone = follow(info);
        type(phone, R.id.et_phone, "13912340000");
        click(phone, R.id.btn_GetCode);
        // Waits both for the server to record a code and for the button to be disabled by its
        // countdown.
        waitFor(() -> server.lastCode("13912340000") != null && !phone.findViewById(R.id.btn_GetCode).isEnabled());
        type(phone, R.id.et_VerificationCode, "x");
        // A wrong code is refused by the server, so the toast appears only after its answer.
        click(phone, R.id.btn_nex);
        waitFor(() -> "验证码错误".equals(lastToast()));
        type(phone, R.id.et_VerificationCode, server.lastCode("13912340000"));
        click(phone, R.id.btn_nex);
        waitFor(phone::isFinishing);
        // The store's user map is read under the lock, and it shows both changes.
        synchronized (server.store) {
            assertEquals("阿桔 13912340000", user.get("nickname") + " " + user.get("phone_no"));
        }
        MyinfoActivity shown = launch(MyinfoActivity.class);
        assertEquals("阿桔 13912340000", text(shown, R.id.tv_nickname) + " " + text(shown, R.id.tv_phone));
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3));
        // The profile tab loads the nickname from the server, so the test waits for it.
        waitFor(() -> "阿桔".equals(text(main, R.id.tv_nane)));

        // The new phone with the seeded password 123456 must log in, which shows the phone change
        // kept the account.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13912340000");
        type(login, R.id.et_Password, "123456");
        click(login, R.id.btn_Login);
        waitFor(login::isFinishing);
    }
}
