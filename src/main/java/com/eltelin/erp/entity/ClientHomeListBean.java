/*
 * Holds one client row for a list view: plain string fields for the client, the business and the
 * contact person, a nested AppointBean with a period name and a time, and a list of LinkmanBean
 * contacts. The outer class and both nested classes implement Serializable, so a whole row can go
 * through Java serialization provided the list that is set is itself serializable. Every field is
 * a plain getter/setter pair with no checks, so any field not yet set reads back as null, except
 * the remark flag, which reads false.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class ClientHomeListBean implements Serializable{
    private String companyname;    //公司名字


    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }
    /**
     * Reads the remark flag declared below, which starts false, so a freshly built row reports
     * false until setIs_show_remark(true) is called.
     */
    public boolean is_show_remark() {
        return is_show_remark;
    }

    public void setIs_show_remark(boolean is_show_remark) {
        this.is_show_remark = is_show_remark;
    }
    /**
     * Defaults to false, so no remark is flagged until a caller sets it.
     */
    private boolean is_show_remark=false;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustom_type() {
        return custom_type;
    }

    public void setCustom_type(String custom_type) {
        this.custom_type = custom_type;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getTradename() {
        return tradename;
    }

    public void setTradename(String tradename) {
        this.tradename = tradename;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getAppointtime() {
        return appointtime;
    }

    public void setAppointtime(String appointtime) {
        this.appointtime = appointtime;
    }

    public String getHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(String hasOrder) {
        this.hasOrder = hasOrder;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public AppointBean getAppoint() {
        return appoint;
    }

    public void setAppoint(AppointBean appoint) {
        this.appoint = appoint;
    }

    public List<LinkmanBean> getLinkman() {
        return linkman;
    }

    public void setLinkman(List<LinkmanBean> linkman) {
        this.linkman = linkman;
    }

    /**
     * Each string field is stored as given, with no trimming or format check, and reads null until
     * set.
     */
    private String id;       //客户id
    private String phone;    //电话
    private String name;     //客户名
    private String custom_type; //客户分类名
    private String gradename;  // 客户等级级名称
    private String tradename;  //客户行业名称
    private String businessname;  //业务名称
    private String gid;      //业务id
    /**
     * hour and appointtime are free-form strings; no time format is checked, so callers must agree
     * on the layout.
     */
    private String hour;
    private String appointtime;
    /**
     * Stored as text rather than boolean, so callers compare against the string values, and a
     * missing value reads as null rather than as either state.
     */
    private String hasOrder; //是否有预约单(0:没有|1:有)
    private String remark;  //备注
    private String linkid;  //业务负责人id
    /**
     * Unlike the review beans in this package, the appointment starts null rather than as an empty
     * instance, so readers must null-check before calling getNoonname or getTime.
     */
    private AppointBean appoint;
    /**
     * The getter returns the stored list reference itself, so a caller that changes the returned
     * list changes this row's contacts.
     */
    private List<LinkmanBean> linkman;

    /**
     * Nested appointment detail carrying two strings, a period name and a time, with no checks on
     * either.
     */
    public static class AppointBean implements Serializable {
        public String getNoonname() {
            return noonname;
        }

        public void setNoonname(String noonname) {
            this.noonname = noonname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        private String noonname;
        private String time;

    }
    /**
     * Nested contact entry with a department, a value and a name; all three start null and are
     * stored exactly as given.
     */
    public static class LinkmanBean implements Serializable{
        private String department;

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String value;
        private String name;

    }
}
