/*
 * Serializable list entry holding id, name, creditno and imgurl strings. Id, name and creditno
 * have setters, but imgurl has only a getter, so it is filled only when the object is
 * deserialized.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ClientHomeListChildBean implements Serializable {
    private String creditno;
    private String id;
    private String imgurl;
    private String name;

    public String getCreditno() {
        return creditno;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getName() {
        return name;
    }

    public void setCreditno(String creditno) {
        this.creditno = creditno;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
