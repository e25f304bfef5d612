/*
 * Holds the applicant and loan terms of a company loan, each as its own CompanyLoanBean rather
 * than a raw string or number. That lets every item, including names, phone numbers, the amount
 * and the term, carry the same per-field state that the document slots in the other review classes
 * carry. All twelve fields start null and are set and read individually, with no check between
 * them.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CompanyLoanReview implements Serializable {

    /**
     * Even a single text value such as a company name is wrapped in a CompanyLoanBean, so callers
     * reach the value through that bean, not through this class.
     */
    private CompanyLoanBean borrow_company;//借款公司名字
    private CompanyLoanBean credit_code;//借款社会征集号
    private CompanyLoanBean contact_name; //公司负责人姓名
    private CompanyLoanBean contact_phone; //公司负责人电话
    private CompanyLoanBean real_phone;//借款联系人电话
    private CompanyLoanBean real_name;//借款联系人姓名
    /**
     * Province, city and area are three independent fields; nothing here checks that the city lies
     * in the province or the area in the city.
     */
    private CompanyLoanBean provinceid;//所在省
    private CompanyLoanBean cityid;//所在市
    private CompanyLoanBean areaid; //所在区
    public CompanyLoanBean getAreaid() {
        return areaid;
    }

    public void setAreaid(CompanyLoanBean areaid) {
        this.areaid = areaid;
    }

    public CompanyLoanBean getCityid() {
        return cityid;
    }

    public void setCityid(CompanyLoanBean cityid) {
        this.cityid = cityid;
    }

    public CompanyLoanBean getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(CompanyLoanBean provinceid) {
        this.provinceid = provinceid;
    }

    public CompanyLoanBean getReal_phone() {
        return real_phone;
    }

    public void setReal_phone(CompanyLoanBean real_phone) {
        this.real_phone = real_phone;
    }

    public CompanyLoanBean getReal_name() {
        return real_name;
    }

    public void setReal_name(CompanyLoanBean real_name) {
        this.real_name = real_name;
    }

    public CompanyLoanBean getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(CompanyLoanBean contact_phone) {
        this.contact_phone = contact_phone;
    }

    public CompanyLoanBean getContact_name() {
        return contact_name;
    }

    public void setContact_name(CompanyLoanBean contact_name) {
        this.contact_name = contact_name;
    }

    public CompanyLoanBean getBorrow_company() {
        return borrow_company;
    }

    public void setBorrow_company(CompanyLoanBean borrow_company) {
        this.borrow_company = borrow_company;
    }

    public CompanyLoanBean getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(CompanyLoanBean credit_code) {
        this.credit_code = credit_code;
    }

    public CompanyLoanBean getBorrow_money() {
        return borrow_money;
    }

    public void setBorrow_money(CompanyLoanBean borrow_money) {
        this.borrow_money = borrow_money;
    }

    public CompanyLoanBean getBorrow_month() {
        return borrow_month;
    }

    public void setBorrow_month(CompanyLoanBean borrow_month) {
        this.borrow_month = borrow_month;
    }

    public CompanyLoanBean getBorrow_use() {
        return borrow_use;
    }

    public void setBorrow_use(CompanyLoanBean borrow_use) {
        this.borrow_use = borrow_use;
    }

    /**
     * The three loan-term fields are declared after their accessors but behave like the fields
     * above: null until set and stored as given.
     */
    private CompanyLoanBean borrow_money;//借款金额
    private CompanyLoanBean borrow_month;//借款期限
    private CompanyLoanBean borrow_use;//借款用途

}
