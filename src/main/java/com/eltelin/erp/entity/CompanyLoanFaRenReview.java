/*
 * Groups per-document upload states for two people: an OwnBean with eight CompanyLoanBean slots
 * and a SpouseBean with five slots of the same kinds. Both holders and every slot inside them are
 * created eagerly, so callers can read or fill a slot without null checks unless a setter stores
 * null. The int fields same and mark, plus the string id, carry selection state; mark chooses
 * which of the two holders an upload belongs to.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class CompanyLoanFaRenReview implements Serializable {

    /**
     * Both holders are created at construction, so getOwn() and getSpouse() return non-null
     * objects until a caller passes null to a setter.
     */
    private OwnBean   own =new OwnBean();
    private SpouseBean spouse =new SpouseBean();
    /**
     * Starts at 0; only getSame and setSame touch it, so any other value comes from callers.
     */
    private int same=0;  //判断上传图片的时候是不是已选
    /**
     * Uses 0 and 1 as its existing comment describes, but the int is not range-checked, so any
     * other value is stored as given.
     */
    private int mark = 0;  //判断是配偶的图片还是个人的图片  0为个人 1为配偶

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public OwnBean getOwn() {
        return own;
    }

    public void setOwn(OwnBean own) {
        this.own = own;
    }

    public SpouseBean getSpouse() {
        return spouse;
    }

    public void setSpouse(SpouseBean spouse) {
        this.spouse = spouse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Starts as the string "0" rather than null, so a bean that has never been loaded still
     * reports a non-null id.
     */
    private String id="0";





    public int getSame() {
        return same;
    }

    public void setSame(int same) {
        this.same = same;
    }

   /**
    * Eight document slots for the first person, each pre-created as an empty CompanyLoanBean so
    * any slot can be filled in directly.
    */
   public static class OwnBean implements Serializable{
       private CompanyLoanBean bank_state = new CompanyLoanBean(); //银行流水
       private CompanyLoanBean licence_car = new CompanyLoanBean();  //车辆行驶证
       private CompanyLoanBean credit_report = new CompanyLoanBean();//个人信用报告
       private CompanyLoanBean marital_status = new CompanyLoanBean();//婚姻状态证明
       private CompanyLoanBean licence_marital = new CompanyLoanBean();//车辆婚姻证
       private CompanyLoanBean house_record = new CompanyLoanBean();//房产证
       private CompanyLoanBean house_agt = new CompanyLoanBean();//国有土地使用协议
       private CompanyLoanBean idcard = new CompanyLoanBean();//法人身份证

       public CompanyLoanBean getBank_state() {
           return bank_state;
       }

       public void setBank_state(CompanyLoanBean bank_state) {
           this.bank_state = bank_state;
       }

       public CompanyLoanBean getLicence_car() {
           return licence_car;
       }

       public void setLicence_car(CompanyLoanBean licence_car) {
           this.licence_car = licence_car;
       }

       public CompanyLoanBean getCredit_report() {
           return credit_report;
       }

       public void setCredit_report(CompanyLoanBean credit_report) {
           this.credit_report = credit_report;
       }

       public CompanyLoanBean getLicence_marital() {
           return licence_marital;
       }

       public void setLicence_marital(CompanyLoanBean licence_marital) {
           this.licence_marital = licence_marital;
       }

       public CompanyLoanBean getHouse_record() {
           return house_record;
       }

       public void setHouse_record(CompanyLoanBean house_record) {
           this.house_record = house_record;
       }

       public CompanyLoanBean getHouse_agt() {
           return house_agt;
       }

       public void setHouse_agt(CompanyLoanBean house_agt) {
           this.house_agt = house_agt;
       }

       public CompanyLoanBean getIdcard() {
           return idcard;
       }

       public void setIdcard(CompanyLoanBean idcard) {
           this.idcard = idcard;
       }

       public CompanyLoanBean getMarital_status() {
           return marital_status;
       }

       public void setMarital_status(CompanyLoanBean marital_status) {
           this.marital_status = marital_status;
       }
   }

    /**
     * The five slots here are a subset of the kinds in OwnBean; marital_status, licence_marital
     * and house_record have no counterpart on this side.
     */
    public static class SpouseBean implements Serializable{
        private CompanyLoanBean bank_state = new CompanyLoanBean(); //银行流水
        private CompanyLoanBean licence_car = new CompanyLoanBean();  //车辆行驶证
        private CompanyLoanBean house_agt = new CompanyLoanBean();//国有土地使用协议
        private CompanyLoanBean credit_report = new CompanyLoanBean();//(配偶)个人信用报告
        private CompanyLoanBean idcard = new CompanyLoanBean();//法人身份证

        public CompanyLoanBean getBank_state() {
            return bank_state;
        }

        public void setBank_state(CompanyLoanBean bank_state) {
            this.bank_state = bank_state;
        }

        public CompanyLoanBean getLicence_car() {
            return licence_car;
        }

        public void setLicence_car(CompanyLoanBean licence_car) {
            this.licence_car = licence_car;
        }

        public CompanyLoanBean getHouse_agt() {
            return house_agt;
        }

        public void setHouse_agt(CompanyLoanBean house_agt) {
            this.house_agt = house_agt;
        }

        public CompanyLoanBean getCredit_report() {
            return credit_report;
        }

        public void setCredit_report(CompanyLoanBean credit_report) {
            this.credit_report = credit_report;
        }


        public CompanyLoanBean getIdcard() {
            return idcard;
        }

        public void setIdcard(CompanyLoanBean idcard) {
            this.idcard = idcard;
        }

    }

}
