/*
 * Entry with path and rid strings and a check flag. Only check can change; it defaults to false,
 * so new entries start unchecked.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class PhotoAlbumDetailListCheck implements Serializable {
    private String path;
    private String rid;
    private boolean check;

    public String getPath() {
        return path;
    }

    public String getRid() {
        return rid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
