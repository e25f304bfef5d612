/*
 * A Serializable holder for a client's follow-up entry: who and what was recorded, when, the
 * contact involved, and grade data, all as strings with a plain getter and setter per field. Three
 * fields carry image locations; this class only stores them, so resolving and loading the images
 * is left to whoever reads the bean.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is set here either, so changing the fields changes the computed serial
 * version and breaks reading copies serialized earlier.
 */
public class ClientFollow implements Serializable{
	private String name;
	private String remark;//内容
	private String tel;
	private String addtime;
	private String configgrade_name;
	private String linkman_name;//联系人姓名
	private String linkman_phone;//联系人电话
	private String linktype;//联系人类型id
	private String linktype_name;//联系人类型名称
	private String configgrade_imgurl;//等级图片
	private String imgurl;//跟进图片
	/**
	 * gradename and gradeimg sit beside configgrade_name and configgrade_imgurl; the two pairs are
	 * set independently and nothing here reconciles them.
	 */
	private String gradename;//客户等级名称
	private String gradeimg;//跟进等级图片路径
	
	public String getGradename() {
		return gradename;
	}
	public void setGradename(String gradename) {
		this.gradename = gradename;
	}
	public String getGradeimg() {
		return gradeimg;
	}
	public void setGradeimg(String gradeimg) {
		this.gradeimg = gradeimg;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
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
	public String getConfiggrade_imgurl() {
		return configgrade_imgurl;
	}
	public void setConfiggrade_imgurl(String configgrade_imgurl) {
		this.configgrade_imgurl = configgrade_imgurl;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	
	
}
