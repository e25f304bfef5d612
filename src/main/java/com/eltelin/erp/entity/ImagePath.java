/*
 * Wraps a list of file URL strings; the list is stored and returned by reference and is null until
 * set.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class ImagePath implements Serializable {
    private List<String> fileurl;
    public List<String> getFileurl() {
        return fileurl;
    }

    public void setFileurl(List<String> fileurl) {
        this.fileurl = fileurl;
    }
}
