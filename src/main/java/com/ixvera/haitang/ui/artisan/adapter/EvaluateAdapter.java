/*
 * Shows a list of reviews, each row with the reviewer's avatar, nickname, star score and comment.
 * Rows are inflated from item_evaluate, bound in the holder, and filled by setContent from the
 * bean at the bound position. A row tap passes the view, position and bean to the adapter's item
 * click listener when one is set.
 */
package com.ixvera.haitang.ui.artisan.adapter;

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
import com.ixvera.haitang.ui.artisan.bean.EvaluateBean;
import com.ixvera.haitang.widget.CustomRatingBar;

public class EvaluateAdapter extends AFinalRecyclerViewAdapter<EvaluateBean> {
    public EvaluateAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateViewHolder(mInflater.inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((EvaluateViewHolder) holder).setContent(position, getItem(position));
    }

    protected class EvaluateViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.ratingbar)
        CustomRatingBar ratingbar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            // This must finish before setContent, which reads every bound field.
            ButterKnife.bind(this, itemView);
        }

        /**
         * @param position
         * @param mBean
         * @description 设置数据
         */
        private void setContent(final int position, final EvaluateBean mBean) {
            // The star bar only shows the score, so it is made non-clickable before the value is
            // set.
            ratingbar.setClickable(false);
            ratingbar.setStar(mBean.getStars());
            // ic_default_header is the fallback image passed for the avatar.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getHeaderUrl()),ivHeader,mContext,R.mipmap.ic_default_header);
            // Concatenating with an empty string gives setText a String, whatever type the getter
            // returns.
            tvContent.setText(""+mBean.getComment());
            tvName.setText(""+mBean.getNickName());

            // The listener is replaced on each bind, so a recycled row reports its current
            // position and bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });
        }
    }
}
