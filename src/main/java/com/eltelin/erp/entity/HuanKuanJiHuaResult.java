/*
 * Groups the Rows records of one day under that day string. Both fields read null unless loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class HuanKuanJiHuaResult implements Serializable {
    private String day;
    private List<Rows> list;

    public String getDay() {
        return day;
    }

    public List<Rows> getList() {
        return list;
    }
}
