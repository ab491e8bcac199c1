/*
 * Fills a list of artisan rows, each with an avatar, nickname, star rating, order count and a
 * three-column grid of work photos. onCreateCustomerViewHolder inflates a row, and the holder
 * binds its views. onBindCustomerViewHolder gets the bean at the position and passes it to
 * setContent. Each bind builds a new ArtisanPhotoAdapter for the row and feeds it the
 * comma-separated image URLs. Both row taps and photo taps go to this adapter's item click
 * listener with the artisan bean.
 */
package com.ixvera.haitang.ui.artisan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.ui.artisan.bean.ArtisanListBean;
import com.ixvera.haitang.widget.CustomRatingBar;
import com.ixvera.haitang.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ArtisanListAdapter extends AFinalRecyclerViewAdapter<ArtisanListBean> {
    public ArtisanListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row view is returned unattached and the RecyclerView adds
        // it itself.
        return new ArtisanViewHolder(mInflater.inflate(R.layout.item_artisan_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ArtisanViewHolder) holder).setContent(position, getItem(position));
    }

    protected class ArtisanViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.ratingbar)
        CustomRatingBar ratingbar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rlv_photo)
        CustomRecyclerView rlvPhoto;
        @BindView(R.id.tv_watch_detail)
        TextView tvWatchDetail;
        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;

        public ArtisanViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields stay null until this call, and setContent uses all of them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * @param position
         * @param mBean
         * @description 设置数据
         */
        private void setContent(final int position, final ArtisanListBean mBean) {
            // The star bar only displays the score here, so it is made non-clickable before its
            // value is set.
            ratingbar.setClickable(false);
            // The header URL is passed through createPhotoUrl before loading, with
            // ic_default_header given as the fallback avatar image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getHeaderUrl()),ivHeader,mContext,R.mipmap.ic_default_header);
            // Concatenating with an empty string gives setText a String, whatever type the getter
            // returns.
            tvName.setText(""+mBean.getNickName());
            ratingbar.setStar(mBean.getStars());

            // Uses the same conversion as the name, so the order count reaches setText as text.
            tvTotalNumber.setText(""+mBean.getOrders());

            // position and mBean are final so the listener keeps the values of this bind, and a
            // rebind replaces the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });


            // A new photo adapter and layout manager are built on every bind, so a recycled row
            // does not keep the previous artisan's photos or callbacks.
            ArtisanPhotoAdapter mAdapter = new ArtisanPhotoAdapter(mActivity);
            mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View v, int position, String item) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }

                @Override
                public void onItemLongClick(View v, int position, String item) {

                }
            });
            // The grid has three columns, and vertical scrolling is turned off so it does not
            // scroll on its own inside the row.
            rlvPhoto.setLayoutManager(new GridLayoutManager(mActivity,3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rlvPhoto.setAdapter(mAdapter);
            List<String> list=new ArrayList<>();
            // When isEmpty reports the URLs as empty, the split is skipped. The empty list is
            // still passed to refreshList, so the grid shows no photos.
            if (!StringUtils.isEmpty(mBean.getImageUrls())) {
                try {
                    // For example, "a.jpg,b.jpg" gives two entries in order. split drops trailing
                    // empty strings, so "a.jpg," gives one entry, but "a.jpg,,b.jpg" keeps an
                    // empty middle entry.
                    String[] mUrl = mBean.getImageUrls().split(",");
                    for (int i = 0; i < mUrl.length; i++) {
                        list.add(mUrl[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mAdapter.refreshList(list);
        }
    }
}
