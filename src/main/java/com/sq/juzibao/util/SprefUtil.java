/*
 * Stores login/profile strings and flags in one private SharedPreferences file through a lazily
 * created singleton. getInstance builds it on first use, filling static fields with the
 * preferences and an editor. Getters read from the preferences, while setters write through the
 * editor and commit synchronously. setData saves a profile map and deleteAll blanks the same eight
 * keys.
 */
package com.sq.juzibao.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Process-wide wrapper over the preferences file SP_NAME, with one editor shared by every caller
 * but setData.
 */
public class SprefUtil {

    private static final String SP_NAME = "vfuchong";
    private static SharedPreferences sprefer = null;
    private static SharedPreferences.Editor spEdit = null;
    private static SprefUtil instance = null;
    /**
     * Holds the context from the first getInstance call for as long as the class stays loaded;
     * later calls never replace it.
     */
    public static Context context;


    private SprefUtil(Context context) {
        super();
        SprefUtil.context = context;
        sprefer = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        spEdit = sprefer.edit();
    }

    public static SprefUtil getInstance(Context context) {
        // The check is not synchronized, so the single instance is only guaranteed when it is
        // first requested from one thread.
        if (instance == null)
            instance = new SprefUtil(context);
        return instance;
    }

    public String getValue(String key, String defValue) {
        return sprefer != null ? sprefer.getString(key, defValue) : defValue;
    }

    public void setValue(String key, String value) {
        if (spEdit != null) {
            spEdit.putString(key, value);
            // commit writes to disk before returning, on the calling thread; its success result is
            // ignored.
            spEdit.commit();
        }
    }

    public void deleteValue(String key) {
        if (spEdit != null) {
            spEdit.remove(key);
            spEdit.commit();
        }
    }

    /**
     * 定义个取状态的方法，Boolean型
     */
    public Boolean getBoolean(String strKey, Boolean strData) {
        // strData is unboxed for the call, so passing null throws NullPointerException.
        return sprefer != null ? sprefer.getBoolean(strKey, strData) : strData;
    }

    /**
     * 定义个进行存储状态方法putBoolean
     */
    public void putBoolean(String strKey, Boolean strData) {
        if (spEdit != null) {
            spEdit.putBoolean(strKey, strData);
            spEdit.commit();
        }
    }


    /**
     * Every key must be present and non-null, or toString throws before commit, so no values are
     * saved: the puts go to an editor of this call's own, not to the shared one that later calls
     * commit.
     */
    public void setData(Map map) {
        if (spEdit != null) {
            SharedPreferences.Editor spEdit = sprefer.edit();
            spEdit.putString("phone", map.get("phone_no").toString());
            spEdit.putString("headimg", map.get("headimgurl").toString());
            spEdit.putString("id", map.get("id").toString());
            spEdit.putString("balance", map.get("balance").toString());
            spEdit.putString("sex", map.get("sex").toString());
            spEdit.putString("name", map.get("nickname").toString());
            spEdit.putString("invitation_code", map.get("invitation_code").toString());
            spEdit.putString("partner", map.get("partner").toString());
            spEdit.commit();
        }
    }

    public void deleteAll() {
        if (spEdit != null) {
            // Keys are set to empty strings rather than removed, so afterwards getValue returns ""
            // instead of the caller's default.
            spEdit.putString("phone", "");
            spEdit.putString("headimg", "");
            spEdit.putString("id", "");
            spEdit.putString("balance","");
            spEdit.putString("sex", "");
            spEdit.putString("name", "");
            spEdit.putString("invitation_code", "");
            spEdit.putString("partner", "");
            spEdit.commit();
        }
    }

}
