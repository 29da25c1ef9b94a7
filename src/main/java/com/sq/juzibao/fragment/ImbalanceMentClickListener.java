/*
 * Forwards a click to the owning Imbalance_Ment's onConfirmPayClick, passing the dialog, check
 * box, order id and text view captured at construction, with the clicked view appended last.
 */
package com.sq.juzibao.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.kongzue.dialog.v3.CustomDialog;

public final  class ImbalanceMentClickListener implements View.OnClickListener{
    private final Imbalance_Ment ment;
    private final CustomDialog dialog;
    private final CheckBox box;
    private final String orderId;
    private final TextView textView;

    /**
     * All five values are fixed here and reused unchanged on every click.
     */
    public ImbalanceMentClickListener(Imbalance_Ment ment, CustomDialog dialog, CheckBox box, String orderId, TextView textView) {
        this.ment = ment;
        this.dialog = dialog;
        this.box = box;
        this.orderId = orderId;
        this.textView = textView;
    }    @Override
    public final void onClick(View v) {
        ment.onConfirmPayClick(dialog, box, orderId, textView, v);
    }
}
