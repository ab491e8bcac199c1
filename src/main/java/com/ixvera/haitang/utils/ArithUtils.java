/*
 * Decimal arithmetic on strings and doubles through BigDecimal, which avoids binary rounding in
 * results.
 */
package com.ixvera.haitang.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的十进制运算
 */
public class ArithUtils {

    /**
     * 乘积，如 "3" x "0.1" = "0.3"
     */
    public static String mul(String v1, String v2) {
        // Both strings must be plain numbers or BigDecimal throws NumberFormatException;
        // toPlainString never uses exponent form.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 保留两位小数
     */
    public static String saveSecond(double value) {
        // valueOf goes through the double's shortest text, so 2.675 rounds HALF_UP to "2.68" and 5
        // becomes "5.00".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
