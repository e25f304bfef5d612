/*
 * Read-only entry with avatar, realname, uname and remark strings. ProjectBean holds a list of
 * these in its remark field.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class Opinion implements Serializable {
    private String avatar;
    private String realname;
    private String remark;
    private String uname;

    public String getAvatar() {
        return avatar;
    }

    public String getRealname() {
        return realname;
    }

    public String getRemark() {
        return remark;
    }

    public String getUname() {
        return uname;
    }
}
