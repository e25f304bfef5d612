/*
 * Read-only message with id and msg strings and an int mark that reads 0 unless set.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class MessageBean implements Serializable {
    private String id;
    private int mark;
    private String msg;

    public String getId() {
        return id;
    }

    public int getMark() {
        return mark;
    }

    public String getMsg() {
        return msg;
    }
}
