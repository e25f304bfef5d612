/*
 * Read-only serializable record with seventeen fields. It holds string fields such as customid,
 * customname, company, the manager and link fields, appointdate, date, time, apm and remark, the
 * ints id and customtype, and a list of LinkmanListBean entries. HuanKuanJiHuaResult groups lists
 * of these under a day.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class Rows implements Serializable {
    private String apm;
    private String appointdate;
    private String company;
    private String customid;
    private String customname;
    private int customtype;
    private String date;
    /**
     * id and customtype are ints and read 0 when absent. customid is a string here but an int in
     * ProjectBean.
     */
    private int id;
    private String linkid;
    private List<LinkmanListBean> linkman_list;
    private String linktype;
    private String linktype_name;
    private String managerid;
    private String managername;
    private String managertel;
    private String remark;
    private String time;

    public String getApm() {
        return apm;
    }

    public String getAppointdate() {
        return appointdate;
    }

    public String getCompany() {
        return company;
    }

    public String getCustomid() {
        return customid;
    }

    public String getCustomname() {
        return customname;
    }

    public int getCustomtype() {
        return customtype;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getLinkid() {
        return linkid;
    }

    public List<LinkmanListBean> getLinkman_list() {
        return linkman_list;
    }

    public String getLinktype() {
        return linktype;
    }

    public String getLinktype_name() {
        return linktype_name;
    }

    public String getManagerid() {
        return managerid;
    }

    public String getManagername() {
        return managername;
    }

    public String getManagertel() {
        return managertel;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }

    /**
     * Adds nothing to CompanyContactsBean; it gives the linkman_list entries their own nested
     * type.
     */
    public static class LinkmanListBean extends CompanyContactsBean {
    }
}
