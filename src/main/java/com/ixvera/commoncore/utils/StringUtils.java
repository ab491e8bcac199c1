/*
 * Null-safe emptiness check; a string of spaces counts as non-empty.
 */
package com.ixvera.commoncore.utils;

public class StringUtils {

    /**
     * null 或 "" 视为空
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
