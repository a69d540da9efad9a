/*
 * Mutable holder for the filters of a transaction-record query: order number, talent id, type
 * code, and start and end dates, each read and written through its own accessor with no checks or
 * conversion.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class TransactionRecordQueryModel {

    /**
     * Dates are raw strings; nothing here parses them, checks their format, or makes sure the
     * start comes before the end.
     */
    private String endDate;

    private String orderNo;

    private String startDate;

    private Integer talentId;

    private Integer type;

    public String getEndDate() {
        return endDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getTalentId() {
        return talentId;
    }

    public Integer getType() {
        return type;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTalentId(Integer talentId) {
        this.talentId = talentId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
