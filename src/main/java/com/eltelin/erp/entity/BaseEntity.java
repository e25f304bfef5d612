/*
 * A Serializable base type whose static helpers convert between JSON text and Java objects with
 * Gson. The parse helpers return null instead of throwing when Gson fails, so callers must
 * null-check the result. The two single-object writers differ: javaToJson swallows errors and
 * returns null, while getJsonStringByEntity lets them propagate.
 */
package com.eltelin.erp.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/** 
 * 基类对象 
 */  
public class BaseEntity implements Serializable{  
    
	private static final long serialVersionUID = 1L;   
  
    /** 
     * 泛型方法 json字符串转实体列表 , 使用方法 List<User> ps = BaseEntity.parseToList(res, new TypeToken<List<User>>() {}.getType()); 
     * @param json 
     * @param token 
     */  
    public static <T> List<T> parseToList(String json, Type token){  
        List<T> t = null;  
        if (t == null){  
            try {  
                // Any exception from Gson is printed and the method returns null; a null json
                // argument also gives null.
                t = new Gson().fromJson(json, token);  
            } catch (Exception e) {  
                e.printStackTrace();  
            }  
        }else{  
            t = null;  
        }  
        return t;  
    }  
    
    /** 
     * json字符串转实体类 
     * @param json 
     * @param clazz 
     */  
    public static <T> T parseToT(String json,Class<T> clazz){  
        T t = null;  
        try {  
            // Only JsonSyntaxException is caught; any other exception from Gson reaches the
            // caller.
            t = new Gson().fromJson(json, clazz);  
        } catch (JsonSyntaxException e) {  
            e.printStackTrace();  
        }  
        return t;  
    }  
    /** 
     * 通过gson把jsonarray转变成java可用类型 
     * @param json 
     * @param type 
     */  
    @SuppressWarnings("all")  
    public static <T> List<T> jsonArrayToJava(String json,Type type){  
        List<T> list = null;  
        try {  
            GsonBuilder builder = new GsonBuilder();  
            Gson gson=builder.create();  
            // Failures are swallowed without a trace, leaving the result null, so a bad payload
            // and a JSON null look the same to the caller.
            list=gson.fromJson(json, type);  
        } catch (Exception e) {  
        }  
        return list;  
    }  
    /** 
     * 把java可用类型转变成json 
     * @param t 
     * @param type 
     */  
    @SuppressWarnings("all")  
    public static String javaToJson(Object t,Type type){  
        String json = null;  
        try {  
            GsonBuilder builder = new GsonBuilder();  
            Gson gson=builder.create();  
            // Passing the type lets Gson serialize generic collections by their declared element
            // type; on any failure the result stays null.
            json=gson.toJson(t, type);  
        } catch (Exception e) {  
        }  
        return json;  
    }  
    /**  
     * java object转json格式 
     * @param object 
     */  
    public static String getJsonStringByEntity(Object object){  
        String strJson = "";  
        Gson gson = new Gson();  
        // There is no try/catch, so Gson errors propagate from here; a null object gives the JSON
        // text null.
        strJson = gson.toJson(object);  
        return strJson;  
    }  
  
    /**  
     * List<T>对象 装换为JsonString 
     * @param objectList 
     */  
    public static <E> String getJsonStringByList(List<E> objectList){  
        // Builds the array by hand: each element is serialized alone, and a comma follows every
        // element but the last. For example, elements A and B give "[" + json(A) + "," + json(B) +
        // "]". An empty list gives "[]", and a null list throws NullPointerException at size().
        StringBuilder jsonString = new StringBuilder("[");  
        Gson gson = new Gson();  
        int size = objectList.size();  
        for (int i = 0; i < size; i++) {  
            if(i!=size-1){  
                jsonString.append(gson.toJson(objectList.get(i))+",");  
            }else{  
                jsonString.append(gson.toJson(objectList.get(i)));  
            }  
        }  
        jsonString.append("]");  
        return jsonString.toString();  
    }     
}
