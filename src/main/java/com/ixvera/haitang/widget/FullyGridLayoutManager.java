/*
 * Adds nothing to GridLayoutManager beyond its constructor; a view such as CustomRecyclerView
 * supplies the full-height measuring.
 */
package com.ixvera.haitang.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，配合 CustomRecyclerView 显示全部格子
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
