/*
 * Shows a list of image URL strings as photo cells; the artisan rows use it as their nested grid.
 * Each cell loads its URL through createPhotoUrl into ivImg, with ic_default_wide as the fallback
 * image. Taps are reported to the item click listener, if one is set, with the cell position and
 * its URL string.
 */
package com.ixvera.haitang.ui.artisan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.widget.CustomImageView7;

public class ArtisanPhotoAdapter extends AFinalRecyclerViewAdapter<String> {

    public ArtisanPhotoAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ArtisanPhotoViewHolder(mInflater.inflate(R.layout.item_artisan_photo, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ArtisanPhotoViewHolder) holder).setContent(position, getItem(position));
    }

    protected class ArtisanPhotoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        CustomImageView7 ivImg;

        public ArtisanPhotoViewHolder(View itemView) {
            super(itemView);
            // ivImg is null until this call, and setContent depends on it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * @param position
         * @param mBean
         * @description 设置数据
         */
        private void setContent(final int position, final String mBean) {
            // mBean is the raw URL string from the list, and createPhotoUrl builds the address
            // that is loaded.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean),ivImg,mContext,R.mipmap.ic_default_wide);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });
        }
    }
}
