/*
 * Lists popup order rows: each bean becomes one inflated row showing its title, sheet count and
 * unit price. A tap on a row goes to the item click listener along with the row's position and
 * bean. The base adapter builds holders through onCreateCustomerViewHolder and fills them through
 * onBindCustomerViewHolder. ButterKnife binds the holder's fields in its constructor, so they are
 * set before setContent runs.
 */
package com.ixvera.haitang.pop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.pop.bean.OrderListPopupBean;

public class OrderListPopupAdapter extends AFinalRecyclerViewAdapter<OrderListPopupBean> {

    public OrderListPopupAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row; parent
        // is still passed so the row's layout params are applied.
        return new OrderListViewHolder(mInflater.inflate(R.layout.item_order_list_popup, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((OrderListViewHolder) holder).setContent(position, getItem(position));
    }

    protected class OrderListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_need_number)
        TextView tvNeedNumber;
        @BindView(R.id.tv_one_price)
        TextView tvOnePrice;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For example, number "3" and price "12.5" show as "3张" and "¥12.5"; through string
         * concatenation a null field shows as "null".
         */
        private void setContent(final int position, final OrderListPopupBean mBean) {
            tvTitle.setText("" + mBean.getTitle());
            tvNeedNumber.setText(mBean.getNumber() + "张");
            tvOnePrice.setText("¥" + mBean.getPrice());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps; with none set, the tap is ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
