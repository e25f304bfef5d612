/*
 * Search result split into two lists: customer holds CustomerBean entries and marker holds
 * MarkerBean entries. Either list reads null when the data omitted it, so test each one before
 * iterating.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {
    private List<CustomerBean> customer;
    private List<MarkerBean> marker;

    public List<CustomerBean> getCustomer() {
        return customer;
    }

    public List<MarkerBean> getMarker() {
        return marker;
    }

    /**
     * Six read-only strings: id, name, company, businessname, indname and custom_type. custom_type
     * is text here, unlike the int type fields in other beans.
     */
    public static class CustomerBean implements Serializable {
        private String businessname;
        private String company;
        private String custom_type;
        private String id;
        private String indname;
        private String name;

        public String getBusinessname() {
            return businessname;
        }

        public String getCompany() {
            return company;
        }

        public String getCustom_type() {
            return custom_type;
        }

        public String getId() {
            return id;
        }

        public String getIndname() {
            return indname;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Entry with phone, realname and levelid strings and three ints, adv, manage and recu, that
     * read 0 when absent. Unlike PersonInfo.MarkerBean, it has no account or levelname.
     */
    public static class MarkerBean implements Serializable {
        private int adv;
        private String levelid;
        private int manage;
        private String phone;
        private String realname;
        private int recu;

        public int getAdv() {
            return adv;
        }

        public String getLevelid() {
            return levelid;
        }

        public int getManage() {
            return manage;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealname() {
            return realname;
        }

        public int getRecu() {
            return recu;
        }
    }
}
