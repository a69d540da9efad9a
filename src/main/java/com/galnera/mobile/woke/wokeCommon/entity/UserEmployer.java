package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

/**
 * Employer profile. All fields are primitive ints, so unset values read as 0, and an id of 0 can't
 * be told apart from a missing id. Like UserTalent, this class is Serializable.
 */
public class UserEmployer implements Serializable {

    /**
     * 雇主ID
     */
    private int employerId;

    /**
     * 雇主身份状态
     */
    private int employerStatus;

    /**
     * 雇主用户ID
     */
    private int employerUserId;

    /**
     * 雇主会员等级
     */
    private int employerVipRank;

    public int getEmployerId() {
        return employerId;
    }

    public int getEmployerStatus() {
        return employerStatus;
    }

    public int getEmployerUserId() {
        return employerUserId;
    }

    public int getEmployerVipRank() {
        return employerVipRank;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public void setEmployerStatus(int employerStatus) {
        this.employerStatus = employerStatus;
    }

    public void setEmployerUserId(int employerUserId) {
        this.employerUserId = employerUserId;
    }

    public void setEmployerVipRank(int employerVipRank) {
        this.employerVipRank = employerVipRank;
    }
}
