/*
 * Forwards to ScreenUtils.getStatusHeight, so the result is 0 where the resource is missing.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusHeight(context);
    }
}
