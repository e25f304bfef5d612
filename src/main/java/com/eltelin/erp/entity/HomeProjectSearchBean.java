package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Named, typed group of ProjectBean results. type reads 0 and list reads null when the data
 * supplied none.
 */
public class HomeProjectSearchBean implements Serializable {
    private List<ProjectBean> list;
    private String name;
    private int type;

    public List<ProjectBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
