/*
 * A plain Serializable holder for one follow-up record of a client: the time added, a grade name,
 * a remark, and the contact's name, phone, type id and type name, each kept as a string with a
 * getter and setter. Nothing here validates or converts values, so addtime keeps whatever format
 * its source supplied, and fields never set stay null.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ClientDetailFollowListBean implements Serializable{
	private String addtime;
	private String configgrade_name;
	private String remark;
	private String linkman_name;
	private String linkman_phone;
	/**
	 * linktype holds the id and linktype_name the display text; they are set separately, so
	 * nothing keeps them in step.
	 */
	private String linktype;
	private String linktype_name;
	
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getConfiggrade_name() {
		return configgrade_name;
	}
	public void setConfiggrade_name(String configgrade_name) {
		this.configgrade_name = configgrade_name;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getLinkman_name() {
		return linkman_name;
	}
	public void setLinkman_name(String linkman_name) {
		this.linkman_name = linkman_name;
	}
	public String getLinkman_phone() {
		return linkman_phone;
	}
	public void setLinkman_phone(String linkman_phone) {
		this.linkman_phone = linkman_phone;
	}
	public String getLinktype() {
		return linktype;
	}
	public void setLinktype(String linktype) {
		this.linktype = linktype;
	}
	public String getLinktype_name() {
		return linktype_name;
	}
	public void setLinktype_name(String linktype_name) {
		this.linktype_name = linktype_name;
	}
	
}
