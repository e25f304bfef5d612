/*
 * Read-only serializable record with id, name, phone, linkname and linktype strings and an int
 * leading. Because there are no setters or constructor, leading reads 0 and the strings read null
 * unless loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CompanyUser implements Serializable {
    private String id;
    private int leading;
    private String linkname;
    private String linktype;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public int getLeading() {
        return leading;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getLinktype() {
        return linktype;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
