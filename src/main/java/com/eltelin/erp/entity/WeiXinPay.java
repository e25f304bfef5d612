/*
 * Holds payment order fields, each with a plain getter and setter: balance, order_sn and log_id as
 * strings, order_id as an int, and a nested PayInfo. balance stays text, so it is never parsed or
 * rounded here. order_id reads 0 until set, while the other fields read null.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class WeiXinPay implements Serializable{

    private String balance;
    private String order_sn;
    private String log_id;
    private int order_id;
    /**
     * Kept by reference, so the PayInfo passed to setPayinfo is the very object getPayinfo
     * returns.
     */
    private PayInfo payinfo;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public PayInfo getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(PayInfo payinfo) {
        this.payinfo = payinfo;
    }


}
