/*
 * Holds eleven ProjectBaseDataBean entries, one for each basic project field, with a plain getter
 * and setter per entry. Unlike IndividualLoanReview, no field is initialized, so each getter
 * returns null until its setter is called, and callers must check before reading an entry. Stored
 * objects are returned as they are, so edits made through a getter change the entry held here.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ProjectBasicInformation implements Serializable {
    private ProjectBaseDataBean borrow_company;
    private ProjectBaseDataBean contact_name;
    private ProjectBaseDataBean contact_phone;
    private ProjectBaseDataBean real_name;
    private ProjectBaseDataBean real_phone;
    private ProjectBaseDataBean borrow_money;
    private ProjectBaseDataBean borrow_month;
    private ProjectBaseDataBean borrow_use;
    /**
     * A single entry stands for the region here, whereas IndividualLoanReview keeps separate
     * provinceid, cityid and areaid entries.
     */
    private ProjectBaseDataBean area;
    /**
     * legal_name and holder_name have no counterpart in IndividualLoanBase or
     * IndividualLoanReview.
     */
    private ProjectBaseDataBean legal_name;
    private ProjectBaseDataBean holder_name;

    public ProjectBaseDataBean getBorrow_company() {
        return borrow_company;
    }

    public void setBorrow_company(ProjectBaseDataBean borrow_company) {
        this.borrow_company = borrow_company;
    }

    public ProjectBaseDataBean getContact_name() {
        return contact_name;
    }

    public void setContact_name(ProjectBaseDataBean contact_name) {
        this.contact_name = contact_name;
    }

    public ProjectBaseDataBean getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(ProjectBaseDataBean contact_phone) {
        this.contact_phone = contact_phone;
    }

    public ProjectBaseDataBean getReal_name() {
        return real_name;
    }

    public void setReal_name(ProjectBaseDataBean real_name) {
        this.real_name = real_name;
    }

    public ProjectBaseDataBean getReal_phone() {
        return real_phone;
    }

    public void setReal_phone(ProjectBaseDataBean real_phone) {
        this.real_phone = real_phone;
    }

    public ProjectBaseDataBean getBorrow_money() {
        return borrow_money;
    }

    public void setBorrow_money(ProjectBaseDataBean borrow_money) {
        this.borrow_money = borrow_money;
    }

    public ProjectBaseDataBean getBorrow_month() {
        return borrow_month;
    }

    public void setBorrow_month(ProjectBaseDataBean borrow_month) {
        this.borrow_month = borrow_month;
    }

    public ProjectBaseDataBean getBorrow_use() {
        return borrow_use;
    }

    public void setBorrow_use(ProjectBaseDataBean borrow_use) {
        this.borrow_use = borrow_use;
    }

    public ProjectBaseDataBean getArea() {
        return area;
    }

    public void setArea(ProjectBaseDataBean area) {
        this.area = area;
    }

    public ProjectBaseDataBean getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(ProjectBaseDataBean legal_name) {
        this.legal_name = legal_name;
    }

    public ProjectBaseDataBean getHolder_name() {
        return holder_name;
    }

    public void setHolder_name(ProjectBaseDataBean holder_name) {
        this.holder_name = holder_name;
    }
}
