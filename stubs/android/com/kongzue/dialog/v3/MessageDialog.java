/*
 * Stand-in for com.kongzue.dialog's MessageDialog (not served): a message with an OK and a cancel
 * button over an AppCompat AlertDialog. The OK listener returns true to keep the dialog open.
 */
package com.kongzue.dialog.v3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Only the OK button takes a listener in this stub; the library's MessageDialog also lets a
 * listener be set for the cancel button.
 */
public class MessageDialog {
    private AlertDialog mDialog;
    private OnOkButtonClickListener mOkListener;

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.mDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .create();
        return messageDialog.show();
    }

    public MessageDialog setOnOkButtonClickListener(OnOkButtonClickListener listener) {
        mOkListener = listener;
        return this;
    }

    public MessageDialog show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOkListener == null || !mOkListener.onClick(MessageDialog.this, v)) {
                        mDialog.dismiss();
                    }
                }
            });
        }
        return this;
    }

    public interface OnOkButtonClickListener {
        boolean onClick(MessageDialog dialog, View v);
    }
}
