package com.ixvera.haitang.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * code 200 走 onSuccess（data 的 JSON 文本），其它 code 走 onError，无响应或非 JSON 走 onFailure
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
