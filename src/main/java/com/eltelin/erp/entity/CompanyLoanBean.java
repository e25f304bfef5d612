/*
 * Adds nothing to ProjectBaseDataBean and reuses its fields under its own type.
 */
package com.eltelin.erp.entity;

public class CompanyLoanBean extends ProjectBaseDataBean {
}
