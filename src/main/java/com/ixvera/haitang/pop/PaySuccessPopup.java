/*
 * Full-screen popup with a single confirm button that dismisses it. It takes no callback, so a
 * caller that needs to know when it closes must use PopupWindow's own dismiss listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;

/**
 * @Description: 支付成功
 */

public class PaySuccessPopup extends PopupWindow {
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private Activity mContext;
    private View view;

    /**
     * The constructor does all setup; the caller still has to show the popup.
     */
    public PaySuccessPopup(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_pay_success, null);
        // Must come before tvSure is used, since the field is null until bound.
        ButterKnife.bind(this, view);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // MATCH_PARENT in both directions below makes the popup cover the whole window.
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the back key dismiss the popup.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
