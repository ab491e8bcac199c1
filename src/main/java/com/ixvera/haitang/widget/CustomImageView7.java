/*
 * Square image view whose height follows the width rule.
 */
package com.ixvera.haitang.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形图片：高等于宽
 */
public class CustomImageView7 extends AppCompatImageView {

    public CustomImageView7(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both sides, so the height is measured like the width, e.g.
        // a 120px wide view is also 120px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
