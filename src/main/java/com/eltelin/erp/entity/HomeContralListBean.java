/*
 * Read-only serializable row with borrow_company, loanno, statusname and type strings. The getter
 * getBorrow_company keeps the field's underscore in its name.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class HomeContralListBean implements Serializable {
    private String borrow_company;
    private String loanno;
    private String statusname;
    private String type;

    public String getBorrow_company() {
        return borrow_company;
    }

    public String getLoanno() {
        return loanno;
    }

    public String getStatusname() {
        return statusname;
    }

    public String getType() {
        return type;
    }
}
