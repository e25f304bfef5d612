/*
 * A Serializable pair of a grade id and its display name, both strings stored and returned
 * unchanged.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ClientDetailGradeListBean implements Serializable{
	private String gid;
	private String gradename;
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public String getGradename() {
		return gradename;
	}
	public void setGradename(String gradename) {
		this.gradename = gradename;
	}
	
}
