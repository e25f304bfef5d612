/*
 * Titled list of ListBean entries, each with phone, realname and levelid strings. Unlike
 * MineManagerBean, it keeps its list in arr next to a title, and each entry adds levelid.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class MineManagerBeanNew implements Serializable {
    private List<ListBean> arr;
    private String title;

    public List<ListBean> getArr() {
        return arr;
    }

    public String getTitle() {
        return title;
    }

    public static class ListBean implements Serializable {
        private String levelid;
        private String phone;
        private String realname;

        public String getLevelid() {
            return levelid;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealname() {
            return realname;
        }
    }
}
