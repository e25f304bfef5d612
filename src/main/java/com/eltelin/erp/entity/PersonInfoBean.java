/*
 * Read-only serializable personal profile. It holds contact details (phone, email, qq, wechat,
 * address), idcard, avatar and realname, plus a province, city and area chain stored as id and
 * name pairs. All fourteen fields are strings with getters only, so each reads null unless filled
 * by deserialization.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {
    private String address;
    /**
     * Each region level keeps its id and its name in separate fields, and nothing here keeps the
     * two in step.
     */
    private String areaid;
    private String areaname;
    private String avatar;
    private String cityid;
    private String cityname;
    private String email;
    private String idcard;
    private String phone;
    private String provinceid;
    private String provincename;
    private String qq;
    private String realname;
    private String wechat;

    public String getAddress() {
        return address;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getEmail() {
        return email;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getQq() {
        return qq;
    }

    public String getRealname() {
        return realname;
    }

    public String getWechat() {
        return wechat;
    }
}
