/*
 * Mutable serializable record of value and other strings plus an int checkstatus, each with a
 * getter and a setter. CompanyLoanBean extends it without adding members.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ProjectBaseDataBean implements Serializable {
    private int checkstatus;
    private String other;
    private String value;

    public int getCheckstatus() {
        return checkstatus;
    }

    public String getOther() {
        return other;
    }

    public String getValue() {
        return value;
    }

    public void setCheckstatus(int checkstatus) {
        this.checkstatus = checkstatus;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
