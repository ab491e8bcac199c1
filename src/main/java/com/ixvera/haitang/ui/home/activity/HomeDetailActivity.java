/*
 * Shows one order's details. initData sets the title, opens a loading dialog, and sends a GET with
 * the id taken from the launching intent. On success the JSON is parsed into OrderDetailBean and
 * fills the five text views. Every callback dismisses the dialog first; on a server error or a
 * network failure the screen shows a toast and closes.
 */
package com.ixvera.haitang.ui.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.BaseActivity;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.ui.mine.bean.OrderDetailBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 抢单详情
 */
public class HomeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_need_name)
    TextView tvNeedName;
    @BindView(R.id.tv_need_number)
    TextView tvNeedNumber;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initData() {
        initTitle("订单详情");
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_ORDER_DETAIL)
                .addParam("id", getIntent().getStringExtra("id") + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // If parsing yields null, the views keep their layout text and the screen
                        // stays open.
                        OrderDetailBean mDetailBean = JSONUtils.jsonString2Bean(data, OrderDetailBean.class);
                        if (mDetailBean != null) {
                            // For example, title "Poster", usedName "Shop" and day "3" show as
                            // "Poster（Shop）" and "3天"; the brackets are full-width.
                            tvNeedName.setText(mDetailBean.getTitle() + "（" + mDetailBean.getUsedName() + "）");
                            tvNeedNumber.setText(mDetailBean.getNumber() + "张");
                            tvOnePrice.setText("¥" + mDetailBean.getPrice());
                            tvNeedTime.setText(mDetailBean.getDay() + "天");
                            tvExplain.setText(mDetailBean.getDemand() + "");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // Without the order details there is nothing to show, so the page is
                        // closed after the toast.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        finish();
                    }
                });
    }
}
