/*
 * Payment outcome callback, one method for each result that PayListenerUtils can broadcast.
 */
package com.ixvera.haitang.utils;

public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
