/**
 * Stand-in for DialogV3's BaseDialog: the common base of the stand-in dialogs, each a real
 * android.app.Dialog with no title and a transparent window, filled with plain views.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public abstract class BaseDialog {
    protected final Context context;
    protected final Dialog dialog;

    protected BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(DialogSettings.cancelable);
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    /** DialogV3 releases its dialog list here; the stand-in keeps none, so there is nothing to do. */
    public static void unload() {
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    protected GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(12));
        return drawable;
    }

    protected TextView text(CharSequence text, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    protected TextView button(CharSequence text, View.OnClickListener listener) {
        TextView view = text(text, 16, Color.parseColor("#007AFF"));
        view.setClickable(true);
        view.setOnClickListener(listener);
        return view;
    }
}
