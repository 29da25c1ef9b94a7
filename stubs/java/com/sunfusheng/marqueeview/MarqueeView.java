/**
 * Stand-in for MarqueeView: a ViewFlipper with one single-line TextView per text, flipping to
 * the next line every flip interval (the ViewFlipper's own) with the given in/out animations.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lines move up: in from below, out at the top. */
    public void startWithList(List<? extends CharSequence> notices) {
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        start(notices);
    }

    public void startWithList(List<? extends CharSequence> notices, int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        start(notices);
    }

    private void start(List<? extends CharSequence> notices) {
        stopFlipping();
        removeAllViews();
        for (CharSequence notice : notices) {
            // Each line gets a fixed 14 sp size and #333333 color, and the attrs given to the
            // constructor only reach ViewFlipper, whereas the library reads its own XML attributes
            // for text size, color, interval and animation.
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#333333"));
            addView(textView);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
