/*
 * Describes one account transaction: the account and its user, an income flag, the amount, status
 * and type, the source and target accounts and channels, linked demand and order ids and numbers,
 * serial and trade numbers, and two timestamps. It is a serializable holder with no logic; each
 * setter stores its argument as given, and no field is computed from another. Every field is a
 * wrapper type or a String, so each one reads null until set, and callers must check before
 * unboxing.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

@SuppressWarnings("all")
public class TransactionRecord implements Serializable{
    /**
     * Account id and account user id are separate nullable Integers; setting one does not fill the
     * other.
     */
    private Integer accountId;
    private Integer accountUserId;
    /**
     * A Boolean with three states; using it directly in a condition throws NullPointerException
     * when it is null, so null has to be handled apart from false.
     */
    private Boolean income;
    /**
     * Held apart from transactionTime; the two are set by separate setters and nothing here
     * relates them.
     */
    private Long transactionRecordCreateTime;
    /**
     * The demand and the order are each referenced twice, by an Integer id and by a String number,
     * and the two values in each pair are not checked against each other.
     */
    private Integer transactionRecordDemandId;
    private String transactionRecordDemandNo;
    /**
     * The from and to sides are each stored as an account string and a channel string, with no
     * check of format or presence.
     */
    private String transactionRecordFromAccount;
    private String transactionRecordFromChannel;
    /**
     * An Integer id that is null until set, so a fresh instance has no id and two unset records
     * cannot be told apart by id.
     */
    private Integer transactionRecordId;
    /**
     * A Long that may be null; this class applies no unit, sign or rounding, and it is stored
     * separately from the income flag.
     */
    private Long transactionRecordMoney;
    private Integer transactionRecordOrderId;
    private String transactionRecordOrderNo;
    private String transactionRecordRemarks;
    /**
     * The serial number and transactionRecordThridTradeNo are free strings stored as given, with
     * no uniqueness check here.
     */
    private String transactionRecordSerialNo;
    /**
     * The status is an Integer code and the type a String; this class limits neither to a set of
     * values.
     */
    private Integer transactionRecordStatus;
    private String transactionRecordSubject;
    private String transactionRecordThridTradeNo;
    private String transactionRecordToAccount;
    private String transactionRecordToChannel;
    private String transactionRecordType;
    /**
     * A Long that reads null until set, independent of transactionRecordCreateTime.
     */
    private Long transactionTime;

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getAccountUserId() {
        return accountUserId;
    }

    public Boolean getIncome() {
        return income;
    }

    public Long getTransactionRecordCreateTime() {
        return transactionRecordCreateTime;
    }

    public Integer getTransactionRecordDemandId() {
        return transactionRecordDemandId;
    }

    public String getTransactionRecordDemandNo() {
        return transactionRecordDemandNo;
    }

    public String getTransactionRecordFromAccount() {
        return transactionRecordFromAccount;
    }

    public String getTransactionRecordFromChannel() {
        return transactionRecordFromChannel;
    }

    public Integer getTransactionRecordId() {
        return transactionRecordId;
    }

    public Long getTransactionRecordMoney() {
        return transactionRecordMoney;
    }

    public Integer getTransactionRecordOrderId() {
        return transactionRecordOrderId;
    }

    public String getTransactionRecordOrderNo() {
        return transactionRecordOrderNo;
    }

    public String getTransactionRecordRemarks() {
        return transactionRecordRemarks;
    }

    public String getTransactionRecordSerialNo() {
        return transactionRecordSerialNo;
    }

    public Integer getTransactionRecordStatus() {
        return transactionRecordStatus;
    }

    public String getTransactionRecordSubject() {
        return transactionRecordSubject;
    }

    public String getTransactionRecordThridTradeNo() {
        return transactionRecordThridTradeNo;
    }

    public String getTransactionRecordToAccount() {
        return transactionRecordToAccount;
    }

    public String getTransactionRecordToChannel() {
        return transactionRecordToChannel;
    }

    public String getTransactionRecordType() {
        return transactionRecordType;
    }

    public Long getTransactionTime() {
        return transactionTime;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAccountUserId(Integer accountUserId) {
        this.accountUserId = accountUserId;
    }

    public void setIncome(Boolean income) {
        this.income = income;
    }

    public void setTransactionRecordCreateTime(Long transactionRecordCreateTime) {
        this.transactionRecordCreateTime = transactionRecordCreateTime;
    }

    public void setTransactionRecordDemandId(Integer transactionRecordDemandId) {
        this.transactionRecordDemandId = transactionRecordDemandId;
    }

    public void setTransactionRecordDemandNo(String transactionRecordDemandNo) {
        this.transactionRecordDemandNo = transactionRecordDemandNo;
    }

    public void setTransactionRecordFromAccount(String transactionRecordFromAccount) {
        this.transactionRecordFromAccount = transactionRecordFromAccount;
    }

    public void setTransactionRecordFromChannel(String transactionRecordFromChannel) {
        this.transactionRecordFromChannel = transactionRecordFromChannel;
    }

    public void setTransactionRecordId(Integer transactionRecordId) {
        this.transactionRecordId = transactionRecordId;
    }

    public void setTransactionRecordMoney(Long transactionRecordMoney) {
        this.transactionRecordMoney = transactionRecordMoney;
    }

    public void setTransactionRecordOrderId(Integer transactionRecordOrderId) {
        this.transactionRecordOrderId = transactionRecordOrderId;
    }

    public void setTransactionRecordOrderNo(String transactionRecordOrderNo) {
        this.transactionRecordOrderNo = transactionRecordOrderNo;
    }

    public void setTransactionRecordRemarks(String transactionRecordRemarks) {
        this.transactionRecordRemarks = transactionRecordRemarks;
    }

    public void setTransactionRecordSerialNo(String transactionRecordSerialNo) {
        this.transactionRecordSerialNo = transactionRecordSerialNo;
    }

    public void setTransactionRecordStatus(Integer transactionRecordStatus) {
        this.transactionRecordStatus = transactionRecordStatus;
    }

    public void setTransactionRecordSubject(String transactionRecordSubject) {
        this.transactionRecordSubject = transactionRecordSubject;
    }

    public void setTransactionRecordThridTradeNo(String transactionRecordThridTradeNo) {
        this.transactionRecordThridTradeNo = transactionRecordThridTradeNo;
    }

    public void setTransactionRecordToAccount(String transactionRecordToAccount) {
        this.transactionRecordToAccount = transactionRecordToAccount;
    }

    public void setTransactionRecordToChannel(String transactionRecordToChannel) {
        this.transactionRecordToChannel = transactionRecordToChannel;
    }

    public void setTransactionRecordType(String transactionRecordType) {
        this.transactionRecordType = transactionRecordType;
    }

    public void setTransactionTime(Long transactionTime) {
        this.transactionTime = transactionTime;
    }
}
