/*
 * Read-only search group holding a key, a name and a list of HomeTopItemsChildSearchListBean
 * options. The list reads null when none were loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class HomeTopItemsChildSearchBean implements Serializable {
    private String key;
    private List<HomeTopItemsChildSearchListBean> list;
    private String name;

    public String getKey() {
        return key;
    }

    public List<HomeTopItemsChildSearchListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
