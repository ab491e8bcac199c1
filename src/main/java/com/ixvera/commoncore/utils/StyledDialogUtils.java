/*
 * A single shared instance keeps the current loading dialog in mLoading. loading shows a
 * non-cancelable dialog holding only a progress bar; dismissLoading closes it and forgets it.
 */
package com.ixvera.commoncore.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 全局唯一的加载框：再次 loading 时不叠加
 */
public class StyledDialogUtils {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static StyledDialogUtils mInstance;
    private Dialog mLoading;

    public static StyledDialogUtils getInstance() {
        if (mInstance == null) {
            mInstance = new StyledDialogUtils();
        }
        return mInstance;
    }

    public void loading(Context context) {
        // While a dialog is showing, a second call returns at once, even for a different context.
        if (mLoading != null && mLoading.isShowing()) {
            return;
        }
        mLoading = new Dialog(context);
        mLoading.setContentView(new ProgressBar(context));
        mLoading.setCancelable(false);
        mLoading.show();
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        // Cleared even when the dialog was already gone, so the next loading builds a fresh one.
        mLoading = null;
    }
}
