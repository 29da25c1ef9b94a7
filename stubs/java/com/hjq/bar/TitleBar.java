/**
 * Stand-in for hjq's TitleBar: a bar with a back "‹" on the left, the title in the middle and a
 * right text that is hidden while it is empty. The layout's app:title, app:rightTitle and
 * app:leftTitle (an empty one leaves no back button) give the first texts; clicks go to the
 * OnTitleBarListener.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        String leftTitle = attrs == null ? null : attrs.getAttributeValue(NS, "leftTitle");
        leftView = addText(leftTitle == null ? "‹" : leftTitle, 28, Gravity.START | Gravity.CENTER_VERTICAL);
        leftView.setVisibility(leftView.length() == 0 ? GONE : VISIBLE);
        titleView = addText(attrs == null ? null : attrs.getAttributeValue(NS, "title"), 17, Gravity.CENTER);
        rightView = addText(null, 14, Gravity.END | Gravity.CENTER_VERTICAL);
        setRightTitle(attrs == null ? null : attrs.getAttributeValue(NS, "rightTitle"));
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    private TextView addText(CharSequence text, float sp, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(dp(15), 0, dp(15), 0);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        rightView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public TitleBar setRightColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
