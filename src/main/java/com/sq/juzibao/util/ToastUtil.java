/*
 * Shows short or long toasts through one static Toast reused across calls, so a new message
 * replaces the one on screen instead of queuing behind it.
 */
package com.sq.juzibao.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.sq.juzibao.common.MyApp;

public class ToastUtil {
    private static Toast        toast   = null;
    /**
     * Read once when the class loads; if the app context is null at that moment, every later call
     * returns without showing anything.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context = MyApp.getAppContext();//正好项目存在全局类

    /**
     * 弹出轻量提示
     *
     * @param msg 提示消息
     */
    @SuppressLint("ShowToast")
    public static void showToast(final String msg) {
        if (context == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            // The duration is reset each time because the reused Toast keeps whatever duration the
            // last call set.
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }


    @SuppressLint("ShowToast")
    public static void longToast(final String msg) {
        if (context == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
