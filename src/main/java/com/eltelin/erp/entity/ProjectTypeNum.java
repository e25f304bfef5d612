/*
 * Carries four int counts, check, project, draft and endCount, on top of whatever BaseEntity
 * provides. Each count starts at 0, and its getter and setter store and return it unchanged, with
 * no check against negative values.
 */
package com.eltelin.erp.entity;

import java.io.Serializable;

public class ProjectTypeNum extends BaseEntity implements Serializable {

    private int check;
    private int project;
    private int draft;
    private int endCount;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getProject() {
        return project;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public int getDraft() {
        return draft;
    }

    public void setDraft(int draft) {
        this.draft = draft;
    }

    public int getEndCount() {
        return endCount;
    }

    public void setEndCount(int endCount) {
        this.endCount = endCount;
    }
}
