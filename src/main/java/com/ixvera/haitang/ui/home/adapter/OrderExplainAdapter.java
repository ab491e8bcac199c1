/*
 * Lists an order's specifications: each PublicSpecBean becomes one row with its title and content.
 * A tap goes to the item click listener with position and bean. The base adapter creates holders
 * through onCreateCustomerViewHolder and fills them through onBindCustomerViewHolder. ButterKnife
 * binds tvContent in the holder's constructor, before setContent runs.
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
import com.ixvera.haitang.ui.addorder.bean.PublicSpecBean;

public class OrderExplainAdapter extends AFinalRecyclerViewAdapter<PublicSpecBean> {

    public OrderExplainAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new OrderExplainViewHolder(mInflater.inflate(R.layout.item_order_explain, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((OrderExplainViewHolder) holder).setContent(position, getItem(position));
    }

    protected class OrderExplainViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public OrderExplainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For example, title "Size" and content "A4" show as "Size：A4" with a full-width colon; a
         * null part shows as "null".
         */
        private void setContent(final int position, final PublicSpecBean mBean) {
            // 规格：名称: 选项
            tvContent.setText(mBean.getTitle() + "：" + mBean.getContent());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up on each tap, so one registered after binding still
                    // works; with none registered the tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
