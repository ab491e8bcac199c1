/*
 * Numeric password field limited to six digits that passes its text to a PasswordFullListener
 * whenever an edit leaves exactly six characters.
 */
package com.ixvera.haitang.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 六位数字支付密码，输满六位时回调
 */
public class PayPasswordView extends AppCompatEditText {
    private PasswordFullListener mListener;

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number class with password variation brings up a numeric keypad and masks the digits.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set from XML, so a layout maxLength is overridden by 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on any edit that ends at six characters, e.g. deleting the sixth digit and
                // typing it again calls the listener a second time; with no listener nothing
                // happens.
                if (s.length() == 6 && mListener != null) {
                    mListener.passwordFull(s.toString());
                }
            }
        });
    }

    public void setPasswordFullListener(PasswordFullListener listener) {
        mListener = listener;
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
