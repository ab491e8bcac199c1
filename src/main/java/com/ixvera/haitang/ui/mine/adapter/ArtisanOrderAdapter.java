/*
 * Shows a list of artisan orders in a RecyclerView, built on AFinalRecyclerViewAdapter. Creating a
 * holder inflates item_artisan_order into an ArtisanViewHolder, whose constructor binds its fields
 * through ButterKnife. Binding fetches the item at the position and hands it to setContent.
 * setContent fills the texts, loads the avatar, installs the tap handler and maps the numeric
 * status to a label. Taps are passed on to mOnItemClickListener with the position and bean.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.ui.mine.bean.ArtisanOrderBean;
import com.ixvera.haitang.utils.ArithUtils;

public class ArtisanOrderAdapter extends AFinalRecyclerViewAdapter<ArtisanOrderBean> {

    public ArtisanOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because the RecyclerView adds the row itself.
        return new ArtisanViewHolder(mInflater.inflate(R.layout.item_artisan_order, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only ever returns ArtisanViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ArtisanViewHolder) holder).setContent(position, getItem(position));

    }

    protected class ArtisanViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.tv_surplus_time)
        TextView tvSurplusTime;

        public ArtisanViewHolder(View view) {
            super(view);
            // This fills the @BindView fields below by finding each id under view, so the layout
            // must contain all ten ids.
            ButterKnife.bind(this, view);
        }

        private void setContent(final int position, final ArtisanOrderBean mBean) {
            // The title and usage are joined with full-width parentheses, for example title "Logo"
            // and used "商用" give "Logo（商用）".
            tvTitle.setText(mBean.getTitle() + "（" + mBean.getUsed() + "）");
            tvNeedNumber.setText(mBean.getNumber() + "张");
            tvOnePrice.setText("¥" + mBean.getPrice());
            tvNeedTime.setText(mBean.getDay() + "天");
            // Appending "" makes the argument a String, so setText never reads a numeric result as
            // a resource id.
            tvTotalMoney.setText(ArithUtils.saveSecond(mBean.getTotalPrice()) + "");
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getHeaderUrl()), ivHeader, mActivity, R.mipmap.ic_default_header);
            tvName.setText(mBean.getNickName() + "");
            tvSurplusTime.setText("剩余："+mBean.getTimeLeft()+"天");
            // A new listener is set on every bind because recycled holders are reused for other
            // items. It captures this bind's position and bean, so a click reports the item the
            // row last showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, position, mBean);
                }
            });
            // The row is hidden on every bind because a recycled holder may still show it from an
            // earlier status-2 item, and only status 2 makes it visible again.
            tvSurplusTime.setVisibility(View.GONE);
            /**
             * 状态（1：待接单；2：制作中；3：评审中；4、5：已完成；6：已取消）
             */
            if (mBean.getStatus() == 1) {
                tvState.setText("待接单");
            } else if (mBean.getStatus() == 2) {
                tvState.setText("制作中");
                tvSurplusTime.setVisibility(View.VISIBLE);
            } else if (mBean.getStatus() == 3) {
                tvState.setText("评审中");
            } else if (mBean.getStatus() == 4) {
                tvState.setText("已完成");
            } else if (mBean.getStatus() == 5) {
                tvState.setText("已完成");
            } else if (mBean.getStatus() == 6) {
                // A status outside 1 to 6 matches no branch, so tvState keeps the text it already
                // had. On a recycled holder, that is the label of the item it showed before.
                tvState.setText("已取消");
            }
        }
    }
}
