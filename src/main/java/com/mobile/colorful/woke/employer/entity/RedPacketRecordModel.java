/*
 * Carries three integer ids together: the drawing employer, the talent and the talent server. Each
 * has a plain getter and setter, and any id left unset reads as 0.
 */
package com.mobile.colorful.woke.employer.entity;

public class RedPacketRecordModel {
    /**
     * There is no validation, so zero or negative ids are stored as given.
     */
    private int drawEmployerId;
    private int talentId;
    private int talentServerId;

    public int getDrawEmployerId() {
        return drawEmployerId;
    }

    public int getTalentId() {
        return talentId;
    }

    public int getTalentServerId() {
        return talentServerId;
    }

    public void setDrawEmployerId(int drawEmployerId) {
        this.drawEmployerId = drawEmployerId;
    }

    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }

    public void setTalentServerId(int talentServerId) {
        this.talentServerId = talentServerId;
    }
}
