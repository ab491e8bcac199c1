/*
 * Full-screen popup showing an order's title, page count, unit price, total and actual price from
 * a PublicContentBean, with one button per payment method. Each method button only reports its
 * number to the PayCallback and leaves the popup open, so the caller decides when to dismiss it.
 * The close icon dismisses it directly.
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

import com.ixvera.haitang.ui.addorder.bean.PublicContentBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;

/**
 * @Description: 选择支付方式
 */

public class PayPopup extends PopupWindow {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_need_number)
    TextView tvNeedNumber;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    /**
     * Both are read inside init, so the constructor assigns them before calling it.
     */
    private PayCallback mPayCallback;
    private PublicContentBean mContentBean;

    private Activity mContext;
    private View view;

    /**
     * The constructor does all setup; the caller still has to show the popup, for example with
     * showAtLocation.
     */
    public PayPopup(Activity context, PayCallback mPayCallback, PublicContentBean mContentBean) {
        super(context);
        this.mContext = context;
        this.mPayCallback = mPayCallback;
        this.mContentBean = mContentBean;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root's layout params are ignored; the size comes
        // from the setters below.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_pay, null);
        // Fills the @BindView fields from view; every field access below depends on this having
        // run first.
        ButterKnife.bind(this, view);
        // The empty-string prefix turns a null title into the text "null".
        tvTitle.setText("" + mContentBean.getTitle());
        // Each value is shown as its getter's result converted to a string; a page count of 3
        // shows "3张" and a price of 12.5 shows "¥12.5".
        tvNeedNumber.setText(mContentBean.getPage() + "张");
        tvOnePrice.setText("¥" + mContentBean.getPrice());
        tvTotalMoney.setText("¥" + mContentBean.getTotalPrice());
        tvRealPrice.setText("¥" + mContentBean.getRealPrice());
        // 1 余额，2 支付宝，3 微信
        tvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the choice only; the popup stays open.
                mPayCallback.setOnPayCallback(1);
            }
        });
        tvAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayCallback.setOnPayCallback(2);
            }
        });
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayCallback.setOnPayCallback(3);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling the PayCallback, so the caller gets no payment type.
                dismiss();
            }
        });
        // The same view instance carries the listeners set above.
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, so the back key dismisses it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * pay_type is 1, 2 or 3, as set by the three buttons in init.
     */
    public interface PayCallback {
        void setOnPayCallback(int pay_type);
    }
}
