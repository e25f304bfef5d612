package com.eltelin.erp.util;

/**
 * 接口地址。服务器地址是一个设置：系统属性 eltelin.baseUrl，默认本机 8080 端口。
 * 方法名为 "版本/控制器/方法" 三段。
 */
public class URLs {
    public static final String LOGIN = "v3/login/index";
    public static final String REFRESH_TOKEN = "v3/login/refreshtoken";
    public static final String LOGOUT = "v3/login/logout";

    public static String getBaseUrl() {
        return System.getProperty("eltelin.baseUrl", "http://localhost:8080/");
    }

    public static String getImageBaseUrl() {
        return getBaseUrl();
    }
}
