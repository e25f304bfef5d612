/*
 * Plain name-and-phone pair whose public fields are read and written directly.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ContactBean implements Serializable {
    public String name;
    public String phone;
}
