/*
 * Collects thirteen CompanyLoanBean slots, one per supporting document or attachment of a loan
 * application, each with a plain getter and setter. Unlike CompanyLoanFaRenReview, none of the
 * slots is pre-created, so every slot reads null until a setter fills it. The accessor order
 * differs from the field order, but each accessor reads and writes only its own field.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CompanyLoanInfoDataReview implements Serializable {

    /**
     * Every slot here starts null, so code reading a document state must handle the case where the
     * server sent no entry for it.
     */
    private CompanyLoanBean info;  //附件
    private CompanyLoanBean borrow_apply;   //借款申请书
    private CompanyLoanBean licence_biz;     //营业执照
    private CompanyLoanBean licence_bank;     //开户许可证
    private CompanyLoanBean biz_permit;  //经营许可证
    private CompanyLoanBean licence_car;  //车辆行驶证
    private CompanyLoanBean licence_credit;  //(公司)信用评估报告
    /**
     * This slot and bank_state have the same names as slots in CompanyLoanFaRenReview's holders,
     * but they are separate fields on this class.
     */
    private CompanyLoanBean credit_report; //公子信用报告
    private CompanyLoanBean bank_state; //(公司)银行流水
    private CompanyLoanBean newrules;  //基本收支审核表
    private CompanyLoanBean selfempphoto; //自雇人照片
    private CompanyLoanBean rental_agt;   //租赁协议
    /**
     * The last of the thirteen slots; a new document kind needs a field and a getter/setter pair
     * added in the same pattern.
     */
    private CompanyLoanBean special_goods; //特营商品授权书

    public CompanyLoanBean getSpecial_goods() {
        return special_goods;
    }

    public void setSpecial_goods(CompanyLoanBean special_goods) {
        this.special_goods = special_goods;
    }

    public CompanyLoanBean getRental_agt() {
        return rental_agt;
    }

    public void setRental_agt(CompanyLoanBean rental_agt) {
        this.rental_agt = rental_agt;
    }

    public CompanyLoanBean getNewrules() {
        return newrules;
    }

    public void setNewrules(CompanyLoanBean newrules) {
        this.newrules = newrules;
    }

    public CompanyLoanBean getLicence_car() {
        return licence_car;
    }

    public void setLicence_car(CompanyLoanBean licence_car) {
        this.licence_car = licence_car;
    }

    public CompanyLoanBean getBiz_permit() {
        return biz_permit;
    }

    public void setBiz_permit(CompanyLoanBean biz_permit) {
        this.biz_permit = biz_permit;
    }

    public CompanyLoanBean getCredit_report() {
        return credit_report;
    }

    public void setCredit_report(CompanyLoanBean credit_report) {
        this.credit_report = credit_report;
    }

    public CompanyLoanBean getBank_state() {
        return bank_state;
    }

    public void setBank_state(CompanyLoanBean bank_state) {
        this.bank_state = bank_state;
    }

    public CompanyLoanBean getLicence_credit() {
        return licence_credit;
    }

    public void setLicence_credit(CompanyLoanBean licence_credit) {
        this.licence_credit = licence_credit;
    }

    public CompanyLoanBean getLicence_bank() {
        return licence_bank;
    }

    public void setLicence_bank(CompanyLoanBean licence_bank) {
        this.licence_bank = licence_bank;
    }

    public CompanyLoanBean getLicence_biz() {
        return licence_biz;
    }

    public void setLicence_biz(CompanyLoanBean licence_biz) {
        this.licence_biz = licence_biz;
    }

    public CompanyLoanBean getBorrow_apply() {
        return borrow_apply;
    }

    public void setBorrow_apply(CompanyLoanBean borrow_apply) {
        this.borrow_apply = borrow_apply;
    }

    public CompanyLoanBean getInfo() {
        return info;
    }

    public void setInfo(CompanyLoanBean info) {
        this.info = info;
    }

    public CompanyLoanBean getSelfempphoto() {
        return selfempphoto;
    }

    public void setSelfempphoto(CompanyLoanBean selfempphoto) {
        this.selfempphoto = selfempphoto;
    }
}
