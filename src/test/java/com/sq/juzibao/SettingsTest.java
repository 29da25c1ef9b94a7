/*
 * Drives the settings screen (SetupActivity) under Robolectric through the AppTest helpers and the
 * shared server store. The tests cover binding and unbinding an email in the account dialog,
 * sending feedback, the version and agreement dialogs, calling the service line with and without
 * the call permission, and logging out. Each test logs in first, then reaches SetupActivity either
 * through the main screen's fourth tab or by launching it directly, and checks both what the UI
 * shows and what the server stored. Every read or write of server.store here happens inside
 * synchronized (server.store).
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.SetupActivity;

import org.junit.Test;

import java.util.Map;

public class SettingsTest extends AppTest {

    /** Clicks the view of the dialog on top that shows this label. */
    private static void press(String label) {
        // This searches the decor view of the dialog returned by dialog(), not an activity, so the
        // label must be on the dialog that is on top at the time of the call.
        click(find(dialog().getWindow().getDecorView(), label));
    }

    /** Main screen, "我的" tab once its userCenter answered (the nickname shows), then its settings entry. */
    private SetupActivity openSettings(MainActivity main) {
        // Setting a known nickname first gives the wait on tv_nane a value that only appears once
        // the reply has been applied to the header.
        synchronized (server.store) {
            server.store.userByPhone("13800138000").put("nickname", "小桔");
        }
        // Index 3 is the fourth child of lin_tabs, so reordering the tabs breaks this step.
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3));
        waitFor(() -> "小桔".equals(text(main, R.id.tv_nane)));
        click(main, R.id.tv_setting);
        // The cast fails if tv_setting starts any screen other than SetupActivity.
        return (SetupActivity) follow(main);
    }

    @Test
    public void bindAndUnbindEmail() {
        Map<String, String> user = login();
        SetupActivity setup = openSettings(launch(MainActivity.class));
        click(setup, R.id.ll_zhanghao);
        // With no email on the account, the action label in the dialog reads 绑定.
        assertEquals("绑定", text(dialog().getWindow().getDecorView(), R.id.tv_emali));
        ((TextView) dialog().findViewById(R.id.et_emali)).setText("me@example");
        // An address without a dotted domain is rejected on the device: a toast appears and the
        // dialog stays open for another try.
        press("绑定");
        assertEquals("邮箱填写不正确", lastToast());
        assertTrue(dialog().isShowing());
        ((TextView) dialog().findViewById(R.id.et_emali)).setText("me@example.com");
        press("绑定");
        // A valid address closes the dialog at once, but the success toast arrives only after the
        // server replies, hence the wait.
        assertFalse(dialog().isShowing());
        waitFor(() -> "绑定成功".equals(lastToast()));
        synchronized (server.store) {
            // The map returned by login() is read after the reply, so this assertion relies on it
            // being the store's live entry for the user.
            assertEquals("me@example.com", user.get("email"));
        }

        // A fresh launch reloads the user, and the bound address now shows as the hint of the
        // email field.
        setup = openSettings(launch(MainActivity.class));
        click(setup, R.id.ll_zhanghao);
        assertEquals("me@example.com", ((TextView) dialog().findViewById(R.id.et_emali)).getHint().toString());
        press("解绑");
        waitFor(() -> "解除成功".equals(lastToast()));
        synchronized (server.store) {
            // Unbinding leaves an empty string in the store, not a missing key.
            assertEquals("", user.get("email"));
        }
    }

    @Test
    public void feedbackVersionAgreementsAndContactService() {
        login();
        SetupActivity setup = launch(SetupActivity.class);
        click(setup, R.id.ll_help);
        // Submitting empty text only raises a toast; the same dialog is still used for the next
        // attempt.
        press("提交");
        assertEquals("请输入内容", lastToast());
        ((TextView) dialog().findViewById(R.id.et_beizhu)).setText("希望增加发票功能");
        press("提交");
        waitFor(() -> "提交成功".equals(lastToast()));
        synchronized (server.store) {
            // Feedback is stored with the logged-in phone as the contact, and index 0 assumes the
            // feedback list was empty when the test began.
            assertEquals("13800138000", server.store.feedback.get(0).get("user_contact"));
            assertEquals("希望增加发票功能", server.store.feedback.get(0).get("remark"));
        }

        click(setup, R.id.ll_above);
        assertEquals("Version 1.0.6", text(dialog().getWindow().getDecorView(), R.id.tv_banben));
        click(setup, R.id.ll_xieyi);
        assertEquals("示例应用用户服务协议", text(dialog().getWindow().getDecorView(), R.id.tv_title));
        // The agreement text must not show the two characters backslash and n.
        assertFalse(text(dialog().getWindow().getDecorView(), R.id.tv_xieyi).contains("\\n"));
        click(setup, R.id.ll_yinsi);
        assertEquals("示例应用隐私政策", text(dialog().getWindow().getDecorView(), R.id.tv_title));

        // With CALL_PHONE granted, the hotline starts ACTION_CALL directly; after the permission
        // is denied, the same path opens the dialer with ACTION_DIAL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(setup, R.id.ll_logout);
        // The call option opens a second dialog, so each press acts on whichever dialog is on top
        // at that moment.
        press("拨打电话");
        press("客服热线");
        Intent call = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(setup, R.id.ll_logout);
        press("拨打电话");
        press("客服热线");
        assertEquals(Intent.ACTION_DIAL, shadowOf(setup).getNextStartedActivity().getAction());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToMain() {
        login();
        MainActivity main = launch(MainActivity.class);
        SetupActivity setup = openSettings(main);
        // Cancelling keeps the screen and the stored phone. Confirming finishes only
        // SetupActivity, clears id and phone in the preferences, and leaves MainActivity running.
        click(setup, R.id.btn_ensure);
        press("取消");
        assertFalse(setup.isFinishing());
        assertEquals("13800138000", sp().getValue("phone", ""));
        click(setup, R.id.btn_ensure);
        press("确定");
        assertTrue(setup.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals("", sp().getValue("id", ""));
        assertEquals("", sp().getValue("phone", ""));
        // With id cleared, the settings entry on the main screen now leads to LoginActivity.
        click(main, R.id.tv_setting);
        assertEquals(com.sq.juzibao.ui.LoginActivity.class, nextStarted(main));
    }
}
