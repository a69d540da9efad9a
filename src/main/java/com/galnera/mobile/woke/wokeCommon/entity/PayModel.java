/*
 * Gathers the values for one payment request: pay password, pay type, an optional red packet id,
 * the transaction record id and the user id.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

/**
 * 支付封装model
 */

public class PayModel {
    //支付密码
    private String payPassword;
    //支付类型
    private String payType;
    //红包id
    private Integer redPacketId;
    //TransactionRecordId
    private int transactionRecordId;
    //userId
    private int userId;

    /**
     * Returns the password String exactly as it was set.
     */
    public String getPayPassword() {
        return payPassword;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * An Integer, so it can be null, unlike the two int ids, which read as 0 when unset.
     */
    public Integer getRedPacketId() {
        return redPacketId;
    }

    public int getTransactionRecordId() {
        return transactionRecordId;
    }

    public int getUserId() {
        return userId;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRedPacketId(Integer redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setTransactionRecordId(int transactionRecordId) {
        this.transactionRecordId = transactionRecordId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
