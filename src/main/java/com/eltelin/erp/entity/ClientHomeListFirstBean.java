/*
 * Titled group of ClientHomeListChildBean entries. getArr returns null if no list was ever loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class ClientHomeListFirstBean implements Serializable {
    private List<ClientHomeListChildBean> arr;
    private String title;

    public List<ClientHomeListChildBean> getArr() {
        return arr;
    }

    public String getTitle() {
        return title;
    }
}
