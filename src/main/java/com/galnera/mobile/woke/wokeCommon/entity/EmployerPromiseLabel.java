/*
 * Describes one employer promise label as an id, a name and a status, read and written through
 * plain accessors.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

public class EmployerPromiseLabel implements Serializable {
    private Integer employerPromiseLabelId;
    private String employerPromiseLabelName;
    /**
     * Status is a primitive int, so a label whose status was never set reports 0, while the
     * Integer id stays null until set.
     */
    private int employerPromiseLabelStatus;

    public Integer getEmployerPromiseLabelId() {
        return employerPromiseLabelId;
    }

    public String getEmployerPromiseLabelName() {
        return employerPromiseLabelName;
    }

    public int getEmployerPromiseLabelStatus() {
        return employerPromiseLabelStatus;
    }

    public void setEmployerPromiseLabelId(Integer employerPromiseLabelId) {
        this.employerPromiseLabelId = employerPromiseLabelId;
    }

    public void setEmployerPromiseLabelName(String employerPromiseLabelName) {
        this.employerPromiseLabelName = employerPromiseLabelName;
    }

    public void setEmployerPromiseLabelStatus(int employerPromiseLabelStatus) {
        this.employerPromiseLabelStatus = employerPromiseLabelStatus;
    }
}
