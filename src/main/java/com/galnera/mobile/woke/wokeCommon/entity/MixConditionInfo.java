/*
 * Bundles filter values (address ids, skill ids, statuses, a talent id and a VIP flag) into one
 * mutable object with plain accessors.
 */
package com.galnera.mobile.woke.wokeCommon.entity;

import java.util.List;

public class MixConditionInfo {
    private List<Integer> addressIdList;
    private List<Integer> skillsIds;
    private List<Integer> statusList;
    private Integer talentId;
    private boolean vip;

    public List<Integer> getAddressIdList() {
        return addressIdList;
    }

    public List<Integer> getSkillsIds() {
        return skillsIds;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    /**
     * Unboxes the Integer field, so calling this before setTalentId throws NullPointerException.
     */
    public int getTalentId() {
        return talentId;
    }

    public boolean isVip() {
        return vip;
    }

    public void setAddressIdList(List<Integer> addressIdList) {
        this.addressIdList = addressIdList;
    }

    public void setSkillsIds(List<Integer> skillsIds) {
        this.skillsIds = skillsIds;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    /**
     * Takes an int, so once this setter has run the field can no longer be null.
     */
    public void setTalentId(int talentId) {
        this.talentId = talentId;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
