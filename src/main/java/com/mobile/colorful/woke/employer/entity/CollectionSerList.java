/*
 * Represents one service an employer has saved: the saved record's id, the employer id, the time
 * of saving, the talent and service ids, and the service itself as a nested TalentServer. Each
 * getter returns the stored value and each setter replaces it.
 */
package com.mobile.colorful.woke.employer.entity;

import com.galnera.mobile.woke.wokeCommon.entity.TalentServer;

import java.io.Serializable;

/**
 * 收藏服务实体
 **/
public class CollectionSerList implements Serializable {
    /**
     * Primitive long, so it reads 0 until set; this class does not fix the unit of the time value.
     */
    private long collectionServerTime;
    private int employerCollectionServerId;
    private int employerId;
    private Integer talentId;
    /**
     * Because the class implements Serializable, Java serialization of an instance also needs this
     * TalentServer object to be serializable, or writing it throws NotSerializableException.
     */
    private TalentServer talentServer;
    private Integer talentServerId;

    public long getCollectionServerTime() {
        return this.collectionServerTime;
    }

    public int getEmployerCollectionServerId() {
        return this.employerCollectionServerId;
    }

    public int getEmployerId() {
        return this.employerId;
    }

    public Integer getTalentId() {
        return this.talentId;
    }

    public TalentServer getTalentServer() {
        return this.talentServer;
    }

    public Integer getTalentServerId() {
        return this.talentServerId;
    }

    public void setCollectionServerTime(long collectionServerTime) {
        this.collectionServerTime = collectionServerTime;
    }

    public void setEmployerCollectionServerId(int employerCollectionServerId) {
        this.employerCollectionServerId = employerCollectionServerId;
    }

    public void setEmployerId(int employerId) {
        this.employerId = employerId;
    }

    public void setTalentId(Integer talentId) {
        this.talentId = talentId;
    }

    public void setTalentServer(TalentServer talentServer) {
        this.talentServer = talentServer;
    }

    public void setTalentServerId(Integer talentServerId) {
        this.talentServerId = talentServerId;
    }
}
