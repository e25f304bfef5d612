/*
 * Describes one photo album group: an id, a name, an add time, a description and a default marker
 * from the data, plus a local boolean selection flag.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CreatePhotoAlbumGroup implements Serializable {
    private String rgid;
    private String gname;
    private String addtime;

    /**
     * Package-private with no modifier, so classes in this package can read or write it directly,
     * bypassing isCheck() and setCheck(). It starts false.
     */
    boolean isCheck=false;
    private String gdesc;


    public String getRgid() {
        return rgid;
    }

    public void setRgid(String rgid) {
        this.rgid = rgid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getGdesc() {
        return gdesc;
    }

    public void setGdesc(String gdesc) {
        this.gdesc = gdesc;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    /**
     * Kept as a string, not a boolean, so callers compare it against text values; it is null when
     * the data leaves it out.
     */
    private String is_default;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Named setCheck rather than setIsCheck, so it pairs with isCheck() as a boolean property
     * named check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
