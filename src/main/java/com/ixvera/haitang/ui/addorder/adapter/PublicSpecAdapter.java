/*
 * Shows an editable list of spec entries, each row with a numbered label, a name field, an options
 * field and a delete icon. Binding a row copies the bean's text into the fields, and typing writes
 * trimmed text back into that same bean, so the list's beans hold the latest input without a save
 * step. Delete taps go to the shared item click listener with the row's position and bean. Text
 * watchers are attached only while a field has focus.
 */
package com.ixvera.haitang.ui.addorder.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.adapter.BaseRecyclerViewHolder;
import com.ixvera.haitang.ui.addorder.bean.PublicSpecBean;

public class PublicSpecAdapter extends AFinalRecyclerViewAdapter<PublicSpecBean> {

    public PublicSpecAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the parent but not attached; the list attaches each one
        // itself.
        return new PublicSpecViewHolder(mInflater.inflate(R.layout.item_public_spec, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ((PublicSpecViewHolder) holder).setContent(position, getItem(position));
    }

    protected class PublicSpecViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.edt_title)
        EditText edtTitle;
        @BindView(R.id.edt_content)
        EditText edtContent;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        /**
         * The watchers from the latest bind, kept so the next bind can detach them; each one
         * writes into the bean it was made for.
         */
        private TextWatcher contentWatcher, titleWatcher;

        public PublicSpecViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(final int position, final PublicSpecBean mBean) {
            // A field that kept its focus since the last bind still holds that bind's watcher, which
            // writes into the old bean. It goes before the new text is set.
            edtContent.removeTextChangedListener(contentWatcher);
            edtTitle.removeTextChangedListener(titleWatcher);
            // The label counts from one: position 0 shows 规格1, position 2 shows 规格3.
            tvSpec.setText("规格" + (position + 1));
            // The text is set while no watcher from this bind is attached, so loading it does not
            // write back into the bean.
            edtContent.setText("" + mBean.getContent());
            edtTitle.setText("" + mBean.getTitle());
            // Delete taps report the position and bean captured at this bind; nothing happens when
            // no item listener is set.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });

            contentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the trimmed text, so a typed " red " is kept as "red".
                    mBean.setContent("" + s.toString().trim());
                }
            };
            // Focus decides when typing reaches the bean: the watcher is added when the field
            // gains focus and removed when it loses it.
            edtContent.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    edtContent.addTextChangedListener(contentWatcher);
                } else {
                    edtContent.removeTextChangedListener(contentWatcher);
                }
            });
            // A field that already has focus gets no new focus event, so its watcher is attached
            // here instead.
            if (edtContent.hasFocus()) {
                edtContent.addTextChangedListener(contentWatcher);
            }
            titleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mBean.setTitle("" + s.toString().trim());
                }
            };
            edtTitle.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    edtTitle.addTextChangedListener(titleWatcher);
                } else {
                    edtTitle.removeTextChangedListener(titleWatcher);
                }
            });
            if (edtTitle.hasFocus()) {
                edtTitle.addTextChangedListener(titleWatcher);
            }
        }
    }
}
