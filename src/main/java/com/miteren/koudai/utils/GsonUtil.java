/*
 * Converts between objects and JSON through one Gson instance that is built once and shared by all
 * the static methods.
 */
package com.miteren.koudai.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 转换工具
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 对象转成 json 字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 字符串转成对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * json 数组转成 list
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        // The ArrayList<cls> type is built at runtime because erasure means List<T> cannot name
        // its element type. Without it, Gson would fill the list with generic maps instead of cls
        // objects.
        Type type = TypeToken.getParameterized(ArrayList.class, cls).getType();
        return gson.fromJson(gsonString, type);
    }

    /**
     * map 转成 json 字符串
     */
    public static String mapToJson(Map<String, ?> map) {
        return gson.toJson(map);
    }
}
