/*
 * Records a pair of ids, an employer and a talent, as two plain int fields with getters and
 * setters; unset ids read as 0.
 */
package com.mobile.colorful.woke.employer.entity;

public class TalentVisitorRecordModel {
    private int employerId;
    private int talentId;

    public int getEmployerId() {
        return employerId;
    }

    public int getTalentId() {
        return talentId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }
}
