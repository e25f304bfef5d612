/*
 * Holds one company contact: a name, a phone, a link id and a link type kept both as a value and
 * as a display name, on top of whatever BaseEntity supplies.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CompanyContactsBean extends BaseEntity implements Serializable {
    private String name;
    /**
     * linktype and linktype_name are separate fields, so nothing keeps the value and its display
     * name in step; both must be set together.
     */
    private String linktype;
    private String linktype_name;
    private String linkid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }

    public String getLinktype_name() {
        return linktype_name;
    }

    public void setLinktype_name(String linktype_name) {
        this.linktype_name = linktype_name;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Declared after its accessors and null until set, like the other fields here.
     */
    private String phone;


}
