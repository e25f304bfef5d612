/*
 * Serializable pair of name and orgcode, with getters only.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class AddressIDModel implements Serializable {
    private String name;
    private String orgcode;

    public String getName() {
        return name;
    }

    public String getOrgcode() {
        return orgcode;
    }
}
