/*
 * Carries three string fields, loaninfo, appointment and meaasge, on top of BaseEntity, with plain
 * accessors and no parsing of their contents.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class HomeBaseBean extends BaseEntity implements Serializable {
   private String loaninfo;
    private String appointment;
    /**
     * The misspelled name is used as written by the field and both accessors, so any name-based
     * mapping from incoming data must use this exact spelling.
     */
    private String meaasge;

    public String getLoaninfo() {
        return loaninfo;
    }

    public void setLoaninfo(String loaninfo) {
        this.loaninfo = loaninfo;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getMeaasge() {
        return meaasge;
    }

    public void setMeaasge(String meaasge) {
        this.meaasge = meaasge;
    }
}
