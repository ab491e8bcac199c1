/*
 * Shows an order's photos: each item is a photo string that becomes one row whose image is loaded
 * from the URL built for it. A tap goes to the item click listener with the row's position and the
 * original string. The base adapter creates holders via onCreateCustomerViewHolder and fills them
 * via onBindCustomerViewHolder; ButterKnife binds ivImg in the holder's constructor.
 */
package com.ixvera.haitang.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haitang.api.NetUrlUtils;

public class OrderPhotoAdapter extends AFinalRecyclerViewAdapter<String> {

    public OrderPhotoAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new OrderPhotoViewHolder(mInflater.inflate(R.layout.item_order_photo, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((OrderPhotoViewHolder) holder).setContent(position, getItem(position));
    }

    protected class OrderPhotoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public OrderPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final int position, final String mBean) {
            // NetUrlUtils.createPhotoUrl turns the stored string into the address that ImageUtils
            // loads into ivImg, with ic_default_wide passed as the default image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean), ivImg, mContext, R.mipmap.ic_default_wide);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The click reports the raw item string rather than the built URL, so
                        // receivers must build the URL again if they need it.
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
