/*
 * Lets the user set a payment password. initData registers this activity as the listener of the
 * password entry view; when the view calls passwordFull, a loading dialog opens and the password
 * is POSTed. On success the stored flag is set to "1", the server message is shown and the page
 * closes. On a server error or a network failure, the dialog is dismissed, a toast is shown and
 * the page stays open.
 */
package com.ixvera.haitang.ui.mine.activity;

import butterknife.BindView;

import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haitang.MyApplication;
import com.ixvera.haitang.R;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.BaseActivity;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.widget.PayPasswordView;

import java.io.IOException;

import okhttp3.Call;

/**
 * 账户管理：设置支付密码
 */
public class AccountManagerActivity extends BaseActivity implements PayPasswordView.PasswordFullListener {
    @BindView(R.id.pwd_view)
    PayPasswordView pwdView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void initData() {
        initTitle("设置支付密码");
        // This registration is how the password view delivers the entered password to
        // passwordFull.
        pwdView.setPasswordFullListener(this);
    }

    @Override
    public void passwordFull(String psw) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_SETTING_PAY_PWD)
                .addParam("payPassword", "" + psw)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Records locally that a payment password now exists, so code reading this
                        // preference sees "1" without asking the server.
                        MyApplication.mPreferenceProvider.setIsPayPwd("1");
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Unlike on success, the page is not closed here, so the user can enter
                        // the password again.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }
}
