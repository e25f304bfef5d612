/*
 * Serializable id-and-name pair with getters only. Both read null unless filled by
 * deserialization.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CompanyAddressBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
