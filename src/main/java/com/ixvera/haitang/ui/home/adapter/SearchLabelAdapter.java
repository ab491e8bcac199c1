/*
 * Shows search keywords as tappable labels: each SearchLabelBean becomes one row with its
 * search_name. A tap goes to the item click listener with the position and bean. The base adapter
 * creates holders via onCreateCustomerViewHolder and fills them via onBindCustomerViewHolder;
 * ButterKnife binds tvLabel in the holder's constructor.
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
import com.ixvera.haitang.ui.home.bean.SearchLabelBean;

public class SearchLabelAdapter extends AFinalRecyclerViewAdapter<SearchLabelBean> {

    public SearchLabelAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SearchLabelViewHolder(mInflater.inflate(R.layout.item_search_label, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SearchLabelViewHolder) holder).setContent(position, getItem(position));
    }

    protected class SearchLabelViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public SearchLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final int position, final SearchLabelBean mBean) {
            // Concatenating with "" shows a null keyword as the text "null".
            tvLabel.setText("" + mBean.getSearch_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the label is tapped, and a tap with no listener is
                    // ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
