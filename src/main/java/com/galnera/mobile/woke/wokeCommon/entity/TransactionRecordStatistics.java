/*
 * Mutable holder for one aggregate row of transaction records: a row count, a money sum held as a
 * Long, and the label of the group summed. Each is a wrapper type, so each can be null.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class TransactionRecordStatistics {
    private Integer countRow;

    private Long sumMoney;

    private String sumType;

    public Integer getCountRow() {
        return countRow;
    }

    public Long getSumMoney() {
        return sumMoney;
    }

    public String getSumType() {
        return sumType;
    }

    public void setCountRow(Integer countRow) {
        this.countRow = countRow;
    }

    public void setSumMoney(Long sumMoney) {
        this.sumMoney = sumMoney;
    }

    public void setSumType(String sumType) {
        this.sumType = sumType;
    }
}
