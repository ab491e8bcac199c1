/*
 * Receives a payment result that the WeChat open SDK delivers in this activity's intent.
 * handleIntent parses the intent and calls onResp. onResp forwards the outcome to PayListenerUtils
 * as success, cancel or error, then closes the screen.
 */
package com.ixvera.haitang.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixvera.haitang.utils.PayListenerUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信带着结果打开本页，由 SDK 解析后通知 PayListenerUtils 的监听者
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK counts as success and only ERR_USER_CANCEL as cancel; every other code is
        // reported as an error.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            PayListenerUtils.getInstance(this).notifySuccess();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            PayListenerUtils.getInstance(this).notifyCancel();
        } else {
            PayListenerUtils.getInstance(this).notifyError();
        }
        // The screen closes only after the listeners have been called.
        finish();
    }
}
