/*
 * Gathers the editable fields of a demand: budget, description, several contact fields, skill id,
 * title and username. Every field is an object type, so a field left unset stays null rather than
 * taking a default.
 */
package com.mobile.colorful.woke.employer.entity;

public class UpdateDemandInfo {
    /**
     * The budget is a boxed Long, so a caller can tell an unset budget (null) from 0. Unboxing a
     * null result into a long throws NullPointerException.
     */
    private Long demandBudget;
    private String demandDesc;
    private String demandMobile;
    private String demandQq;
    /**
     * The skill id is a boxed Integer for the same reason, and it has the same unboxing risk when
     * null.
     */
    private Integer demandSkillsId;

    /**
     * The telephone and other contact fields are separate Strings with no format checks. Any text,
     * including an empty string, is kept as given.
     */
    private String demandTelephone;
    private String demandTitle;
    private String demandUsername;
    private String demandWechat;

    public Long getDemandBudget() {
        return demandBudget;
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

    public void setDemandBudget(Long demandBudget) {
        this.demandBudget = demandBudget;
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
}
