/*
 * Read-only record with id, name, company and linkid strings. With no setters, each reads null
 * unless filled by deserialization.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class PersonAddressBean implements Serializable {
    private String company;
    private String id;
    private String linkid;
    private String name;

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getName() {
        return name;
    }
}
