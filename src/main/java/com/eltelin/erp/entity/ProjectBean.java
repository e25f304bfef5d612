/*
 * Read-only serializable project record with eighteen fields: ids such as id, lid, loanno and
 * customid, names, status strings and ints, string timestamps and two nested lists. remark holds
 * Opinion entries, and route holds ProjectProgressBean steps with a name and an addtime. The ints
 * customid, operationstatus, owncus and type read 0 when missing, while the strings and lists read
 * null.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectBean implements Serializable {
    private String addtime;
    private String agent_name;
    private String borrow_company;
    /**
     * customid is an int here but a string in Rows, so comparing the two needs a conversion.
     */
    private int customid;
    private String daytime;
    private String id;
    private String lid;
    private String loanno;
    private String loanstatus;
    private String operationname;
    private int operationstatus;
    private int owncus;
    private String realname;
    /**
     * Despite its name, remark is a list of Opinion records, not plain text.
     */
    private List<Opinion> remark;
    private List<ProjectProgressBean> route;
    private String statusname;
    private String topname;
    private int type;

    public String getAddtime() {
        return addtime;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getBorrow_company() {
        return borrow_company;
    }

    public int getCustomid() {
        return customid;
    }

    public String getDaytime() {
        return daytime;
    }

    public String getId() {
        return id;
    }

    public String getLid() {
        return lid;
    }

    public String getLoanno() {
        return loanno;
    }

    public String getLoanstatus() {
        return loanstatus;
    }

    public String getOperationname() {
        return operationname;
    }

    public int getOperationstatus() {
        return operationstatus;
    }

    public int getOwncus() {
        return owncus;
    }

    public String getRealname() {
        return realname;
    }

    public List<Opinion> getRemark() {
        return remark;
    }

    public List<ProjectProgressBean> getRoute() {
        return route;
    }

    public String getStatusname() {
        return statusname;
    }

    public String getTopname() {
        return topname;
    }

    public int getType() {
        return type;
    }
}
