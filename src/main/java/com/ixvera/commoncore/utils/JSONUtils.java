/*
 * Converts JSON text to Gson-mapped objects and back with one shared Gson instance, turning any
 * parse failure into null. parserArray chains getNoteJson and jsonString2Beans, so a missing key
 * or bad input also ends in null.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 解析，格式不对时返回 null
 */
public class JSONUtils {
    private static final Gson mGson = new Gson();

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return mGson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            // getParameterized builds the List<clazz> type at runtime; with a bare List.class,
            // Gson would fill the list with maps rather than clazz instances.
            return mGson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * key 下的数组
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        // A missing or null key gives null from getNoteJson, and Gson's fromJson returns null for
        // null text.
        return jsonString2Beans(getNoteJson(json, key), clazz);
    }

    /**
     * key 的值：字符串取其内容，其它取 JSON 文本
     */
    public static String getNoteJson(String json, String key) {
        try {
            // getAsJsonObject throws when the top level is not an object, for example an array,
            // and the catch below turns that into null.
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            // For {"a":"x","b":[1,2]}, key a gives x without quotes and key b gives [1,2].
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return mGson.toJson(object);
    }
}
