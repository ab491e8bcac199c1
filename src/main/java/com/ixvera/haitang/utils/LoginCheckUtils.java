/*
 * Login gate: returns true when a stored hxName exists; otherwise it shows a one-button notice and
 * returns false, and the caller stops its action.
 */
package com.ixvera.haitang.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haitang.MyApplication;

/**
 * 登录时保存了用户 id（hxName）即为已登录，否则提示登录
 */
public class LoginCheckUtils {

    public static boolean checkLoginShowDialog(Activity activity) {
        // getHxName returns "" when nothing is stored, so an empty value means not logged in.
        if (!StringUtils.isEmpty(MyApplication.mPreferenceProvider.getHxName())) {
            return true;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您还未登录，请先登录")
                .setPositiveButton("确定", null)
                .show();
        return false;
    }
}
