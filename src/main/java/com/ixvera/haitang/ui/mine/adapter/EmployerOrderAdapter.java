/*
 * Shows the orders an employer has published as list rows and lets the employer edit, cancel or
 * rate them from the row. The adapter inflates one layout per row, and each holder's setContent
 * fills the texts from the order bean. From the order's status number it also picks the state
 * label, which buttons show and what the action button says. The action button opens either a
 * cancel popup or a review popup, whose callback calls cancel or review. Those methods post to the
 * server and, on success, drop that order from the list and dismiss the popup. Both popups live in
 * adapter fields shared by all rows.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.MyApplication;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.pop.CancelOrderPopup;
import com.ixvera.haitang.pop.ReviewPopup;
import com.ixvera.haitang.ui.addorder.activity.PublicOrderActivity;
import com.ixvera.haitang.ui.mine.bean.EmployerOrderBean;
import com.ixvera.haitang.utils.ArithUtils;

import java.io.IOException;
import java.text.DecimalFormat;

import okhttp3.Call;

public class EmployerOrderAdapter extends AFinalRecyclerViewAdapter<EmployerOrderBean> {

    /**
     * Holds the most recently opened popup of each kind so a later success can dismiss it. Each
     * tap on an action button replaces the stored popup with a new one.
     */
    private CancelOrderPopup mCancelOrderPopup;
    private ReviewPopup mReviewPopup;

    public EmployerOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, so the RecyclerView adds it
        // itself.
        return new EmployerViewHolder(mInflater.inflate(R.layout.item_employer_order, parent, false));
    }

    /**
     * Every holder here is an EmployerViewHolder, since onCreateCustomerViewHolder creates only
     * that type, so the cast holds.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((EmployerViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * Holds one row's views, found by ButterKnife in the constructor. It rebinds those views and
     * their click listeners for whichever order it currently shows.
     */
    protected class EmployerViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_surplus_time)
        TextView tvSurplusTime;
        @BindView(R.id.tv_surplus_title)
        TextView tvSurplusTitle;
        @BindView(R.id.tv_num_title)
        TextView tvNumTitle;
        @BindView(R.id.tv_need_number)
        TextView tvNeedNumber;
        @BindView(R.id.tv_one_price)
        TextView tvOnePrice;
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.tv_need_time)
        TextView tvNeedTime;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.llyt_button)
        LinearLayout llytButton;
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_public_time)
        TextView tvPublicTime;
        @BindView(R.id.llyt_user)
        LinearLayout llytUser;

        public EmployerViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class, so a row layout
            // lacking any bound id fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so each visibility, label and listener set here replaces what the
         * holder showed for an earlier order. Texts are built by string concatenation, so any null
         * object returned by the bean appears as the text null.
         */
        private void setContent(final int position, final EmployerOrderBean mBean) {
            // For example, a title T and used value U display as T（U）, with full-width brackets.
            tvTitle.setText(mBean.getTitle() + "（" + mBean.getUsed() + "）");
            tvNeedNumber.setText(mBean.getNumber() + "张");
            tvOnePrice.setText("¥" + mBean.getPrice());
            tvNeedTime.setText(mBean.getDay() + "天");
            // The total goes through ArithUtils.saveSecond before display, and the empty-string
            // prefix turns its result into text.
            tvTotalMoney.setText("" + ArithUtils.saveSecond(mBean.getTotalPrice()));
            // Loads the header picture from the URL built from the bean's path, passing
            // ic_default_header as the default image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getHeaderUrl()), ivHeader, mActivity, R.mipmap.ic_default_header);
            tvName.setText("" + mBean.getNickName());
            tvPublicTime.setText("接单时间：" + mBean.getCreateDate());
            // The remaining-days text is filled for every order, but only the status 2 branch
            // below makes it visible.
            tvSurplusTime.setText(mBean.getTimeLeft() + "天");

            // Rebinding replaces the previous listener, and a click reports the position and bean
            // captured at this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });

            // Remaining time is hidden first so that only the status 2 branch shows it. For a
            // status outside 1 to 6 no branch runs, so the label, buttons and user block keep
            // whatever an earlier bind of this holder set.
            tvSurplusTime.setVisibility(View.GONE);
            tvSurplusTitle.setVisibility(View.GONE);

            // Status 1 is the only state that shows the edit button. A checkStatus of "1" shows
            // 待审核 (pending review), and any other value shows 待接单 (waiting to be taken). No worker
            // is attached yet, so the avatar and user block are hidden.
            if (mBean.getStatus() == 1) {
                if ("1".equals(mBean.getCheckStatus())) {
                    tvState.setText("待审核");
                    tvUpdate.setVisibility(View.VISIBLE);
                } else {
                    tvState.setText("待接单");
                    tvUpdate.setVisibility(View.VISIBLE);
                }
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消订单");
                ivHeader.setVisibility(View.GONE);
                llytUser.setVisibility(View.GONE);

            } else if (mBean.getStatus() == 2) {
                // Status 2 (in production) keeps cancelling available, shows the worker and is the
                // only state that shows the remaining time.
                tvState.setText("制作中");
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消订单");
                tvUpdate.setVisibility(View.GONE);
                ivHeader.setVisibility(View.VISIBLE);
                llytUser.setVisibility(View.VISIBLE);
                tvSurplusTime.setVisibility(View.VISIBLE);
                tvSurplusTitle.setVisibility(View.VISIBLE);
            } else if (mBean.getStatus() == 3) {
                tvState.setText("评审中");
                tvCancel.setVisibility(View.VISIBLE);
                // Status 3 relabels the action button 评审通过 (review passed), which makes its click
                // open the review popup instead of the cancel popup.
                tvCancel.setText("评审通过");
                tvUpdate.setVisibility(View.GONE);
                ivHeader.setVisibility(View.VISIBLE);
                llytUser.setVisibility(View.VISIBLE);
            } else if (mBean.getStatus() == 4) {
                // Statuses 4 and 5 render identically, as completed with no buttons. The label set
                // on the hidden button is never acted on, because a gone view cannot be tapped.
                tvState.setText("已完成");
                tvCancel.setVisibility(View.GONE);
                tvCancel.setText("评审通过");
                tvUpdate.setVisibility(View.GONE);
                ivHeader.setVisibility(View.VISIBLE);
                llytUser.setVisibility(View.VISIBLE);
            } else if (mBean.getStatus() == 5) {
                tvState.setText("已完成");
                tvCancel.setVisibility(View.GONE);
                tvCancel.setText("评审通过");
                tvUpdate.setVisibility(View.GONE);
                ivHeader.setVisibility(View.VISIBLE);
                llytUser.setVisibility(View.VISIBLE);
            } else if (mBean.getStatus() == 6) {
                // Status 6 means cancelled, and the worker is shown only when cancelStatus is "2".
                tvState.setText("已取消");
                tvCancel.setVisibility(View.GONE);
                tvCancel.setText("评审通过");
                tvUpdate.setVisibility(View.GONE);
                if ("2".equals(mBean.getCancelStatus())) {
                    ivHeader.setVisibility(View.VISIBLE);
                    llytUser.setVisibility(View.VISIBLE);
                } else {
                    ivHeader.setVisibility(View.GONE);
                    llytUser.setVisibility(View.GONE);
                }
            }

            // Reachable only in status 1, where the button is visible. It reopens the publish
            // screen in edit mode, passing the order id as a string.
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("update", true);
                    bundle.putString("orderId", "" + mBean.getId());
                    MyApplication.openActivity(mActivity, PublicOrderActivity.class, bundle);
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's current label decides between the review and the cancel popup
                    if ("评审通过".equals(tvCancel.getText().toString().trim())) {
                        // The review callback passes the star value and text through to review
                        // together with this row's order id.
                        mReviewPopup = new ReviewPopup(mActivity, new ReviewPopup.OnReviewCallback() {
                            @Override
                            public void onReview(double stars, String content) {
                                review(mBean.getId(), content, stars);
                            }
                        });
                        // Gravity.CENTER with zero offsets centres the popup in the window, and
                        // tvCancel only supplies the window to show it in.
                        mReviewPopup.showAtLocation(tvCancel, Gravity.CENTER, 0, 0);
                    } else {
                        // Rows in status 1 and 2, labelled 取消订单 (cancel order), reach this branch,
                        // and the callback's reason goes to cancel.
                        mCancelOrderPopup = new CancelOrderPopup(mActivity, new CancelOrderPopup.OnCancelCallback() {
                            @Override
                            public void onCancel(String reason) {
                                cancel(mBean.getId(), reason);
                            }
                        });
                        mCancelOrderPopup.showAtLocation(tvCancel, Gravity.CENTER, 0, 0);
                    }
                }
            });

        }
    }

    /**
     * Posts the rating for one order. On success it removes that order's rows and dismisses the
     * review popup. On a server error or network failure it only closes the loading dialog and
     * shows a toast, leaving the popup open.
     */
    private void review(String orderId, String content, double stars) {
        // The star value is sent as a whole number, and DecimalFormat("0") rounds half to even, so
        // 4.5 becomes "4" and 3.5 becomes "4". A null content is sent as the text null because of
        // the concatenation.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ORDER_EVALUATE)
                .addParam("id", orderId + "")
                .addParam("starts", "" + new DecimalFormat("0").format(stars))
                .addParam("content", content + "")
                .post()
                .build().enqueue(mActivity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // The row is found by its order id, as the list may have changed while the
                // request ran, then the whole list is redrawn.
                for (int i = getList().size() - 1; i >= 0; i--) {
                    // Walking backwards means remove(i) shifts only rows already checked, so every
                    // match is removed, duplicates included. orderId must be non-null, since
                    // equals is called on it.
                    if (orderId.equals(getList().get(i).getId())) {
                        getList().remove(i);
                    }
                }
                notifyDataSetChanged();
                // This is null only if no review popup was ever opened through this adapter;
                // otherwise it closes the one stored last.
                if (mReviewPopup != null) {
                    mReviewPopup.dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError carries the server's message for a rejected request, and the list is
                // left unchanged.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when the request itself failed, so a fixed service-error string replaces
                // the server message.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mActivity.getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * Cancels one order with the given reason. Its callbacks mirror review's, except that success
     * dismisses the cancel popup.
     */
    private void cancel(String orderId, String reason) {
        // The reason goes in the cancleReason parameter, and a null reason is sent as the text
        // null.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ORDER_EMPLOYER_CANCEL)
                .addParam("id", orderId + "")
                .addParam("cancleReason", reason + "")
                .post()
                .build().enqueue(mActivity, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // This uses the same backward removal as review: iterating from the end keeps the
                // indices still to visit valid after each remove.
                for (int i = getList().size() - 1; i >= 0; i--) {
                    if (orderId.equals(getList().get(i).getId())) {
                        getList().remove(i);
                    }
                }
                // Redraws the whole list rather than one row, so every visible holder is rebound
                // through setContent.
                notifyDataSetChanged();
                if (mCancelOrderPopup != null) {
                    mCancelOrderPopup.dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mActivity.getString(R.string.toast_service_error));
            }
        });
    }
}
