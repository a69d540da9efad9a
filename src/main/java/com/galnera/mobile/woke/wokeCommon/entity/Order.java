/*
 * Represents one order as a mutable, Serializable bean: each field is read and overwritten through
 * a getter and setter with no checks. All fields are wrapper or reference types, so any field
 * never set reads as null. Customer service details are held both as a nested User and as flat id,
 * mobile, QQ and name fields, and the talent server and talent likewise appear as nested objects
 * beside plain ids; the class never syncs these. Money and time values are raw Longs with no unit
 * fixed here.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    /**
     * The nested User and the orderCustomerServiceUser* fields below are set separately; neither
     * is filled from the other.
     */
    private User customerServiceUser;
    /**
     * demandId and demandNo refer to a demand by number and by string; nothing here checks that
     * they agree.
     */
    private Integer demandId;
    private String demandNo;
    /**
     * A Boolean, so it has three states: true, false, and null when never set; unboxing it into a
     * boolean while null throws NullPointerException.
     */
    private Boolean employerComment;
    private String orderCompact;
    private Integer orderCustomerServiceUserId;
    private String orderCustomerServiceUserMobile;
    private String orderCustomerServiceUserQq;
    private String orderCustomerServiceUsername;
    /**
     * The cycle is free text, not a number, so no arithmetic or range check applies to it.
     */
    private String orderCycle;
    private String orderDesc;
    private Integer orderEmployerId;
    private Integer orderEmployerInvoice;
    /**
     * Null until the finish time is set; no ordering against orderPublishTime is enforced.
     */
    private Long orderFinishTime;
    private Integer orderId;
    private String orderNo;
    /**
     * orderPrice and orderTalentPayMoney are separate Long amounts; the class does not derive one
     * from the other.
     */
    private Long orderPrice;
    private Long orderPublishTime;
    private Integer orderStatus;
    private Integer orderTalentId;
    private String orderTalentIllegalReason;
    private Long orderTalentPayMoney;
    /**
     * The talent server id and num sit beside the nested talentServer object; changing one leaves
     * the other as it was.
     */
    private Integer orderTalentServerId;
    private Integer orderTalentServerNum;
    private String orderTitle;
    private Integer orderType;
    private TalentServer talentServer;
    /**
     * Held by reference; both null and an empty list are possible.
     */
    private List<TransactionRecord> transactionRecordList;
    private UserTalent userTalent;

    public User getCustomerServiceUser() {
        return customerServiceUser;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public String getDemandNo() {
        return demandNo;
    }

    /**
     * Returns the wrapper as stored, which may be null.
     */
    public Boolean getEmployerComment() {
        return employerComment;
    }

    public String getOrderCompact() {
        return orderCompact;
    }

    public Integer getOrderCustomerServiceUserId() {
        return orderCustomerServiceUserId;
    }

    public String getOrderCustomerServiceUserMobile() {
        return orderCustomerServiceUserMobile;
    }

    public String getOrderCustomerServiceUserQq() {
        return orderCustomerServiceUserQq;
    }

    public String getOrderCustomerServiceUsername() {
        return orderCustomerServiceUsername;
    }

    public String getOrderCycle() {
        return orderCycle;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public Integer getOrderEmployerId() {
        return orderEmployerId;
    }

    public Integer getOrderEmployerInvoice() {
        return orderEmployerInvoice;
    }

    public Long getOrderFinishTime() {
        return orderFinishTime;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Long getOrderPrice() {
        return orderPrice;
    }

    public Long getOrderPublishTime() {
        return orderPublishTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getOrderTalentId() {
        return orderTalentId;
    }

    public String getOrderTalentIllegalReason() {
        return orderTalentIllegalReason;
    }

    public Long getOrderTalentPayMoney() {
        return orderTalentPayMoney;
    }

    public Integer getOrderTalentServerId() {
        return orderTalentServerId;
    }

    public Integer getOrderTalentServerNum() {
        return orderTalentServerNum;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public TalentServer getTalentServer() {
        return talentServer;
    }

    /**
     * Returns the stored list itself, so edits made through it change this order.
     */
    public List<TransactionRecord> getTransactionRecordList() {
        return transactionRecordList;
    }

    public UserTalent getUserTalent() {
        return userTalent;
    }

    /**
     * Replaces the nested User only; the flat customer service id, mobile, QQ and name fields stay
     * as they were.
     */
    public void setCustomerServiceUser(User customerServiceUser) {
        this.customerServiceUser = customerServiceUser;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public void setDemandNo(String demandNo) {
        this.demandNo = demandNo;
    }

    /**
     * Accepts null, which resets the flag to its unset state.
     */
    public void setEmployerComment(Boolean employerComment) {
        this.employerComment = employerComment;
    }

    public void setOrderCompact(String orderCompact) {
        this.orderCompact = orderCompact;
    }

    public void setOrderCustomerServiceUserId(Integer orderCustomerServiceUserId) {
        this.orderCustomerServiceUserId = orderCustomerServiceUserId;
    }

    public void setOrderCustomerServiceUserMobile(String orderCustomerServiceUserMobile) {
        this.orderCustomerServiceUserMobile = orderCustomerServiceUserMobile;
    }

    public void setOrderCustomerServiceUserQq(String orderCustomerServiceUserQq) {
        this.orderCustomerServiceUserQq = orderCustomerServiceUserQq;
    }

    public void setOrderCustomerServiceUsername(String orderCustomerServiceUsername) {
        this.orderCustomerServiceUsername = orderCustomerServiceUsername;
    }

    public void setOrderCycle(String orderCycle) {
        this.orderCycle = orderCycle;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderEmployerId(Integer orderEmployerId) {
        this.orderEmployerId = orderEmployerId;
    }

    public void setOrderEmployerInvoice(Integer orderEmployerInvoice) {
        this.orderEmployerInvoice = orderEmployerInvoice;
    }

    public void setOrderFinishTime(Long orderFinishTime) {
        this.orderFinishTime = orderFinishTime;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Stores the amount untouched; negative or null values are accepted.
     */
    public void setOrderPrice(Long orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderPublishTime(Long orderPublishTime) {
        this.orderPublishTime = orderPublishTime;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTalentId(Integer orderTalentId) {
        this.orderTalentId = orderTalentId;
    }

    public void setOrderTalentIllegalReason(String orderTalentIllegalReason) {
        this.orderTalentIllegalReason = orderTalentIllegalReason;
    }

    public void setOrderTalentPayMoney(Long orderTalentPayMoney) {
        this.orderTalentPayMoney = orderTalentPayMoney;
    }

    public void setOrderTalentServerId(Integer orderTalentServerId) {
        this.orderTalentServerId = orderTalentServerId;
    }

    public void setOrderTalentServerNum(Integer orderTalentServerNum) {
        this.orderTalentServerNum = orderTalentServerNum;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * Replaces only the nested object; orderTalentServerId and orderTalentServerNum keep their
     * values.
     */
    public void setTalentServer(TalentServer talentServer) {
        this.talentServer = talentServer;
    }

    /**
     * Keeps the caller's list reference instead of copying it.
     */
    public void setTransactionRecordList(List<TransactionRecord> transactionRecordList) {
        this.transactionRecordList = transactionRecordList;
    }

    /**
     * Sets the nested talent only; orderTalentId is not updated.
     */
    public void setUserTalent(UserTalent userTalent) {
        this.userTalent = userTalent;
    }
}
