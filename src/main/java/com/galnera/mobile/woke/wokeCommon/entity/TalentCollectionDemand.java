/*
 * Records a collection link between a talent and a demand: the demand id, an embedded
 * EmployerDemand and the time of collection.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.io.Serializable;

/**
 * Every field is set independently; demandId and demand are not kept in step, and the primitive
 * fields read 0 until set.
 */
@SuppressWarnings("all")
public class TalentCollectionDemand implements Serializable{
    /**
     * A primitive long, so it reads 0 rather than null when never set; the time unit is not fixed
     * by this class.
     */
    private long collectionDemandTime;
    private EmployerDemand demand;
    private int demandId;
    private int  talentCollectionDemandId;
    private int talentId;

    public long getCollectionDemandTime() {
        return collectionDemandTime;
    }

    public EmployerDemand getDemand() {
        return demand;
    }

    public int getDemandId() {
        return demandId;
    }

    public int getTalentCollectionDemandId() {
        return talentCollectionDemandId;
    }

    public int getTalentId() {
        return talentId;
    }

    public void setCollectionDemandTime(long collectionDemandTime) {
        this.collectionDemandTime = collectionDemandTime;
    }

    public void setDemand(EmployerDemand demand) {
        this.demand = demand;
    }

    public void setDemandId(int demandId) {
        this.demandId = demandId;
    }

    public void setTalentCollectionDemandId(int talentCollectionDemandId) {
        this.talentCollectionDemandId = talentCollectionDemandId;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }
}
