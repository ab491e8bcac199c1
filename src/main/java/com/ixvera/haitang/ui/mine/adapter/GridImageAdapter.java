/*
 * Shows picked media as grid cells and adds one extra "add" cell after them while fewer than mMax
 * are picked. Tapping that cell calls the caller's onAddPicClickListener. The adapter keeps the
 * caller's own list, so getItemCount and getItemViewType work out the add cell from that list's
 * current size. Each holder's setContent then switches between the add look and the image look.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 已选图片网格。少于 max 张时最后一格为添加
 */
public class GridImageAdapter extends AFinalRecyclerViewAdapter<LocalMedia> {
    /**
     * View type of the trailing add cell; image cells use 0.
     */
    private static final int TYPE_ADD = 1;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Cap on images; once the list holds this many, the add cell is no longer counted.
     */
    private int mMax;

    public GridImageAdapter(Activity context, onAddPicClickListener onAddPicClickListener, int max) {
        super(context);
        mOnAddPicClickListener = onAddPicClickListener;
        mMax = max;
    }

    /**
     * 保存的是调用方的同一个列表，调用方增删后 notifyDataSetChanged 即可
     */
    public void setList(List<LocalMedia> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        // With mMax 3: two images give 3 cells (the last one adds), three images give 3 cells and
        // no add cell.
        return mList.size() < mMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last image is the add cell, and that position exists only
        // while the list is under mMax.
        return position == mList.size() ? TYPE_ADD : 0;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; setContent decides how it looks.
        return new GridImageViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GridImageViewHolder) holder).setContent(position);
    }

    protected class GridImageViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public GridImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are reused between the add cell and image cells, so each branch resets tvAdd's
         * visibility and the item click listener that the other branch may have set.
         */
        private void setContent(final int position) {
            if (GridImageAdapter.this.getItemViewType(position) == TYPE_ADD) {
                ivImg.setImageResource(R.mipmap.ic_add_image);
                tvAdd.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
                return;
            }
            tvAdd.setVisibility(View.GONE);
            // Images load from the media's compressed file path, with a placeholder resource until
            // they load.
            ImageUtils.getPic(getItem(position).getCompressPath(), ivImg, mContext, R.mipmap.ic_default_wide);
            itemView.setOnClickListener(null);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
