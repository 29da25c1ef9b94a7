/*
 * Registers a new phone with an SMS code from the fake server and checks the refusals in the order
 * the screen applies them. That order is: missing phone, malformed phone, missing code, wrong code
 * and an already registered phone. Only the first test leaves a new user in the store.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sq.juzibao.ui.RegisterActivity;

import org.junit.Test;

import java.util.Map;

public class RegisterTest extends AppTest {

    /**
     * Returns null for a phone the store does not hold; the refusals test relies on that.
     */
    private Map<String, String> user(String phone) {
        synchronized (server.store) {
            return server.store.userByPhone(phone);
        }
    }

    @Test
    public void registerWithSmsCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_phone, "13912345678");
        click(register, R.id.btn_GetCode);
        // The code button turns disabled and shows a countdown ending in s once a code is sent.
        waitFor(() -> !register.findViewById(R.id.btn_GetCode).isEnabled());
        assertTrue(text(register, R.id.btn_GetCode).endsWith("s"));
        type(register, R.id.et_VerificationCode, server.lastCode("13912345678"));
        type(register, R.id.et_Password, "pw1234");
        click(register, R.id.btn_Regis);
        waitFor(register::isFinishing);
        assertEquals("注册成功", lastToast());
        assertEquals("pw1234", user("13912345678").get("password"));
    }

    @Test
    public void refusals() {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.btn_GetCode);
        assertEquals("请输入手机号码", lastToast());
        click(register, R.id.btn_Regis);
        assertEquals("请输入手机号码", lastToast());
        // Ten digits is one short of a valid number; both buttons refuse it, and the code button
        // stays enabled.
        type(register, R.id.et_phone, "1391234567");
        click(register, R.id.btn_GetCode);
        assertEquals("请输入正确的手机号码", lastToast());
        click(register, R.id.btn_Regis);
        assertEquals("请输入正确的手机号码", lastToast());
        assertTrue(register.findViewById(R.id.btn_GetCode).isEnabled());
        type(register, R.id.et_phone, "13912345678");
        click(register, R.id.btn_Regis);
        assertEquals("请输入验证码", lastToast());
        // A code the server never issued is refused, and no user is created for the phone.
        type(register, R.id.et_VerificationCode, "000000");
        click(register, R.id.btn_Regis);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(user("13912345678"));

        // The seeded user's phone is taken, even with a right code.
        type(register, R.id.et_phone, "13800000001");
        click(register, R.id.btn_GetCode);
        waitFor(() -> server.lastCode("13800000001") != null);
        type(register, R.id.et_VerificationCode, server.lastCode("13800000001"));
        click(register, R.id.btn_Regis);
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        assertFalse(register.isFinishing());
        // The seeded user keeps its password 123456 after the refused registration.
        assertEquals("123456", user("13800000001").get("password"));
    }
}
