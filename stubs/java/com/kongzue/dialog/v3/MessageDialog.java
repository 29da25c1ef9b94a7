/**
 * Stand-in for DialogV3's MessageDialog: a real Dialog with a title, a message and an OK button
 * (plus a cancel button when a cancel text is given). A button closes the dialog unless its
 * listener returns true.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    /**
     * The look here is fixed (white rounded box, black title, gray message) whatever
     * DialogSettings.style and theme hold, whereas DialogV3 lays the dialog out by the global
     * style and theme.
     */
    private MessageDialog(Context context, String title, String message, String okText, String cancelText) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setMinimumWidth(dp(270));
        box.setBackground(rounded(Color.WHITE));
        if (title != null) {
            TextView titleView = text(title, 17, Color.BLACK);
            // Only boldness comes from titleTextInfo here; DialogV3's TextInfo also carries the
            // title's font size, color and gravity.
            titleView.setTypeface(DialogSettings.titleTextInfo.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            box.addView(titleView);
        }
        if (message != null) {
            box.addView(text(message, 14, Color.DKGRAY));
        }
        LinearLayout buttons = new LinearLayout(context);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (cancelText != null) {
            buttons.addView(button(cancelText, v -> click(cancelListener, v)), half);
        }
        buttons.addView(button(okText, v -> click(okListener, v)), half);
        box.addView(buttons);
        dialog.setContentView(box);
    }

    public static MessageDialog show(Context context, String title, String message) {
        return show(context, title, message, "确定", null);
    }

    public static MessageDialog show(Context context, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog(context, title, message, okButton, cancelButton);
        messageDialog.dialog.show();
        return messageDialog;
    }

    public MessageDialog show() {
        dialog.show();
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }

    private void click(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }
}
