package com.eltelin.erp.entity;

import java.io.Serializable;

/**
 * Read-only serializable row with borrow_company, daytime and type strings. Each reads null unless
 * filled by deserialization.
 */
public class HomeRepayAccrualListBean implements Serializable {
    private String borrow_company;
    private String daytime;
    private String type;

    public String getBorrow_company() {
        return borrow_company;
    }

    public String getDaytime() {
        return daytime;
    }

    public String getType() {
        return type;
    }
}
