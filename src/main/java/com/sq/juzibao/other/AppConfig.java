/*
 * Static helpers that return the build's version name and the current Unix time in whole seconds.
 */
package com.sq.juzibao.other;

import com.sq.juzibao.BuildConfig;

public final class AppConfig {

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 当前时间戳（秒）
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
