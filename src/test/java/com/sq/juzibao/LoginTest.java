/*
 * Tests two ways of logging in. Opening settings from the user tab without a session must lead to
 * the login screen. That screen stays open on a wrong password and, with the right one, stores id,
 * phone and name in preferences before closing, after which settings opens directly. The SMS test
 * switches to code login, requests a code, reads it from the stub server and logs in with it.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.SetupActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void screenNeedingLoginOpensLoginFirstWhichRefusesAWrongPassword() {
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3));
        click(main, R.id.tv_setting);
        LoginActivity login = (LoginActivity) follow(main);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_Password, "654321");
        click(login, R.id.btn_Login);
        // A refused login must leave no id stored, so the lookup falls back to its default.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals("", sp().getValue("id", ""));

        type(login, R.id.et_Password, "123456");
        click(login, R.id.btn_Login);
        waitFor(login::isFinishing);
        assertEquals("1", sp().getValue("id", ""));
        assertEquals("13800000001", sp().getValue("phone", ""));
        assertEquals("橘子", sp().getValue("name", ""));
        click(main, R.id.tv_setting);
        assertEquals(SetupActivity.class, nextStarted(main));
    }

    @Test
    public void loginBySmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_CodeLogin);
        assertEquals(View.GONE, login.findViewById(R.id.lin_pass).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lin_code).getVisibility());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_GetCode);
        // The code is sent in the background, so the test waits until the server has recorded one
        // for this phone and types exactly that code.
        waitFor(() -> server.lastCode("13800000001") != null);
        type(login, R.id.et_VerificationCode, server.lastCode("13800000001"));
        click(login, R.id.btn_Login);
        waitFor(login::isFinishing);
        assertEquals("1", sp().getValue("id", ""));
        // Only the JZ prefix of the invitation code is checked.
        assertTrue(sp().getValue("invitation_code", "").startsWith("JZ"));
    }
}
