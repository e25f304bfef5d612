/*
 * Wraps an org.json JSONObject so callers can add values without handling JSONException. Every put
 * variant catches that exception, prints its stack trace and goes on. The collected object can be
 * read with getJson or turned into text with build or toJsonString, which return the same string.
 */
package com.eltelin.erp.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON构造器
 */
public class JsonBuilder {

    private JSONObject json = null;

    public JsonBuilder() {
        json = new JSONObject();
    }

    /**
     * Returns the live object and not a copy, so later puts show up in it.
     */
    public JSONObject getJson() {
        return json;
    }

    public void put(String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject rejects NaN and infinite doubles with JSONException, which is only printed here.
     */
    public void put(String key, double value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * In org.json a null value removes the key instead of storing null.
     */
    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * putOpt does nothing when the key or the value is null, so an existing entry stays.
     */
    public void putOpt(String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These aliases route to the matching put overload, chosen by the parameter type.
     */
    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putArray(String key, JSONArray value) {
        put(key, value);
    }

    public String toJsonString() {
        return json.toString();
    }

    public String build() {
        return toJsonString();
    }
}
