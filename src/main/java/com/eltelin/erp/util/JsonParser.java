/*
 * Walks the "ws" array and appends only index 0 of each "cw" list, so every alternative candidate
 * is dropped and segments are joined with no separator.
 */
package com.eltelin.erp.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析语音听写结果：{"ws":[{"cw":[{"w":"词"}]}]} 取每段的第一个候选词连成文字
 */
public class JsonParser {
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // If a key is missing or the JSON is malformed, the trace is printed and whatever was
            // appended up to then is returned, possibly an empty string, instead of throwing.
            e.printStackTrace();
        }
        return text.toString();
    }
}
