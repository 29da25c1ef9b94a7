/*
 * Holds a Handler subclass whose only constructor ties it to the given Looper.
 */
package com.sq.juzibao.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {

    public static class HandlerHolder extends Handler {
        public HandlerHolder(Looper looper) {
            super(looper);
        }
    }
}
