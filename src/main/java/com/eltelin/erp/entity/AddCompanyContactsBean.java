/*
 * Serializable bean extending CompanyContactsBean with chinese, gradedesc, id and leading strings.
 * Only id and leading have setters here.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class AddCompanyContactsBean extends CompanyContactsBean implements Serializable {
    private String chinese;
    private String gradedesc;
    private String id;
    private String leading;

    public String getChinese() {
        return chinese;
    }

    public String getGradedesc() {
        return gradedesc;
    }

    public String getId() {
        return id;
    }

    public String getLeading() {
        return leading;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeading(String leading) {
        this.leading = leading;
    }
}
