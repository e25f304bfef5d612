/*
 * A url with a check flag, both settable. check defaults to false, so a new instance starts
 * unchecked.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class PhotoCheck implements Serializable {
    private String url;
    private boolean check;

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
