/** Stand-in for DialogV3's WaitDialog: one spinner with a message at a time, closed by dismiss(). */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog extends BaseDialog {
    private static WaitDialog current;

    private WaitDialog(Context context, String message) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(24), dp(20), dp(24), dp(8));
        box.setBackground(rounded(Color.parseColor("#CC000000")));
        box.addView(new ProgressBar(context));
        box.addView(text(message, 14, Color.WHITE));
        dialog.setContentView(box);
        dialog.setCancelable(DialogSettings.cancelableTipDialog);
    }

    public static WaitDialog show(Context context, String message) {
        dismiss();
        current = new WaitDialog(context, message);
        current.dialog.show();
        return current;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
