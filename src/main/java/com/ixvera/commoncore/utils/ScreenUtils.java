/*
 * Reads the screen height in pixels, and the status-bar and navigation-bar heights by looking up
 * the platform's dimen resources by name at runtime.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return getDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimension(context, "navigation_bar_height");
    }

    /**
     * 系统 dimen 资源，没有时为 0
     */
    static int getDimension(Context context, String name) {
        // The lookup uses the "android" package rather than the app's, and getIdentifier gives 0
        // for an unknown name, hence the > 0 test.
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
