package com.ixvera.haitang.ui.mine.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.ui.mine.bean.ClassifyBean;

/**
 * Shows a list of ClassifyBean categories as rows with a check icon and a title, and lets at most
 * three be selected. Binding passes each item to setContent, which picks the icon from the bean's
 * select flag, sets the title and installs a tap handler. The handler counts the selected beans
 * across getList() and flips the flag, then redraws every row. The selection is held only in the
 * beans' flags.
 */
public class ClassifyAdapter extends AFinalRecyclerViewAdapter<ClassifyBean> {

    public ClassifyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyViewHolder(mInflater.inflate(R.layout.item_classify, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ClassifyViewHolder) holder).setContent(position, getItem(position));

    }

    protected class ClassifyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ClassifyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final int position, final ClassifyBean mBean) {
            if (mBean.isSelect()) {
                //select
                Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.ic_check);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size here; without bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.ic_check_no);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            }
            tvTitle.setText(mBean.getTitle() + "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit is checked only when selecting, so deselecting is always allowed.
                    // For example, with three rows checked, tapping a fourth shows the toast and
                    // returns with nothing changed. Tapping a checked row unchecks it and leaves
                    // two.
                    if (!mBean.isSelect()) {
                        //未选中时，最多只能选三个
                        int num = 0;
                        // The count is made over the whole list on every tap, so it reflects
                        // changes made by other rows.
                        for (int i = 0; i < getList().size(); i++) {
                            if (getList().get(i).isSelect()) {
                                num++;
                            }
                        }
                        if (num >= 3) {
                            ToastUtils.show(mContext, "最多三个行业");
                            return;
                        }
                    }

                    mBean.setSelect(!mBean.isSelect());
                    // This rebinds every row, so each icon is redrawn from its bean's updated
                    // flag.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
