/*
 * Five-star rating drawn on a canvas. setStar clamps the value to 0..5 and redraws. When the view
 * is clickable, onTouchEvent turns the touch x into a whole star count. onDraw fills each star
 * whose index is below the value and draws the rest gray. onMeasure asks for 20dp per star in
 * width and 20dp in height.
 */
package com.ixvera.haitang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五颗星的评分，可点击时按触摸位置选星
 */
public class CustomRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private float mStar = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Clamp examples: 7 becomes 5, and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return mStar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A bar that is not clickable only displays; a zero width would divide by zero below.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        // Each fifth of the width is one star, rounded up: on a 100px bar, x=30 gives ceil(1.5)=2,
        // and x=0 gives 0. Move events update the value too.
        setStar((float) Math.ceil(event.getX() * STAR_COUNT / getWidth()));
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20dp in pixels, e.g. 40 at density 2.0, so the bar asks for 200x40.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star cell is as large as both the width share and the height allow.
        float size = Math.min(getWidth() / (float) STAR_COUNT, getHeight());
        for (int i = 0; i < STAR_COUNT; i++) {
            // A fraction fills by index, so 2.5 fills stars 0, 1 and 2, three in all.
            mPaint.setColor(i < mStar ? Color.parseColor("#FE4918") : Color.LTGRAY);
            mPath.reset();
            // Ten points 36 degrees apart, starting at the top (-90 degrees), alternate between
            // radius size/2 and size/5 and trace a five-pointed star centred in cell i.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? size / 2 : size / 5;
                float x = (float) (size * i + size / 2 + r * Math.cos(angle));
                float y = (float) (size / 2 + r * Math.sin(angle));
                if (p == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
