/*
 * Does double arithmetic through BigDecimal.valueOf, which starts from each double's shortest
 * decimal string. So add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004.
 */
package com.sq.juzibao.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减除运算
 */
public class Additionutil {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 保留 scale 位小数，四舍五入
     */
    public static double div(double v1, double v2, int scale) {
        // Throws ArithmeticException when v2 is 0; example: div(10, 3, 2) gives 3.33.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * year1-month1 到 year2-month2 共几个月（含首尾）
     */
    public static int time(int year1, int year2, int month1, int month2) {
        // Example: from 2023-11 to 2024-2 gives 12 + 2 - 11 + 1 = 4.
        return (year2 - year1) * 12 + month2 - month1 + 1;
    }

    /**
     * 保留两位小数
     */
    public static String DF(double value) {
        // toPlainString avoids exponent form; DF(2.345) gives "2.35".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留一位小数
     */
    public static String OneDf(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
