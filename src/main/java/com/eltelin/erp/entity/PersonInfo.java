/*
 * Read-only serializable profile tree made of avatar, isadv and levelid strings plus three nested
 * parts. Loan holds four int counters, MarkerBean holds three strings, and MonthBean holds four
 * MonthItemBean entries and a total string. Any nested part can be null when the data omits it, so
 * a chained read such as getMonth().getBill().getSum() needs a null check at each level.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    private String avatar;
    private String isadv;
    private String levelid;
    private Loan loan;
    private MarkerBean marker;
    private MonthBean month;

    public String getAvatar() {
        return avatar;
    }

    public String getIsadv() {
        return isadv;
    }

    public String getLevelid() {
        return levelid;
    }

    public Loan getLoan() {
        return loan;
    }

    public MarkerBean getMarker() {
        return marker;
    }

    public MonthBean getMonth() {
        return month;
    }

    /**
     * Four int counts (count, credit, refuse and risk) that read 0 when the data omitted them.
     */
    public static class Loan implements Serializable {
        private int count;
        private int credit;
        private int refuse;
        private int risk;

        public int getCount() {
            return count;
        }

        public int getCredit() {
            return credit;
        }

        public int getRefuse() {
            return refuse;
        }

        public int getRisk() {
            return risk;
        }
    }

    /**
     * total is a separate string field; this class does not sum it from the four items.
     */
    public static class MonthBean implements Serializable {
        private MonthItemBean adviser;
        private MonthItemBean bill;
        private MonthItemBean invite;
        private MonthItemBean manage;
        private String total;

        public MonthItemBean getAdviser() {
            return adviser;
        }

        public MonthItemBean getBill() {
            return bill;
        }

        public MonthItemBean getInvite() {
            return invite;
        }

        public MonthItemBean getManage() {
            return manage;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * Read-only account, levelname and realname strings.
     */
    public static class MarkerBean implements Serializable {
        private String account;
        private String levelname;
        private String realname;

        public String getAccount() {
            return account;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getRealname() {
            return realname;
        }
    }

    /**
     * count and sum are strings, so numeric use needs parsing, and either may be null.
     */
    public static class MonthItemBean implements Serializable {
        private String count;
        private String sum;

        public String getCount() {
            return count;
        }

        public String getSum() {
            return sum;
        }
    }
}
