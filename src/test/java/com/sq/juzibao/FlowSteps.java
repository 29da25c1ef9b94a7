package com.sq.juzibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.juzibao.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Steps shared by the insured-person and order-flow tests: pickers, results, the seeded user. */
public abstract class FlowSteps extends AppTest {

    /** Logs in the seeded user 13800000001 (balance 100.00, insured person 1). */
    protected Map<String, String> loginSeeded() {
        // Logs in through the screen, then reads the server's record for the same phone.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_Password, "123456");
        click(login, R.id.btn_Login);
        waitFor(login::isFinishing);
        // Every test touches server.store only under its lock, so a read never overlaps a request
        // being served.
        synchronized (server.store) {
            return server.store.userByPhone("13800000001");
        }
    }

    protected static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recylerview);
    }

    protected static View top() {
        return dialog().getWindow().getDecorView();
    }

    /**
     * Depth-first, so pickers land in layout order and index i in confirm is the i-th column.
     */
    private static void columns(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) columns(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Waits for a picker dialog, turns its first columns to these values and confirms. */
    protected static void confirm(int... values) {
        List<NumberPicker> pickers = new ArrayList<>();
        waitFor(() -> {
            // waitFor runs this again and again. Clearing first keeps pickers found on earlier
            // passes from doubling up.
            pickers.clear();
            if (dialog() != null && dialog().isShowing()) columns(top(), pickers);
            return !pickers.isEmpty();
        });
        // More values than columns throws. Columns past the given values keep their value.
        for (int i = 0; i < values.length; i++) pickers.get(i).setValue(values[i]);
        View finish = top().findViewById(R.id.tv_finish);
        // Pickers without a tv_finish view are confirmed through their "确定" text.
        click(finish != null ? finish : find(top(), "确定"));
    }

    /** In the bottom sheet on top: clicks a choice, then its submit button. */
    protected static void sheet(int choice) {
        click(top().findViewById(choice));
        click(top().findViewById(R.id.tv_Submi));
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    protected static void giveBack(Activity caller, Activity callee) {
        // The callee's own intent stands in as the request, so it matches what the caller started
        // for a result.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }
}
