/*
 * Holds a page size of 10 in a public static field that is not final, so it can be reassigned at
 * runtime.
 */
package com.ixvera.haitang.config;

public class Constants {
    public static int page_size = 10;
}
