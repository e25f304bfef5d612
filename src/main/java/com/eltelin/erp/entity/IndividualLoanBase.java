/*
 * Holds one individual loan record as plain values, each with a getter and a setter, plus two
 * nested holders, OwnBean and SpouseBean, reached through own and spouse. No accessor checks,
 * trims or converts anything: strings and references are stored and returned as given. A new
 * instance therefore has every String and nested field null and both int fields 0 until they are
 * set. Amounts and counts such as borrow_money and borrow_month are kept as String, so any
 * arithmetic on them needs parsing by the caller. The outer class and both nested classes
 * implement Serializable, so own and spouse are written along with the record when it is
 * serialized.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

/**
 * Accessor names keep the underscores of the fields, for example getBorrow_money, so
 * JavaBeans-style introspection sees a property named borrow_money rather than a camel-case one.
 */
public class IndividualLoanBase implements Serializable {
    private String office;
    private String warehouse;
    private String workshop;
    private String biz_place;
    private String remark;
    private String credit_code;
    private String borrow_company;
    private String contact_name;
    private String contact_phone;
    private String real_name;
    private String real_phone;
    /**
     * The id and the name of each region level, such as provinceid and provincename, are stored
     * independently; nothing here keeps them in step, so a caller that changes one must also set
     * the other.
     */
    private String provinceid;
    private String cityid;
    private String areaid;
    /**
     * Kept as text, not a number: a value such as 12.50 stays exactly as set, and a blank or
     * non-numeric string is accepted without complaint.
     */
    private String borrow_money;
    private String borrow_month;
    private String borrow_use;
    private String agent;
    private String customid;
    private String provincename;
    private String cityname;
    private String areaname;
    private String info;
    private String borrow_apply;
    private String selfempphoto;
    private String bank_state;
    private String rental_agt;
    private String special_goods;
    /**
     * Null until setOwn is called; from then on getOwn hands back that same OwnBean instance, so
     * edits made through it change this record.
     */
    private OwnBean own;
    /**
     * Null until set, like own, and held by reference in the same way.
     */
    private SpouseBean spouse;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int same;
    private String licence_biz;
    private String licence_bank;
    private String licence_credit;
    /**
     * Fields named credit_report, licence_car and bank_state also exist in OwnBean and SpouseBean;
     * all are separate storage, so setting the outer one leaves the nested ones unchanged and the
     * reverse.
     */
    private String credit_report;
    private String biz_permit;
    private String licence_car;
    /**
     * Also a primitive int that reads 0 until set.
     */
    private int mark;
    private String newrules;//新规

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getWorkshop() {
        return workshop;
    }

    public void setWorkshop(String workshop) {
        this.workshop = workshop;
    }

    public String getBiz_place() {
        return biz_place;
    }

