/**
 * Stand-in for DialogV3's global DialogSettings. The stand-in dialogs have one plain look, so
 * only cancelable, cancelableTipDialog and titleTextInfo change what they do; the other fields
 * are kept as set.
 */
package com.kongzue.dialog.util;

import android.content.Context;

public class DialogSettings {
    /**
     * DialogV3 offers several styles; this stub has only STYLE_IOS.
     */
    public enum STYLE { STYLE_IOS }

    public enum THEME { LIGHT }

    public static boolean isUseBlur;
    public static boolean modalDialog;
    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    public static boolean cancelable = true;
    public static boolean cancelableTipDialog;
    public static boolean DEBUGMODE;
    public static TextInfo titleTextInfo = new TextInfo().setBold(true);

    /** The stand-in needs no set-up: each dialog reads the fields when it is built. */
    public static void init() {
    }

    /** The stand-in draws no blurred background, so blur is never available. */
    public static boolean checkRenderscriptSupport(Context context) {
        return false;
    }
}
