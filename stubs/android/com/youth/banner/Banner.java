/*
 * Stand-in for the old com.youth.banner Banner, which is not served: shows the images one page at
 * a time through the given ImageLoader and turns to the next page every delay.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages turn only on the timer: this stub shows one ImageView with no swiping and no indicator,
 * where the library's Banner pages through a ViewPager the user can swipe.
 */
public class Banner extends FrameLayout {
    private final ImageView mImageView;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private List<?> mImages = new ArrayList<>();
    private int mDelayTime = 2000;
    private int mCurrent = 0;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            show(mCurrent + 1);
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnBannerClick(mCurrent);
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = new ArrayList<>(images);
        return this;
    }

    /**
     * Only the style without an indicator is drawn, whatever is asked for.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        removeCallbacks(mTurn);
        if (mImages.size() > 0) {
            show(0);
        }
        if (mImages.size() > 1) {
            postDelayed(mTurn, mDelayTime);
        }
        return this;
    }

    private void show(int position) {
        mCurrent = position % mImages.size();
        mImageLoader.displayImage(getContext(), mImages.get(mCurrent), mImageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