    public void setBiz_place(String biz_place) {
        this.biz_place = biz_place;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public String getBorrow_company() {
        return borrow_company;
    }

    public void setBorrow_company(String borrow_company) {
        this.borrow_company = borrow_company;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_phone() {
        return real_phone;
    }

    public void setReal_phone(String real_phone) {
        this.real_phone = real_phone;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getBorrow_money() {
        return borrow_money;
    }

    public void setBorrow_money(String borrow_money) {
        this.borrow_money = borrow_money;
    }

    public String getBorrow_month() {
        return borrow_month;
    }

    public void setBorrow_month(String borrow_month) {
        this.borrow_month = borrow_month;
    }

    public String getBorrow_use() {
        return borrow_use;
    }

    public void setBorrow_use(String borrow_use) {
        this.borrow_use = borrow_use;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getBorrow_apply() {
        return borrow_apply;
    }

    public void setBorrow_apply(String borrow_apply) {
        this.borrow_apply = borrow_apply;
    }

    public String getSelfempphoto() {
        return selfempphoto;
    }

    public void setSelfempphoto(String selfempphoto) {
        this.selfempphoto = selfempphoto;
    }

    public String getBank_state() {
        return bank_state;
    }

    public void setBank_state(String bank_state) {
        this.bank_state = bank_state;
    }

    public String getRental_agt() {
        return rental_agt;
    }

    public void setRental_agt(String rental_agt) {
        this.rental_agt = rental_agt;
    }

    public String getSpecial_goods() {
        return special_goods;
    }

    public void setSpecial_goods(String special_goods) {
        this.special_goods = special_goods;
    }

    /**
     * Returns the stored reference itself, so code that reads the owner's fields must check for
     * null on a record whose own was never set.
     */
    public OwnBean getOwn() {
        return own;
    }

    public void setOwn(OwnBean own) {
        this.own = own;
    }

    public SpouseBean getSpouse() {
        return spouse;
    }

    /**
     * Accepts null, which clears the spouse data; nothing here ties this value to same or to
     * OwnBean's marital_status.
     */
    public void setSpouse(SpouseBean spouse) {
        this.spouse = spouse;
    }

    public int getSame() {
        return same;
    }

    public void setSame(int same) {
        this.same = same;
    }

    public String getLicence_biz() {
        return licence_biz;
    }

    public void setLicence_biz(String licence_biz) {
        this.licence_biz = licence_biz;
    }

    public String getLicence_bank() {
        return licence_bank;
    }

    public void setLicence_bank(String licence_bank) {
        this.licence_bank = licence_bank;
    }

    public String getLicence_credit() {
        return licence_credit;
    }

    public void setLicence_credit(String licence_credit) {
        this.licence_credit = licence_credit;
    }

    public String getCredit_report() {
        return credit_report;
    }

    public void setCredit_report(String credit_report) {
        this.credit_report = credit_report;
    }

    public String getBiz_permit() {
        return biz_permit;
    }

    public void setBiz_permit(String biz_permit) {
        this.biz_permit = biz_permit;
    }

    public String getLicence_car() {
        return licence_car;
    }

    public void setLicence_car(String licence_car) {
        this.licence_car = licence_car;
    }

    public String getNewrules() {
        return newrules;
    }

    public void setNewrules(String newrules) {
        this.newrules = newrules;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    /**
     * Static nested, so it can be created on its own without an outer IndividualLoanBase. It
     * repeats credit_report, licence_car and bank_state from the outer class and adds
     * house_record, marital_status and licence_marital, which SpouseBean lacks.
     */
    public static class OwnBean implements Serializable {
        private String idcard;
        private String house_record;
        /**
         * An int, so it reads 0 until set; the meaning of each number is not defined in this
         * class.
         */
        private int marital_status;
        private String licence_marital;
        private String credit_report;
        private String house_agt;
        private String licence_car;
        private String bank_state;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getHouse_record() {
            return house_record;
        }

        public void setHouse_record(String house_record) {
            this.house_record = house_record;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }

        public String getLicence_marital() {
            return licence_marital;
        }

        public void setLicence_marital(String licence_marital) {
            this.licence_marital = licence_marital;
        }

        public String getCredit_report() {
            return credit_report;
        }

        public void setCredit_report(String credit_report) {
            this.credit_report = credit_report;
        }

        public String getHouse_agt() {
            return house_agt;
        }

        public void setHouse_agt(String house_agt) {
            this.house_agt = house_agt;
        }

        public String getLicence_car() {
            return licence_car;
        }

        public void setLicence_car(String licence_car) {
            this.licence_car = licence_car;
        }

        public String getBank_state() {
            return bank_state;
        }

        public void setBank_state(String bank_state) {
            this.bank_state = bank_state;
        }
    }

    /**
     * Holds five of OwnBean's fields: idcard, house_agt, credit_report, licence_car and
     * bank_state. Like OwnBean it is static nested and Serializable, so it can be created and
     * serialized apart from the outer object.
     */
    public static class SpouseBean implements Serializable {
        private String idcard;
        private String house_agt;
        private String credit_report;
        private String licence_car;
        private String bank_state;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getHouse_agt() {
            return house_agt;
        }

        public void setHouse_agt(String house_agt) {
            this.house_agt = house_agt;
        }

        public String getCredit_report() {
            return credit_report;
        }

        public void setCredit_report(String credit_report) {
            this.credit_report = credit_report;
        }

        public String getLicence_car() {
            return licence_car;
        }

        public void setLicence_car(String licence_car) {
            this.licence_car = licence_car;
        }

        public String getBank_state() {
            return bank_state;
        }

        public void setBank_state(String bank_state) {
            this.bank_state = bank_state;
        }
    }

}
