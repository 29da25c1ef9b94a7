/**
 * Stand-in for RxPay (an Alipay payment service, so a plain stand-in): no payment is made, and
 * requestAlipay reports so by emitting false on the main thread.
 */
package com.teldetro.sdk.rxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;

public class RxPay {
    private static boolean paidForTest;

    public RxPay(Activity activity) {
    }

    /** For tests only: makes requestAlipay answer paid (true). Nothing in the app calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Observable<Boolean> requestAlipay(String orderInfo) {
        boolean paid = paidForTest;
        return Observable.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
            emitter.onNext(paid);
            emitter.onComplete();
        }));
    }
}
