/*
 * Holds a demand an employer is paying to post: title, description, skill, budget, deposit,
 * contact details, the employer id and the ids of the payment order. It is a Serializable mutable
 * bean with plain accessors and no validation. Compared with BuyTalentServerDemandModel it adds a
 * budget and payment order fields, drops the talent, service and coupon fields, and keeps the
 * skill id as a primitive int.
 */
package com.mobile.colorful.woke.employer.entity;

import java.io.Serializable;

/**
 * 购买需求信息实体类
 */
public class DemandInfo implements Serializable {
    /**
     * Any Integer, including null or values outside 1 to 4, is accepted as is.
     */
    private Integer customerServiceType;//联系沟通方式   短信:1，电话:2，QQ:3，微信:4
    /**
     * Long wrapper; null means unset, so unboxing it without a check throws NullPointerException.
     */
    private Long demandBudget;//需求预算
    private Long demandDepositMoney;//保证金
    private String demandDesc;//需求描述
    private String demandMobile;//需求手机号
    private String demandQq;//需求qq号
    /**
     * Primitive int, so it can never be null and reads 0 until set; a 0 here cannot be told apart
     * from no skill chosen.
     */
    private int demandSkillsId;//选定技能
    private String demandTelephone;//需求座机号
    private String demandTitle;//需求标题
    private String demandUsername;//需求人姓名
    private String demandWechat;//需求微信号
    private Integer employerId;//雇主
    /**
     * Both order fields are kept as strings, so no numeric parsing or range check happens here.
     */
    private String payOrderId;//支付订单ID
    private String payOrderNumber;//支付订单号


    public Integer getCustomerServiceType() {
        return this.customerServiceType;
    }

    public Long getDemandBudget() {
        return this.demandBudget;
    }

    public Long getDemandDepositMoney() {
        return this.demandDepositMoney;
    }

    public String getDemandDesc() {
        return this.demandDesc;
    }

    public String getDemandMobile() {
        return this.demandMobile;
    }

    public String getDemandQq() {
        return this.demandQq;
    }

    public int getDemandSkillsId() {
        return this.demandSkillsId;
    }

    public String getDemandTelephone() {
        return this.demandTelephone;
    }

    public String getDemandTitle() {
        return this.demandTitle;
    }

    public String getDemandUsername() {
        return this.demandUsername;
    }

    public String getDemandWechat() {
        return this.demandWechat;
    }

    public Integer getEmployerId() {
        return this.employerId;
    }

    public String getPayOrderId() {
        return this.payOrderId;
    }

    public String getPayOrderNumber() {
        return this.payOrderNumber;
    }

    public void setCustomerServiceType(Integer customerServiceType) {
        this.customerServiceType = customerServiceType;
    }

    public void setDemandBudget(Long demandBudget) {
        this.demandBudget = demandBudget;
    }

    public void setDemandDepositMoney(Long demandDepositMoney) {
        this.demandDepositMoney = demandDepositMoney;
    }

    public void setDemandDesc(String demandDesc) {
        this.demandDesc = demandDesc;
    }

    public void setDemandMobile(String demandMobile) {
        this.demandMobile = demandMobile;
    }

    public void setDemandQq(String demandQq) {
        this.demandQq = demandQq;
    }

    /**
     * Takes a primitive int; passing a null Integer from elsewhere fails at unboxing before this
     * setter runs.
     */
    public void setDemandSkillsId(int demandSkillsId) {
        this.demandSkillsId = demandSkillsId;
    }

    public void setDemandTelephone(String demandTelephone) {
        this.demandTelephone = demandTelephone;
    }

    public void setDemandTitle(String demandTitle) {
        this.demandTitle = demandTitle;
    }

    public void setDemandUsername(String demandUsername) {
        this.demandUsername = demandUsername;
    }

    public void setDemandWechat(String demandWechat) {
        this.demandWechat = demandWechat;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }
}
