/*
 * Full-screen popup that shows an amount and a PayPasswordView. The listener passed in goes
 * straight to that view, so a completed password reaches the caller without passing through this
 * class. The popup does not dismiss itself when the password is complete; the close icon, the back
 * key or the caller closes it.
 */
package com.ixvera.haitang.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ImageView;

import com.ixvera.haitang.widget.PayPasswordView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;

/**
 * @Description: 输入支付密码
 */

public class PwdPopup extends PopupWindow {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.pwd_view)
    PayPasswordView pwdView;

    /**
     * Kept only to be handed to pwdView in init.
     */
    private PayPasswordView.PasswordFullListener mListener;
    /**
     * Shown after ¥ as given, so a null price prints as "null".
     */
    private String mPrice;

    private Activity mContext;
    private View view;

    public PwdPopup(Activity context, PayPasswordView.PasswordFullListener mListener, String price) {
        super(context);
        this.mContext = context;
        this.mListener = mListener;
        this.mPrice = price;
        init();
    }

    private void init() {
        // Inflated with a null parent; the size comes from the setters below.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_pwd, null);
        ButterKnife.bind(this, view);
        tvPrice.setText("¥" + mPrice);
        // Must run after ButterKnife.bind, since pwdView is null before it.
        pwdView.setPasswordFullListener(mListener);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the back key dismiss the popup and lets the password view take key input.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
