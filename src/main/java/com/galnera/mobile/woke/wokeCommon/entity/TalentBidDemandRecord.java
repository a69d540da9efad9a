/*
 * Links one talent's bid to a demand, keeping both the demand id and a full EmployerDemand object
 * that may be null.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

public class TalentBidDemandRecord {

    /**
     * Set separately from demandId; no setter keeps the two in step, so the embedded demand may be
     * null or refer to another id.
     */
    private EmployerDemand demand;
    private int demandId;
    /**
     * Integer, unlike the int ids, so a missing status reads null and must be checked before
     * unboxing.
     */
    private Integer demandMatchingBidStatus;
    private int talentBidId;
    private Long talentBidTime;
    private int talentId;

    public EmployerDemand getDemand() {
        return demand;
    }

    public int getDemandId() {
        return demandId;
    }

    public Integer getDemandMatchingBidStatus() {
        return demandMatchingBidStatus;
    }

    public int getTalentBidId() {
        return talentBidId;
    }

    public Long getTalentBidTime() {
        return talentBidTime;
    }

    public int getTalentId() {
        return talentId;
    }

    public void setDemand(EmployerDemand demand) {
        this.demand = demand;
    }

    public void setDemandId(int demandId) {
        this.demandId = demandId;
    }

    public void setDemandMatchingBidStatus(Integer demandMatchingBidStatus) {
        this.demandMatchingBidStatus = demandMatchingBidStatus;
    }

    public void setTalentBidId(int talentBidId) {
        this.talentBidId = talentBidId;
    }

    public void setTalentBidTime(Long talentBidTime) {
        this.talentBidTime = talentBidTime;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }
}
