/**
 * Stand-in for DialogV3's CustomDialog: shows the given layout in a real Dialog and hands its
 * views to OnBindView. Alignment, full width and cancelability can be changed while it shows.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public enum ALIGN { DEFAULT, BOTTOM }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(Context context) {
        super(context);
    }

    public static CustomDialog show(Context context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(layoutResId, new FrameLayout(context), false);
        customDialog.dialog.setContentView(view, view.getLayoutParams());
        onBindView.onBind(customDialog, view);
        customDialog.dialog.show();
        return customDialog;
    }

    public CustomDialog setAlign(ALIGN align) {
        dialog.getWindow().setGravity(align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        dialog.getWindow().setLayout(fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }
}
