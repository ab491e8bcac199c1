/*
 * RecyclerView that measures itself tall enough for all its rows, for use inside a scrolling page.
 */
package com.ixvera.haitang.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在滚动页面里的列表：按全部行的高度测量
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height limit is replaced by AT_MOST of a very large size, so the list takes
        // the full height of its rows. MAX_VALUE >> 2 keeps the size inside MeasureSpec's size
        // bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
