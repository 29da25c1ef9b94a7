/*
 * Exercises the service tab: the question list loads three entries from the server and opens an
 * answer popup. The hotline dials or calls depending on the call permission, and feedback is
 * refused when empty and stored with the user's phone when filled.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.juzibao.ui.MainActivity;

import org.junit.Test;

import java.util.Map;

public class ServiceTest extends FlowSteps {

    @Test
    public void serviceAnswersQuestionsCallsHotlineAndStoresFeedback() {
        Map<String, String> user = login();
        MainActivity main = launch(MainActivity.class);
        // The third tab holds the question list, the hotline and the feedback entry.
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(2));
        RecyclerView questions = main.findViewById(R.id.recyview);
        waitFor(() -> questions.getAdapter().getItemCount() == 3);
        // Takes the row through the layout manager, so position 1 is the second question.
        View second = questions.getLayoutManager().findViewByPosition(1);
        assertEquals("可以补缴以前的社保吗？", text(second, R.id.tv_wenti));
        click(second);
        View answer = top();
        assertEquals("可以补缴以前的社保吗？", text(answer, R.id.tv_wenti));
        assertEquals("答: 部分城市支持补缴，补缴月数以城市规定为准。", text(answer, R.id.tv_huida));

        // Without the call permission, confirming the hotline starts a dial screen; once granted,
        // it places a direct call to the same number.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(main, R.id.tv_rexian);
        click(find(top(), "确定"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main, R.id.tv_rexian);
        click(find(top(), "确定"));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        click(main, R.id.tv_fankui);
        View form = top();
        // An empty feedback is refused and the dialog stays open.
        click(form.findViewById(R.id.tv_ok));
        assertEquals("请输入内容", lastToast());
        assertTrue(dialog().isShowing());
        ((TextView) form.findViewById(R.id.et_beizhu)).setText("希望支持更多城市");
        click(form.findViewById(R.id.tv_ok));
        waitFor(() -> "提交成功".equals(lastToast()));
        // Exactly one entry is stored, with the logged-in phone as the contact.
        synchronized (server.store) {
            assertEquals(1, server.store.feedback.size());
            assertEquals(user.get("phone_no"), server.store.feedback.get(0).get("user_contact"));
            assertEquals("希望支持更多城市", server.store.feedback.get(0).get("remark"));
        }
    }
}
