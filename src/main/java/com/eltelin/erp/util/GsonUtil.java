/*
 * Static helpers that wrap Gson to turn JSON text into lists or objects and to turn objects back
 * into JSON text. Most of the methods catch failures and return null instead of throwing, so
 * callers must check for null. parseList and parseObject also print the stack trace, while the
 * Silently and WithType variants swallow it. Each call builds a fresh Gson, so calls share no
 * state.
 */
package com.eltelin.erp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson解析JSON工具类
 */
public class GsonUtil {

    /**
     * type1 must be the full generic type, for example one taken from a TypeToken of List<T>, or
     * the elements will not be of type T; any exception, not only a syntax error, gives null.
     */
    public static <T> List<T> parseList(String json, Type type1) {
        List<T> list = null;
        try {
            list = new Gson().fromJson(json, type1);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }


    /**
     * Only JsonSyntaxException is caught here, so other runtime exceptions from Gson reach the
     * caller; a null json gives null.
     */
    public static <T> T parseObject(String json, Class<T> class1) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, class1);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }


    /**
     * 解析json格式
     */
    public static <T> List<T> parseListSilently(final String json,
                                                final Type type) {

        List<T> list;
        try {
            final Gson gson = new GsonBuilder().create();
            list = gson.fromJson(json, type);
        } catch (final Exception e) {
            list = null;
        }
        return list;

    }

    /**
     * 把对象转换为json字符串
     */
    public static String toJsonWithType(final Object object, final Type type) {
        String result;
        try {
            final Gson gson = new GsonBuilder().create();
            result = gson.toJson(object, type);
        } catch (final Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * HTML escaping is off, so characters such as < and = stay literal; exceptions are not caught.
     */
    public static String toPrettyJson(Object object) {
        return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
                .create().toJson(object);

    }

    /**
     * Each element is serialized on its own and the results are joined with commas, so strings a
     * and b give ["a","b"]; an empty list gives [] and a null list throws NullPointerException.
     */
    public static <E> String toJsonArray(List<E> list) {
        StringBuilder jsonArray = new StringBuilder("[");
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {

            if (i != list.size() - 1) {// 数组中后面的不是最后一个
                jsonArray.append(gson.toJson(list.get(i)) + ",");
            } else {
                jsonArray.append(gson.toJson(list.get(i)));
            }

        }
        return jsonArray.append("]").toString();
    }

}
