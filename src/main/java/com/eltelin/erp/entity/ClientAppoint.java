/*
 * Serializable holder for one appointment with day, time, name, tel and remark strings. It has
 * getters only, so values arrive through deserialization and read null when absent.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ClientAppoint implements Serializable {
    private String day;
    private String name;
    private String remark;
    private String tel;
    private String time;

    public String getDay() {
        return day;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getTel() {
        return tel;
    }

    public String getTime() {
        return time;
    }
}
