/*
 * Pairs an employer id with a talent service id, the two values that name one saved service; both
 * are primitive ints that read 0 until set.
 */
package com.mobile.colorful.woke.employer.entity;

/**
 * 雇主收藏服务模型
 */
public class EmployerCollectionServerModel {
    private int employerId;
    private int talentServerId;

    public int getEmployerId() {
        return this.employerId;
    }

    public int getTalentServerId() {
        return this.talentServerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public void setTalentServerId(int talentServerId) {
        this.talentServerId = talentServerId;
    }
}
