/*
 * Counts a TextView down in mm:ss once a second. At the end it replaces the text with an expiry
 * message, makes the text unclickable and, when a second TextView was supplied, disables it and
 * gives it the gray button background. Nothing runs until the caller invokes start(), inherited
 * from CountDownTimer.
 */
package com.sq.juzibao.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sq.juzibao.R;

/**
 * @功能描述 : 定时类
 */
public class CountDownUtils extends CountDownTimer {

    private TextView mTextView;
    private TextView mTvOk;
    private Context mContext;
    /**
     * @param secondsInFuture    秒数
     */
    public CountDownUtils(Context context, TextView textView, long secondsInFuture) {
        // Adding 500 ms keeps the display on whole seconds: 60 seconds gives 60500 ms, shown as
        // 01:00 on the first tick, then about 59500 ms shows 00:59.
        super(secondsInFuture * 1000 + 500, 1 * 1000);
        this.mTextView = textView;
        mContext = context;
    }

    public CountDownUtils(Context context, TextView textView, long secondsInFuture,TextView tvOk) {
        super(secondsInFuture * 1000 + 500, 1 * 1000);
        this.mTextView = textView;
        mContext = context;
        mTvOk = tvOk;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setText(formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        mTextView.setText("订单已失效");
        mTextView.setClickable(false);
        if (mTvOk != null) {
            mTvOk.setEnabled(false);
            mTvOk.setBackgroundResource(R.drawable.btn_gray);
        }
    }

    public String formatTime(long millisecond) {

        String format = "";
        // Both parts truncate, and minutes are not capped, so 6,000,000 ms gives 100:00.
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
