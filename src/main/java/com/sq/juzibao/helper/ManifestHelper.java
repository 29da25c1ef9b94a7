/*
 * Reads the <meta-data> values declared under the app's <application> manifest element.
 * getMetaData fetches that bundle from the package manager and falls back to an empty bundle.
 * contains only tests for a key. Every typed getter goes through checkMetaData, which throws when
 * the key is absent, so a getter either returns the bundle's value or throws.
 */
package com.sq.juzibao.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ManifestHelper {

    /**
     * 获取 <application /> 节点下的 <meta-data /> 的配置参数
     */
    private static Bundle getMetaData(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_META_DATA;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, flags);
            // metaData is null when the manifest declares no meta-data; the empty bundle spares
            // callers a null check.
            return applicationInfo.metaData != null ? applicationInfo.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, an empty bundle is returned and every key
            // counts as absent.
            return new Bundle();
        }
    }

    public static Bundle checkMetaData(Context context, String key) {
        Bundle metaData = getMetaData(context);
        if (!metaData.containsKey(key)) {
            // Any missing key fails here, before a typed getter runs.
            throw new IllegalArgumentException("are you ok?");
        }

        return metaData;
    }

    public static boolean contains(Context context, String key) {
        return getMetaData(context).containsKey(key);
    }

    public static Object get(Context context, String key) {
        return checkMetaData(context, key).get(key);
    }

    public static String getString(Context context, String key) {
        // Bundle's typed getters return their default (null, false, 0) when the stored value has a
        // different type, rather than throwing.
        return checkMetaData(context, key).getString(key);
    }

    public static boolean getBoolean(Context context, String key) {
        return checkMetaData(context, key).getBoolean(key);
    }

    public static int getInt(Context context, String key) {
        return checkMetaData(context, key).getInt(key);
    }

    public static long getLong(Context context, String key) {
        return checkMetaData(context, key).getLong(key);
    }

    public static float getFloat(Context context, String key) {
        return checkMetaData(context, key).getFloat(key);
    }

    public static double getDouble(Context context, String key) {
        return checkMetaData(context, key).getDouble(key);
    }
}
