/*
 * Selectable label holding id, name and orgcode strings. Code can set id and name, while orgcode
 * has only a getter and keeps whatever was loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ClientSelectLabelBean implements Serializable {
    private String id;
    private String name;
    private String orgcode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
