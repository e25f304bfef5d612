/*
 * Wraps a list of ListBean entries, each with phone and realname strings. Everything is read-only,
 * and getList returns null when no list was loaded.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class MineManagerBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String phone;
        private String realname;

        public String getPhone() {
            return phone;
        }

        public String getRealname() {
            return realname;
        }
    }
}
