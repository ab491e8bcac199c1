/*
 * Lists home orders: each HomeOrderBean becomes one row showing title with use, sheet count, unit
 * price and days. A tap goes to the item click listener with the row's position and bean. The base
 * adapter creates holders via onCreateCustomerViewHolder and fills them via
 * onBindCustomerViewHolder. ButterKnife binds the holder's fields in its constructor, before
 * setContent runs.
 */
package com.ixvera.haitang.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.ui.home.bean.HomeOrderBean;

public class HomeOrderAdapter extends AFinalRecyclerViewAdapter<HomeOrderBean> {

    public HomeOrderAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        return new HomeOrderViewHolder(mInflater.inflate(R.layout.item_home_order, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((HomeOrderViewHolder) holder).setContent(position, getItem(position));
    }

    protected class HomeOrderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_need_number)
        TextView tvNeedNumber;
        @BindView(R.id.tv_one_price)
        TextView tvOnePrice;
        @BindView(R.id.tv_need_time)
        TextView tvNeedTime;

        public HomeOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final int position, final HomeOrderBean mBean) {
            // For example, title "Poster", usedName "Shop", number "3" and day "2" show as
            // "Poster（Shop）", "3张" and "2天"; a null value shows as "null".
            tvTitle.setText(mBean.getTitle() + "（" + mBean.getUsedName() + "）");
            tvNeedNumber.setText(mBean.getNumber() + "张");
            tvOnePrice.setText("¥" + mBean.getPrice());
            tvNeedTime.setText(mBean.getDay() + "天");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at click time, so taps before one is set are
                    // ignored. The position reported is the one captured when the row was bound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
