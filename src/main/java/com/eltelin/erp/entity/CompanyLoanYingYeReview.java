/*
 * Holds four CompanyLoanBean slots for premises records (a business place, an office, a warehouse
 * and a workshop), each null until set through its own accessor pair.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CompanyLoanYingYeReview implements Serializable {

    /**
     * Unlike the other three slots it has no inline description, but it is stored and read the
     * same way.
     */
    private CompanyLoanBean biz_place;

    private CompanyLoanBean office;  //办公室
    private CompanyLoanBean warehouse;   //仓库
    private CompanyLoanBean workshop;  //车间

    public CompanyLoanBean getOffice() {
        return office;
    }

    public void setOffice(CompanyLoanBean office) {
        this.office = office;
    }

    public CompanyLoanBean getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(CompanyLoanBean warehouse) {
        this.warehouse = warehouse;
    }

    public CompanyLoanBean getWorkshop() {
        return workshop;
    }

    public void setWorkshop(CompanyLoanBean workshop) {
        this.workshop = workshop;
    }

    public CompanyLoanBean getBiz_place() {
        return biz_place;
    }

    public void setBiz_place(CompanyLoanBean biz_place) {
        this.biz_place = biz_place;
    }
}
