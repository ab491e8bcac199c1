/*
 * Base fragment that inflates and binds its view and calls initView in onCreateView, then holds
 * initData back until a resume.
 */
package com.ixvera.haitang.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 懒加载：initData 在第一次显示时调用
 */
public abstract class LazyBaseFragments extends Fragment {
    protected View mRootView;
    protected Activity mContext;
    /**
     * Set before initData is called, so initData runs at most once per instance, even across later
     * resumes.
     */
    private boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = bindLayout(inflater);
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden through a transaction is skipped here. Its initData waits for a later
        // onResume in which it is not hidden.
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            initData();
        }
    }

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();
}
