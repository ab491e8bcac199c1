/*
 * Minimal RecyclerView view holder that only passes the item view to its superclass.
 */
package com.ixvera.haitang.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
