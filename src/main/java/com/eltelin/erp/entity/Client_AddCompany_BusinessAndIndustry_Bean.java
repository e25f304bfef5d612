/*
 * Bundles two lists of ClientSelectLabelBean, one for industries and one for businesses, which
 * start null and are stored and returned by reference.
 */
package com.eltelin.erp.entity;

import java.util.List;

public class Client_AddCompany_BusinessAndIndustry_Bean {
    private List<ClientSelectLabelBean> industrylist;

    public List<ClientSelectLabelBean> getIndustrylist() {
        return industrylist;
    }

    public void setIndustrylist(List<ClientSelectLabelBean> industrylist) {
        this.industrylist = industrylist;
    }

    public List<ClientSelectLabelBean> getBusinesslist() {
        return businesslist;
    }

    public void setBusinesslist(List<ClientSelectLabelBean> businesslist) {
        this.businesslist = businesslist;
    }

    /**
     * Declared after its accessors; like industrylist it is null until set.
     */
    private List<ClientSelectLabelBean> businesslist;
}
