/*
 * Base activity whose onCreate runs in a fixed order: set the subclass layout, colour the status
 * bar, bind annotated views with ButterKnife, then call initData. Binding follows setContentView
 * because the views must exist to be found. initData runs last so subclasses can use the bound
 * fields.
 */
package com.ixvera.haitang.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haitang.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // getStatusBarColor returns a colour resource id, which is resolved here.
        getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected int getStatusBarColor() {
        return R.color.theme;
    }

    /**
     * 标题栏：居中标题，返回键关闭页面
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.center_title)).setText(title);
        // The layout must contain center_title and rl_back; if either is missing, findViewById
        // returns null and this call throws.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
