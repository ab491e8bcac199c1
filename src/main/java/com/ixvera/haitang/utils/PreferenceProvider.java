/*
 * Reads and writes the "user" SharedPreferences file. Missing values come back as empty strings,
 * not null, so callers can test them with isEmpty.
 */
package com.ixvera.haitang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录后保存的用户信息：hxName 为当前用户的 id（环信账号），isPayPwd "0" 表示未设置支付密码
 */
public class PreferenceProvider {
    private SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        mPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getHxName() {
        return mPreferences.getString("hxName", "");
    }

    public String getIsPayPwd() {
        return mPreferences.getString("isPayPwd", "");
    }

    public void setIsPayPwd(String isPayPwd) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following getIsPayPwd already sees it.
        mPreferences.edit().putString("isPayPwd", isPayPwd).apply();
    }
}
