package com.eltelin.erp.entity;

import java.io.Serializable;

/**
 * Read-only serializable message with id, title, content, businesstype and ymd strings, plus the
 * ints prod and urloperation. With no setters or constructor, the ints read 0 and the strings read
 * null when unset.
 */
public class HomeMessageBean implements Serializable {
    private String businesstype;
    private String content;
    private String id;
    private int prod;
    private String title;
    private int urloperation;
    private String ymd;

    public String getBusinesstype() {
        return businesstype;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getProd() {
        return prod;
    }

    public String getTitle() {
        return title;
    }

    public int getUrloperation() {
        return urloperation;
    }

    public String getYmd() {
        return ymd;
    }
}
