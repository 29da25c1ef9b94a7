/*
 * Runs the same mm:ss countdown as CountDownUtils but ends differently. At zero the text shows
 * 00:00 and becomes unclickable, an optional layout is made visible, and an optional TextView is
 * disabled and painted with the gray color. Nothing runs until start() is called.
 */
package com.sq.juzibao.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sq.juzibao.R;

/**
 * @功能描述 :定时类
 */
public class CountTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private LinearLayout mLayout;
    private TextView mTvOk;
    private Context mContext;
    /**
     * @param secondsInFuture    秒数
     */
    public CountTimerUtils(Context context, TextView textView, long secondsInFuture) {
        // The extra 500 ms makes a 90-second request display 01:30 on the first tick rather than
        // 01:29.
        super(secondsInFuture * 1000 + 500, 1 * 1000);
        this.mTextView = textView;
        mContext = context;
    }

    public CountTimerUtils(Context context, TextView textView, long secondsInFuture, LinearLayout layout,TextView tvOk) {
        super(secondsInFuture * 1000 + 500, 1 * 1000);
        this.mTextView = textView;
        mContext = context;
        mLayout = layout;
        mTvOk = tvOk;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setText(formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        mTextView.setText("00:00");
        mTextView.setClickable(false);
        if (mLayout != null) {
            mLayout.setVisibility(View.VISIBLE);
        }
        if (mTvOk != null) {
            mTvOk.setEnabled(false);
            // mContext must be non-null here, since it resolves the color; the three-argument
            // constructor leaves mTvOk null, so this branch only runs after the five-argument one.
            mTvOk.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray));
        }
    }

    public String formatTime(long millisecond) {

        String format = "";
        // Example: 65999 ms truncates to 65 s, giving minute 1 and second 5, formatted as 01:05.
        int minute = (int) (millisecond / 1000 / 60);
        int second = (int) (millisecond / 1000 % 60);

        if (minute < 10) {
            if (second < 10) {
                format = "0" + minute + ":0" + second;
            } else {
                format = "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                format = minute + ":0" + second;
            } else {
                format = minute + ":" + second;
            }
        }
        return format;
    }
}
