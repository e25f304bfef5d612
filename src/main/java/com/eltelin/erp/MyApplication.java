/*
 * Application subclass that stores itself in a static field so any class can reach shared helpers:
 * request-parameter builders, login state, screen width, Glide image loading, object caching and a
 * download-idle flag. The many builder getters all delegate to getJsonBuilder, which seeds a new
 * JsonBuilder with the saved login token. getBaseParams returns an empty builder for calls made
 * before a token exists. The static instance is set in onCreate, so getInstance returns null to
 * any code that runs before that.
 */
package com.eltelin.erp;

import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltelin.erp.util.Common;
import com.eltelin.erp.util.JsonBuilder;
import com.telrodex.util.CacheUtil;
import com.telrodex.util.SharedPreferencesUtils;

import java.io.File;
import java.io.Serializable;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Last request method name and parameters, held only through the getters and setters below.
     */
    private String lastMethod;
    private JsonBuilder lastParams;
    private boolean updateComplete = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Creates the download directory up front. mkdirs does nothing if the directory already
        // exists, and its boolean result is ignored.
        new File(Common.DOWNLOAD_DIR).mkdirs();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** 本地图片加载器：displayImage(path, imageView) */
    public static MyApplication getImageLoader() {
        return instance;
    }

    /** 接口参数，带上已登录的token */
    public JsonBuilder getJsonBuilder() {
        // Builds a fresh builder on every call, so callers can add fields without affecting each
        // other. The token is read from shared preferences and is an empty string when nobody has
        // logged in.
        JsonBuilder builder = new JsonBuilder();
        builder.put("token", SharedPreferencesUtils.get(this, "token", ""));
        return builder;
    }

    public JsonBuilder newJsonBuilder() {
        return getJsonBuilder();
    }

    public JsonBuilder createJsonBuilder() {
        return getJsonBuilder();
    }

    public JsonBuilder createParams() {
        return getJsonBuilder();
    }

    public JsonBuilder getBaseJsonBuilder() {
        return getJsonBuilder();
    }

    public JsonBuilder getCommonParams() {
        return getJsonBuilder();
    }

    public JsonBuilder getProjectJsonBuilder() {
        return getJsonBuilder();
    }

    public JsonBuilder getUploadJsonBuilder() {
        return getJsonBuilder();
    }

    public JsonBuilder newGetParams() {
        return getJsonBuilder();
    }

    public JsonBuilder newPostParams() {
        return getJsonBuilder();
    }

    public JsonBuilder newRequestJsonBuilder() {
        return getJsonBuilder();
    }

    /** 不带token的参数（刷新token用） */
    public JsonBuilder getBaseParams() {
        // Has no token key at all, unlike every getJsonBuilder alias above.
        return new JsonBuilder();
    }

    public String getLastMethod() {
        return lastMethod;
    }

    public void setLastMethod(String lastMethod) {
        this.lastMethod = lastMethod;
    }

    public JsonBuilder getLastParams() {
        return lastParams;
    }

    public void setLastParams(JsonBuilder lastParams) {
        this.lastParams = lastParams;
    }

    public boolean isLogin() {
        // Written as true by LoginActivity on success. It defaults to false, so a fresh install
        // reports logged out.
        return (Boolean) SharedPreferencesUtils.get(this, "isLogin", false);
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public void displayImage(String url, ImageView imageView) {
        // Glide is bound to the application context, so the load is not tied to any one activity's
        // lifecycle.
        Glide.with(this).load(url).into(imageView);
    }

    public void displayImage(String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(this).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public void loadImage(String url, ImageView imageView, int placeholderRes, int errorRes) {
        displayImage(url, imageView, placeholderRes, errorRes);
    }

    public void saveObject(Serializable object, String key) {
        CacheUtil.saveObject(this, object, key);
    }

    /** 没有正在进行的安装包下载 */
    public boolean isDownloadIdle() {
        // Starts true, so no download is in progress until setUpdateComplete(false) is called.
        return updateComplete;
    }

    public void setUpdateComplete(boolean updateComplete) {
        this.updateComplete = updateComplete;
    }
}
