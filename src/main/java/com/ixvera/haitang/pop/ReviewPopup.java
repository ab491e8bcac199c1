/*
 * Full-screen popup for a star rating and a text comment. Submit passes the current rating and the
 * trimmed comment to OnReviewCallback. Cancel dismisses the popup.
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
import android.widget.EditText;

import com.ixvera.haitang.widget.CustomRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;

/**
 * @Description: 评审通过
 */

public class ReviewPopup extends PopupWindow {
    @BindView(R.id.ratingbar)
    CustomRatingBar ratingbar;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Called on every submit tap, so one popup can report several times.
     */
    private OnReviewCallback mReviewCallback;

    private Activity mContext;
    private View view;

    public ReviewPopup(Activity context, OnReviewCallback mReviewCallback) {
        super(context);
        this.mContext = context;
        this.mReviewCallback = mReviewCallback;
        init();
    }

    private void init() {
        // Inflated with a null parent; the size comes from the setters below.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_review, null);
        ButterKnife.bind(this, view);
        ratingbar.setClickable(true);
        // 提交不关闭弹窗，评审成功后由调用方关闭
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at tap time, so each tap sends what is shown then. trim strips
                // leading and trailing whitespace, so "  good " becomes "good" and blank input
                // becomes an empty string. Any star value and empty text are passed on as they
                // are.
                mReviewCallback.onReview(ratingbar.getStar(), edtContent.getText().toString().trim());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the back key dismiss the popup and lets edtContent receive typing.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnReviewCallback {
        /**
         * stars is a double, as returned by getStar.
         */
        void onReview(double stars, String content);
    }
}
