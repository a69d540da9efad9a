/*
 * Carries one employer demand as a plain data holder: each private field has a getter that returns
 * it as stored and a setter that overwrites it, with no validation, defaults or computed values
 * between them. Every field is a wrapper or reference type, so any field that was never set reads
 * as null, and callers must check before unboxing or dereferencing it. Some facts appear twice,
 * once as an id and once as a nested object or list, and the class never keeps such pairs
 * consistent. It implements Serializable.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Instances start with every field null; there is no explicit constructor, so objects are filled
 * only through the setters.
 */
public class EmployerDemand implements Serializable {

    /**
     * The customerService* fields hold contact details for one customer service user; each is set
     * independently, so nothing guarantees they describe the same person or that all are present.
     */
    private String customerServiceMobile;
    private Integer customerServiceType;
    private String customerServiceUserAvatar;
    private Integer customerServiceUserId;
    private String customerServiceUserQq;
    private String customerServiceUsername;
    /**
     * The amounts are Long rather than long, which lets null mean not provided as distinct from
     * zero; the class fixes no unit and does no arithmetic on them.
     */
    private Long demandBudget;
    private Long demandConfirmMoney;
    /**
     * Time values are kept as raw Long numbers; no conversion or ordering between the confirm,
     * publish and bid times is enforced here.
     */
    private Long demandConfirmTime;
    private Long demandDepositMoney;
    private String demandDesc;
    private Integer demandEmployerInvoiceId;
    /**
     * This status and time pair is separate from the ownDemandMatchingBidStatus and
     * ownDemandMatchingBidTime pair further down; setting one pair leaves the other unchanged.
     */
    private Integer demandMatchingBidStatus;
    private Long demandMatchingBidTime;
    private String demandMobile;
    private String demandNum;
    private Long demandPublishTime;
    private String demandQq;
    /**
     * Both the nested skills object and demandSkillsId are stored; nothing copies the id out of
     * the object, so the two can disagree if only one is set.
     */
    private ThirdSkillsInfo demandSkills;
    private Integer demandSkillsId;
    private Integer demandStatus;
    private Integer demandTalentId;
    /**
     * demandTalentServerCount is an Integer, so null (never set) is a different state from zero.
     */
    private Integer demandTalentServerCount;
    private Integer demandTalentServerId;
    private String demandTelephone;
    private String demandTitle;
    private Integer demandType;
    private String demandUsername;
    private String demandWechat;
    /**
     * Like demandSkills, the nested address and employerAddressId are independent fields and can
     * drift apart.
     */
    private ThirdAddressInfo employerAddress;
    private Integer employerAddressId;
    private Integer employerDemandId;
    private Integer employerId;
    /**
     * employerLabelIds is kept as one String and employerPromiseLabelList as a list; the class
     * never parses the string into the list or rebuilds the string from it.
     */
    private String employerLabelIds;
    private List<EmployerPromiseLabel> employerPromiseLabelList;
    private Integer ownDemandMatchingBidStatus;
    private Long ownDemandMatchingBidTime;
    /**
     * The list reference is held as given and has no default, so a caller iterating it must handle
     * both null and an empty list.
     */
    private List<TransactionRecord> transactionRecordList;

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }

    public Integer getCustomerServiceType() {
        return customerServiceType;
    }

    public String getCustomerServiceUserAvatar() {
        return customerServiceUserAvatar;
    }

    public Integer getCustomerServiceUserId() {
        return customerServiceUserId;
    }

    public String getCustomerServiceUserQq() {
        return customerServiceUserQq;
    }

    public String getCustomerServiceUsername() {
        return customerServiceUsername;
    }

    public Long getDemandBudget() {
        return demandBudget;
    }

    public Long getDemandConfirmMoney() {
        return demandConfirmMoney;
    }

    public Long getDemandConfirmTime() {
        return demandConfirmTime;
    }

    public Long getDemandDepositMoney() {
        return demandDepositMoney;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public Integer getDemandEmployerInvoiceId() {
        return demandEmployerInvoiceId;
    }

    public Integer getDemandMatchingBidStatus() {
        return demandMatchingBidStatus;
    }

    public Long getDemandMatchingBidTime() {
        return demandMatchingBidTime;
    }

    public String getDemandMobile() {
        return demandMobile;
    }

    public String getDemandNum() {
        return demandNum;
    }

    public Long getDemandPublishTime() {
        return demandPublishTime;
    }

    public String getDemandQq() {
        return demandQq;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this demand.
     */
    public ThirdSkillsInfo getDemandSkills() {
        return demandSkills;
    }

    public Integer getDemandSkillsId() {
        return demandSkillsId;
    }

    public Integer getDemandStatus() {
        return demandStatus;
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

    public Integer getDemandType() {
        return demandType;
    }

    public String getDemandUsername() {
        return demandUsername;
    }

    public String getDemandWechat() {
        return demandWechat;
    }

    public ThirdAddressInfo getEmployerAddress() {
        return employerAddress;
    }

    public Integer getEmployerAddressId() {
        return employerAddressId;
    }

    public Integer getEmployerDemandId() {
        return employerDemandId;
    }

    public Integer getEmployerId() {
        return employerId;
    }

    public String getEmployerLabelIds() {
        return employerLabelIds;
    }

    /**
     * Returns the same list object held here, not a copy; adding or removing items through it
     * changes this demand.
     */
    public List<EmployerPromiseLabel> getEmployerPromiseLabelList() {
        return employerPromiseLabelList;
    }

    public Integer getOwnDemandMatchingBidStatus() {
        return ownDemandMatchingBidStatus;
    }

    public Long getOwnDemandMatchingBidTime() {
        return ownDemandMatchingBidTime;
    }

    /**
     * Hands out the stored list directly; a caller that iterates it must first rule out null,
     * since the field has no default.
     */
    public List<TransactionRecord> getTransactionRecordList() {
        return transactionRecordList;
    }

    public void setCustomerServiceMobile(String customerServiceMobile) {
        this.customerServiceMobile = customerServiceMobile;
    }

    public void setCustomerServiceType(Integer customerServiceType) {
        this.customerServiceType = customerServiceType;
    }

    public void setCustomerServiceUserAvatar(String customerServiceUserAvatar) {
        this.customerServiceUserAvatar = customerServiceUserAvatar;
    }

    public void setCustomerServiceUserId(Integer customerServiceUserId) {
        this.customerServiceUserId = customerServiceUserId;
    }

    public void setCustomerServiceUserQq(String customerServiceUserQq) {
        this.customerServiceUserQq = customerServiceUserQq;
    }

    public void setCustomerServiceUsername(String customerServiceUsername) {
        this.customerServiceUsername = customerServiceUsername;
    }

    public void setDemandBudget(Long demandBudget) {
        this.demandBudget = demandBudget;
    }

    public void setDemandConfirmMoney(Long demandConfirmMoney) {
        this.demandConfirmMoney = demandConfirmMoney;
    }

    public void setDemandConfirmTime(Long demandConfirmTime) {
        this.demandConfirmTime = demandConfirmTime;
    }

    public void setDemandDepositMoney(Long demandDepositMoney) {
        this.demandDepositMoney = demandDepositMoney;
    }

    public void setDemandDesc(String demandDesc) {
        this.demandDesc = demandDesc;
    }

    public void setDemandEmployerInvoiceId(Integer demandEmployerInvoiceId) {
        this.demandEmployerInvoiceId = demandEmployerInvoiceId;
    }

    public void setDemandMatchingBidStatus(Integer demandMatchingBidStatus) {
        this.demandMatchingBidStatus = demandMatchingBidStatus;
    }

    public void setDemandMatchingBidTime(Long demandMatchingBidTime) {
        this.demandMatchingBidTime = demandMatchingBidTime;
    }

    public void setDemandMobile(String demandMobile) {
        this.demandMobile = demandMobile;
    }

    public void setDemandNum(String demandNum) {
        this.demandNum = demandNum;
    }

    public void setDemandPublishTime(Long demandPublishTime) {
        this.demandPublishTime = demandPublishTime;
    }

    public void setDemandQq(String demandQq) {
        this.demandQq = demandQq;
    }

    /**
     * Replaces only the nested object; demandSkillsId keeps whatever value it had.
     */
    public void setDemandSkills(ThirdSkillsInfo demandSkills) {
        this.demandSkills = demandSkills;
    }

    public void setDemandSkillsId(Integer demandSkillsId) {
        this.demandSkillsId = demandSkillsId;
    }

    public void setDemandStatus(Integer demandStatus) {
        this.demandStatus = demandStatus;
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

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDemandUsername(String demandUsername) {
        this.demandUsername = demandUsername;
    }

    public void setDemandWechat(String demandWechat) {
        this.demandWechat = demandWechat;
    }

    /**
     * Overwrites the address object alone; call setEmployerAddressId too if both must match.
     */
    public void setEmployerAddress(ThirdAddressInfo employerAddress) {
        this.employerAddress = employerAddress;
    }

    public void setEmployerAddressId(Integer employerAddressId) {
        this.employerAddressId = employerAddressId;
    }

    public void setEmployerDemandId(Integer employerDemandId) {
        this.employerDemandId = employerDemandId;
    }

    public void setEmployerId(Integer employerId) {
        this.employerId = employerId;
    }

    /**
     * Stores the string as given, without trimming, splitting or checking its format.
     */
    public void setEmployerLabelIds(String employerLabelIds) {
        this.employerLabelIds = employerLabelIds;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list are visible
     * through this demand.
     */
    public void setEmployerPromiseLabelList(List<EmployerPromiseLabel> employerPromiseLabelList) {
        this.employerPromiseLabelList = employerPromiseLabelList;
    }

    public void setOwnDemandMatchingBidStatus(Integer ownDemandMatchingBidStatus) {
        this.ownDemandMatchingBidStatus = ownDemandMatchingBidStatus;
    }

    public void setOwnDemandMatchingBidTime(Long ownDemandMatchingBidTime) {
        this.ownDemandMatchingBidTime = ownDemandMatchingBidTime;
    }

    /**
     * Passing null clears the records; the previous list is dropped, not merged.
     */
    public void setTransactionRecordList(List<TransactionRecord> transactionRecordList) {
        this.transactionRecordList = transactionRecordList;
    }
}
