/*
 * Format checks using String.matches, which must match the whole input, not a part of it; a null
 * argument throws NullPointerException.
 */
package com.sq.juzibao.util;

public class TestingUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 身份证号：15 位数字，或 17 位数字加一位数字或 X
     */
    public static boolean isIDCard(String idCard) {
        return idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    public static boolean isEmail(String email) {
        return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
