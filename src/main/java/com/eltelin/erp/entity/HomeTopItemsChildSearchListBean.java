/*
 * One option with name, val and an int selected. val can be set but has no getter in this class,
 * and selected reads 0 until setSelected changes it.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class HomeTopItemsChildSearchListBean implements Serializable {
    private String name;
    private int selected;
    private String val;

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
