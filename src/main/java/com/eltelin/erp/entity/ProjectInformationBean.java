/*
 * Serializable item with title, notes and order strings, a list of string values and an int
 * checkstatus. Only checkstatus and value have setters, so code can update the check result or
 * swap the value list while the other fields stay as loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectInformationBean implements Serializable {
    private int checkstatus;
    private String notes;
    private String order;
    private String title;
    private List<String> value;

    public int getCheckstatus() {
        return checkstatus;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getValue() {
        return value;
    }

    public void setCheckstatus(int checkstatus) {
        this.checkstatus = checkstatus;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
