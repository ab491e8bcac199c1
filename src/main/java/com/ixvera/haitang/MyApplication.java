/*
 * At process start the application stores itself and a PreferenceProvider in static fields for use
 * across the app. It also offers helpers to start an activity with optional extras and to read the
 * screen width.
 */
package com.ixvera.haitang;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.haitang.utils.PreferenceProvider;

public class MyApplication extends Application {
    public static PreferenceProvider mPreferenceProvider;
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getWidth reads through this reference, so it only works after onCreate has run.
        mInstance = this;
        mPreferenceProvider = new PreferenceProvider(this);
    }

    public static void openActivity(Context context, Class<?> clazz) {
        openActivity(context, clazz, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 屏幕宽度 px
     */
    public static int getWidth() {
        return mInstance.getResources().getDisplayMetrics().widthPixels;
    }
}
