/*
 * Starts the given chat activity with the other user's nickname, id and single-chat flag as extras
 * named "nickName", "userId" and "isSingle"; the chat screen must read exactly these keys.
 */
package com.ixvera.haitang.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 打开与某用户的聊天页
 */
public class EaseMobHelper {

    public static void callChatIM(Activity activity, Class<?> chatClass, String nickName, String imId, boolean isSingle) {
        Intent intent = new Intent(activity, chatClass);
        intent.putExtra("nickName", nickName);
        intent.putExtra("userId", imId);
        intent.putExtra("isSingle", isSingle);
        activity.startActivity(intent);
    }
}
