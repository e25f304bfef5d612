/*
 * Pairs two lists of ProjectInformationBean, own and spo. Both are null until set, and each setter
 * keeps the caller's list itself, so later changes to that list show through the getter.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectInformation implements Serializable {
    private List<ProjectInformationBean> own;
    private List<ProjectInformationBean> spo;

    public List<ProjectInformationBean> getOwn() {
        return own;
    }

    public void setOwn(List<ProjectInformationBean> own) {
        this.own = own;
    }

    public List<ProjectInformationBean> getSpo() {
        return spo;
    }

    public void setSpo(List<ProjectInformationBean> spo) {
        this.spo = spo;
    }
}
