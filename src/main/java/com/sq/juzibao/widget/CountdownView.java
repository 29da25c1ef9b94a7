/*
 * mTick shows the remaining seconds and reposts itself each second on the view's handler until
 * mSecond reaches 0, then calls resetState. The label shown before counting is saved once in
 * mRecordText and restored on reset.
 */
package com.sq.juzibao.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：run() 开始 60 秒倒计时，resetState() 恢复
 */
public class CountdownView extends AppCompatTextView {

    private static final int TOTAL_SECOND = 60;
    private int mSecond;
    private CharSequence mRecordText;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecond == 0) {
                resetState();
                return;
            }
            // Shows the value, then decrements, so the text runs from 60s down to 1s and the reset
            // comes one second after 1s.
            setText(mSecond-- + "s");
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void run() {
        // Removes any pending tick so a repeated run() does not start a second chain.
        removeCallbacks(mTick);
        // Saved only when not already counting, so a run() during a countdown keeps the original
        // label rather than a seconds text.
        if (mRecordText == null) {
            mRecordText = getText();
        }
        mSecond = TOTAL_SECOND;
        setEnabled(false);
        mTick.run();
    }

    public void resetState() {
        removeCallbacks(mTick);
        if (mRecordText != null) {
            setText(mRecordText);
            mRecordText = null;
        }
        setEnabled(true);
    }
}
