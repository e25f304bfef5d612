/*
 * Holds a single errmsg string, read-only and null when absent.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class YuYueMessageBean implements Serializable {
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }
}
