/*
 * Shows wallet entries as list rows: the adapter inflates one layout per row, and each holder's
 * setContent fills it from a WalletListBean. The bean's status string picks a refund or credited
 * badge, and a non-empty withdrawal account adds an account line. The sign picks the amount's
 * colour and is placed before the amount.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.ui.mine.bean.WalletListBean;

public class WalletListAdapter extends AFinalRecyclerViewAdapter<WalletListBean> {

    public WalletListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(mInflater.inflate(R.layout.item_wallet_list, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder creates only WalletViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((WalletViewHolder) holder).setContent(position, getItem(position));
    }

    protected class WalletViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_account)
        TextView tvAccount;

        public WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view touched here is set in each branch, so a recycled holder never keeps the
         * badge visibility, account line or amount colour of an earlier entry.
         */
        private void setContent(int position, WalletListBean bean) {
            tvTitle.setText(bean.getTitle() + "：");
            // Status "1" shows 退款中 (refund in progress) in the theme colour, and "2" shows 已到账
            // (credited) in color_FE4918. Any other value, null included, hides the badge.
            if ("1".equals(bean.getStatus())) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.shape_9radius_refund);
                tvState.setTextColor(mActivity.getResources().getColor(R.color.theme));
                tvState.setText("退款中");
            } else if ("2".equals(bean.getStatus())) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.shape_9radius_account);
                tvState.setTextColor(mActivity.getResources().getColor(R.color.color_FE4918));
                tvState.setText("已到账");
            } else {
                tvState.setVisibility(View.GONE);
            }

            // The account line appears only when StringUtils.isEmpty reports that a withdrawal
            // number is present.
            if (!StringUtils.isEmpty(bean.getWithdrawNum())) {
                tvAccount.setText("账户：" + bean.getWithdrawNum());
                tvAccount.setVisibility(View.VISIBLE);
            } else {
                tvAccount.setVisibility(View.GONE);
            }
            // Only an exact "+" gets color_ef541a; any other sign, null included, gets
            // color_333333.
            if ("+".equals(bean.getSign())) {
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_ef541a));
            } else {
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }

            // The sign is shown directly before the price, e.g. "+" and "12.50" give "+12.50". A
            // missing sign shows the price alone.
            tvMoney.setText((bean.getSign() == null ? "" : bean.getSign()) + bean.getPrice());
            // Concatenation shows a null date as the text null.
            tvTime.setText("" + bean.getDate());
        }
    }
}
