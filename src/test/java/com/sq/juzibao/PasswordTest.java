/*
 * Drives the password screen from both of its entry points, the login screen's forgot link and the
 * settings account dialog, and checks the password the fake server stores. Both tests need a code
 * from the server before the new password is accepted. The server store is only read while holding
 * its own lock.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.sq.juzibao.ui.ForgetActivity;
import com.sq.juzibao.ui.LoginActivity;
import com.sq.juzibao.ui.SetupActivity;

import org.junit.Test;

public class PasswordTest extends AppTest {

    /**
     * Takes the store's lock because the server side writes the same store. A phone the store does
     * not know would make the get call fail.
     */
    private String password(String phone) {
        synchronized (server.store) {
            return server.store.userByPhone(phone).get("password");
        }
    }

    /**
     * The phone must already be typed or shown. The wait lets the server record a code for that
     * phone before its value is copied into the code field.
     */
    private void sendCode(ForgetActivity forget, String phone) {
        click(forget, R.id.btn_GetCode);
        waitFor(() -> server.lastCode(phone) != null);
        type(forget, R.id.et_VerificationCode, server.lastCode(phone));
    }

    @Test
    public void forgotPasswordFromLoginNeedsTwoMatchingPasswords() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_Forgot);
        ForgetActivity forget = (ForgetActivity) follow(login);
        assertEquals("忘记密码", forget.getTitle().toString());
        // In forgot mode the second-password row is shown and the phone is typed. The settings
        // test below expects that row hidden and the phone filled in.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.lin_two).getVisibility());
        type(forget, R.id.et_phone, "13800000001");
        sendCode(forget, "13800000001");
        type(forget, R.id.et_Password, "newpass");
        type(forget, R.id.et_pass_two, "newpas");
        click(forget, R.id.btn_Login);
        assertEquals("两次密码输入不一致", lastToast());
        // Runs pending work first, so a finish after the mismatch toast would show. The store
        // still holds the seeded 123456, so nothing was sent.
        settle();
        assertFalse(forget.isFinishing());
        assertEquals("123456", password("13800000001"));

        // Only the second field is retyped; the phone, code and first password typed above are
        // kept.
        type(forget, R.id.et_pass_two, "newpass");
        click(forget, R.id.btn_Login);
        waitFor(forget::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("newpass", password("13800000001"));
    }

    @Test
    public void changePasswordOfTheLoggedInPhoneFromSettings() {
        login();
        SetupActivity setup = launch(SetupActivity.class);
        click(setup, R.id.ll_zhanghao);
        click(dialog().findViewById(R.id.ll_pasword));
        ForgetActivity change = (ForgetActivity) follow(setup);
        assertEquals("修改密码", change.getTitle().toString());
        // Reached from settings, the same activity hides the second-password row and shows the
        // logged-in phone as text. It still requires both password fields to match.
        assertEquals(View.GONE, change.findViewById(R.id.lin_two).getVisibility());
        assertEquals("13800138000", text(change, R.id.tv_phone));
        sendCode(change, "13800138000");
        type(change, R.id.et_Password, "secret2");
        type(change, R.id.et_pass_two, "secret2");
        click(change, R.id.btn_Login);
        waitFor(change::isFinishing);
        assertEquals("secret2", password("13800138000"));
    }
}
