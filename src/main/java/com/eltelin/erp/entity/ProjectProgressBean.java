/*
 * One route step of a ProjectBean: a read-only name and its addtime string.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ProjectProgressBean implements Serializable {
    private String addtime;
    private String name;

    public String getAddtime() {
        return addtime;
    }

    public String getName() {
        return name;
    }
}
