/*
 * Serializable triple of key, Chinese label and value. The constructor takes them in the order
 * key, chinese, value, and every field has a getter and a setter.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class AddPhoneBean implements Serializable {
    private String chinese;
    private String key;
    private String value;

    public AddPhoneBean(String key, String chinese, String value) {
        this.key = key;
        this.chinese = chinese;
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChinese() {
        return chinese;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
