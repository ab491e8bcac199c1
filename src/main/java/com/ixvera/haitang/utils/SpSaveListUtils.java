/*
 * Stores each list as one JSON string under its tag in a named preferences file, so each save
 * replaces the whole list under that tag.
 */
package com.ixvera.haitang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.commoncore.utils.JSONUtils;

import java.util.List;

/**
 * 在 SharedPreferences 中以 JSON 保存字符串列表
 */
public class SpSaveListUtils {
    private SharedPreferences mPreferences;

    public SpSaveListUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public List<String> getDataList(String tag) {
        // With nothing stored under the tag, null is what gets passed to the parser.
        return JSONUtils.jsonString2Beans(mPreferences.getString(tag, null), String.class);
    }

    public void setDataList(String tag, List<String> list) {
        mPreferences.edit().putString(tag, JSONUtils.toJsonString(list)).apply();
    }

    public void clearList(String tag) {
        // Removes the key itself rather than saving an empty list.
        mPreferences.edit().remove(tag).apply();
    }
}
