/*
 * Carries a request to buy or hire a talent's service: contact details, description, chosen skill
 * and service, the hiring side, the employer, a deposit and a coupon record id. It is a plain
 * mutable bean; each setter stores its argument unchanged and each getter returns it, with no
 * validation. All numeric fields are boxed, so an unset field reads as null rather than 0. Unlike
 * DemandInfo, it does not implement Serializable.
 */
package com.mobile.colorful.woke.employer.entity;

public class BuyTalentServerDemandModel {//     购买雇佣人才的需求
    /**
     * Nothing here enforces the 1 to 4 range; any Integer, including null, is stored as given.
     */
    private Integer customerServiceType;//联系沟通方式   短信:1，电话:2，QQ:3，微信:4
    /**
     * Long wrapper, so a missing deposit is null; code that unboxes it must check for null first.
     */
    private Long demandDepositMoney;//保证金
    private String demandDesc;//需求描述
    /**
     * The mobile, QQ, landline and WeChat fields are independent strings; nothing in this class
     * ties them to customerServiceType.
     */
    private String demandMobile;//需求手机号
    private String demandQq;//需求qq号
    private Integer demandSkillsId;//选定技能
    private Integer demandTalentId;//雇佣方
    private Integer demandTalentServerCount;//服务此服务的次数，雇佣时雇佣服务的人数
    private Integer demandTalentServerId;//需求服务
    private String demandTelephone;//需求座机号
    private String demandTitle;//需求标题
    private String demandUsername;//需求人姓名
    private String demandWechat;//需求微信号
    private Integer employerId;//雇主
    /**
     * Boxed, so it can be left null; the bean itself never requires it.
     */
    private Integer redPacketRecordId;//优惠券ID

    public Integer getCustomerServiceType() {
        return customerServiceType;
    }

    public Long getDemandDepositMoney() {
        return demandDepositMoney;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public String getDemandMobile() {
        return demandMobile;
    }

    public String getDemandQq() {
        return demandQq;
    }

    public Integer getDemandSkillsId() {
        return demandSkillsId;
    }

    public Integer getDemandTalentId() {
        return demandTalentId;
    }

    public Integer getDemandTalentServerCount() {
        return demandTalentServerCount;
    }

    public Integer getDemandTalentServerId() {
        return demandTalentServerId;
    }

    public String getDemandTelephone() {
        return demandTelephone;
    }

    public String getDemandTitle() {
        return demandTitle;
    }

    public String getDemandUsername() {
        return demandUsername;
    }

    public String getDemandWechat() {
        return demandWechat;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public Integer getRedPacketRecordId() {
        return redPacketRecordId;
    }

    /**
     * Setters accept null for every boxed field, and no default is put in its place.
     */
    public void setCustomerServiceType(Integer customerServiceType) {
        this.customerServiceType = customerServiceType;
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

    public void setDemandSkillsId(Integer demandSkillsId) {
        this.demandSkillsId = demandSkillsId;
    }

    public void setDemandTalentId(Integer demandTalentId) {
        this.demandTalentId = demandTalentId;
    }

    public void setDemandTalentServerCount(Integer demandTalentServerCount) {
        this.demandTalentServerCount = demandTalentServerCount;
    }

    public void setDemandTalentServerId(Integer demandTalentServerId) {
        this.demandTalentServerId = demandTalentServerId;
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

    public void setRedPacketRecordId(Integer redPacketRecordId) {
        this.redPacketRecordId = redPacketRecordId;
    }
}
