/*
 * A Serializable record of one client's detail data, mixing plain strings, int flags and nested
 * beans, with one getter and setter per field. Several facts appear twice in different forms. For
 * example, the region is held both as ClientSelectLabelBean objects and as the provincename,
 * cityname and areaname strings, and nothing here keeps the two forms in step. Getters return the
 * stored references, so lists and nested beans obtained from them are shared with this object.
 * Every field except loaninfo and lid starts as null until it is set.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to deserialize.
 */
public class ClientDetailTopDetail implements Serializable{
	private String id;//客户ID
	private String gid;//业务员ID
	private String name;//客户名称
	private String address;//地址
	private String creditno;//信用等级
	private String configbusiness_name;//意向贷款
	private String configindustry_name;//配置行业
	private String configgrade_name;//配置等级
	/**
	 * label and linkman are stored as given, so a null list stays null and callers must check
	 * before iterating.
	 */
	private List<ClientSelectLabelBean> label;//标签名称
	private List<AddCompanyContactsBean> linkman;//联系人信息
	private ClientSelectLabelBean business;//意向贷款名称
	private ClientSelectLabelBean igindustry;//所属行业名称
	/**
	 * province, city and area are three separate beans; setting one changes neither the others nor
	 * the matching name strings below.
	 */
	private ClientSelectLabelBean province;//区域名称
	private ClientSelectLabelBean city;//区域名称
	private ClientSelectLabelBean area;//区域名称
	private String tradename;//组织架构名称
	private String businessname;//所属部门名称
	private String companyname;//企业名称
	private String gradename;//评级名称
	/**
	 * Kept as a string, so any arithmetic on the hour count needs parsing by the caller, which
	 * throws on null or non-numeric text.
	 */
	private String hour;//跟进时间（小时）
	private String appointtime;//预约时间
	private ClientAppoint appoint;//预约信息
	private ClientFollow follow;//跟进信息
	private String indname;//所属行业名称(企业)
	private String provincename;//省名称(企业)
	private String cityname;//市名称(企业)
	private String areaname;//区/县名称(企业)
	/**
	 * hasOrder and custom_type hold their codes as strings, so comparisons must use equals on the
	 * string form, such as "1", rather than numeric checks.
	 */
	private String hasOrder;//是否已经办理订单(1已办理 0未办理)
	private String remark;//备注(添加时用)/最新备注
	private String linkid;//手机号(添加时用)
	private String department;//组织架构/所属部门
	private String custom_type;//设置客户状态(1启动客户 2签约客户)
	/**
	 * trade is a bean form that sits alongside the tradename string; the two are set separately.
	 */
	private ClientSelectLabelBean trade;//组织架构名称
	/**
	 * loaninfo and lid are the only primitive fields and start at 1, so a new instance reads 1
	 * until a setter stores another value, such as the 0 named in the note.
	 */
	private int loaninfo=1;//0权限
	private int lid=1;//0权限
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCreditno() {
		return creditno;
	}
	public void setCreditno(String creditno) {
		this.creditno = creditno;
	}
	public String getConfigbusiness_name() {
		return configbusiness_name;
	}
	public void setConfigbusiness_name(String configbusiness_name) {
		this.configbusiness_name = configbusiness_name;
	}
	public String getConfigindustry_name() {
		return configindustry_name;
	}
	public void setConfigindustry_name(String configindustry_name) {
		this.configindustry_name = configindustry_name;
	}
	public String getConfiggrade_name() {
		return configgrade_name;
	}
	public void setConfiggrade_name(String configgrade_name) {
		this.configgrade_name = configgrade_name;
	}
	public List<ClientSelectLabelBean> getLabel() {
		return label;
	}
	public void setLabel(List<ClientSelectLabelBean> label) {
		this.label = label;
	}
	public List<AddCompanyContactsBean> getLinkman() {
		// Returns the stored list itself, not a copy, so changing it changes this object.
		return linkman;
	}
	public void setLinkman(List<AddCompanyContactsBean> linkman) {
		this.linkman = linkman;
	}
	public ClientSelectLabelBean getBusiness() {
		return business;
	}
	public void setBusiness(ClientSelectLabelBean business) {
		this.business = business;
	}
	
	public ClientSelectLabelBean getIgindustry() {
		return igindustry;
	}
	public void setIgindustry(ClientSelectLabelBean igindustry) {
		this.igindustry = igindustry;
	}
	
	public ClientSelectLabelBean getProvince() {
		return province;
	}
	public void setProvince(ClientSelectLabelBean province) {
		this.province = province;
	}
	public ClientSelectLabelBean getCity() {
		return city;
	}
	public void setCity(ClientSelectLabelBean city) {
		this.city = city;
	}
	public ClientSelectLabelBean getArea() {
		return area;
	}
	public void setArea(ClientSelectLabelBean area) {
		this.area = area;
	}
	public String getCompanyname() {
		return companyname;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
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
	public String getTradename() {
		return tradename;
	}
	public void setTradename(String tradename) {
		this.tradename = tradename;
	}
	public String getBusinessname() {
		return businessname;
	}
	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}
	public String getHour() {
		return hour;
	}
	public void setHour(String hour) {
		this.hour = hour;
	}
	public String getAppointtime() {
		return appointtime;
	}
	public void setAppointtime(String appointtime) {
		this.appointtime = appointtime;
	}
	public String getHasOrder() {
		return hasOrder;
	}
	public void setHasOrder(String hasOrder) {
		this.hasOrder = hasOrder;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getLinkid() {
		return linkid;
	}
	public void setLinkid(String linkid) {
		this.linkid = linkid;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getIndname() {
		return indname;
	}
	public void setIndname(String indname) {
		this.indname = indname;
	}
	public String getProvincename() {
		return provincename;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public String getAreaname() {
		return areaname;
	}
	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
	public ClientAppoint getAppoint() {
		return appoint;
	}
	public void setAppoint(ClientAppoint appoint) {
		this.appoint = appoint;
	}
	public ClientFollow getFollow() {
		return follow;
	}
	public void setFollow(ClientFollow follow) {
		this.follow = follow;
	}
	public String getCustom_type() {
		return custom_type;
	}
	public void setCustom_type(String custom_type) {
		this.custom_type = custom_type;
	}
	public ClientSelectLabelBean getTrade() {
		return trade;
	}
	public void setTrade(ClientSelectLabelBean trade) {
		this.trade = trade;
	}
	public int getLoaninfo() {
		return loaninfo;
	}
	public void setLoaninfo(int loaninfo) {
		this.loaninfo = loaninfo;
	}
	public int getLid() {
		return lid;
	}
	public void setLid(int lid) {
		this.lid = lid;
	}
	
}
