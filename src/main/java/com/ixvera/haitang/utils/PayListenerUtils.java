/*
 * One registry of payment result listeners for the whole process. Screens add themselves, and
 * WXPayEntryActivity calls notifySuccess, notifyError or notifyCancel. Every registered listener
 * then gets the same callback, in the order they were added. Listeners stay registered until they
 * are removed.
 */
package com.ixvera.haitang.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付结果的监听者
 */
public class PayListenerUtils {
    private static PayListenerUtils mInstance;
    private List<PayResultListener> mListeners = new ArrayList<>();

    /**
     * Creates the single instance on first call; the context argument is not read.
     */
    public static PayListenerUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PayListenerUtils();
        }
        return mInstance;
    }

    public void addListener(PayResultListener listener) {
        // Adding the same listener twice keeps one entry, so it is called once per result.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void notifySuccess() {
        // The list is iterated directly, so a callback must not add or remove listeners or the
        // loop throws ConcurrentModificationException.
        for (PayResultListener listener : mListeners) {
            listener.onPaySuccess();
        }
    }

    public void notifyError() {
        for (PayResultListener listener : mListeners) {
            listener.onPayError();
        }
    }

    public void notifyCancel() {
        for (PayResultListener listener : mListeners) {
            listener.onPayCancel();
        }
    }
}
