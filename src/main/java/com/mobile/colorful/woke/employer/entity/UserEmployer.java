/*
 * Holds one employer's data as mutable fields: employer id, status code, owning user id, a VIP
 * expiration value, a numeric VIP rank and a VIP level string. User keeps one of these in its
 * userEmployer field.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

public class UserEmployer implements Serializable {
    /**
     * employerId : 42
     * employerStatus : 2
     * employerUserId : 205
     * employerVipExpirationDate : 1557928355000
     * employerVipRank : 2
     * vipLevel : VIP2
     */

    private int employerId;
    private int employerStatus;
    private int employerUserId;
    /**
     * The expiration is a boxed Long, so it is null when never set. Unboxing that null into a long
     * throws NullPointerException.
     */
    private Long employerVipExpirationDate;
    /**
     * Rank and level are stored independently, and setting one does not update the other. Keeping
     * them consistent is up to the caller.
     */
    private int employerVipRank;
    private String vipLevel;

    public int getEmployerId() {
        return employerId;
    }

    public int getEmployerStatus() {
        return employerStatus;
    }

    public int getEmployerUserId() {
        return employerUserId;
    }

    public Long getEmployerVipExpirationDate() {
        return employerVipExpirationDate;
    }

    public int getEmployerVipRank() {
        return employerVipRank;
    }

    public String getVipLevel() {
        return vipLevel;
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

    public void setEmployerVipExpirationDate(Long employerVipExpirationDate) {
        this.employerVipExpirationDate = employerVipExpirationDate;
    }

    public void setEmployerVipRank(int employerVipRank) {
        this.employerVipRank = employerVipRank;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
